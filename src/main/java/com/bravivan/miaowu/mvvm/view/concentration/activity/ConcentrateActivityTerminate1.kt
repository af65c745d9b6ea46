package com.bravivan.miaowu.mvvm.view.concentration.activity

import app.ui.ViewBindingFragment
import com.bravivan.miaowu.databinding.DialogConcentrateTipsBinding
import util.ArrayUtil
import kotlin.jvm.internal.Ref

/**
 * 中途挂断提示框Binder
 */
private fun terminateTipsBinder(terminate: Ref.BooleanRef, dialog: ViewBindingFragment<DialogConcentrateTipsBinding>): (DialogConcentrateTipsBinding.() -> Unit) =
    {
        textView2.text = "倒计时未结束，此次专注将被记录为失败喵"
        ArrayUtil.click(tvTerminate) {
            // Set the flag before dismissing, because the dismiss listener reads it. Continue
            // leaves it false.
            terminate.element = true
            dialog.dismiss()
        }
        ArrayUtil.click(tvContinue) { dialog.dismiss() }
    }
