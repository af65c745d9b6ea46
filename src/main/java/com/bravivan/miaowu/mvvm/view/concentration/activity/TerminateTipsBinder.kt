/*
 * Builds the setup block for the hang-up tips dialog, which warns that ending before the countdown
 * finishes records a failure. textView3 sets the shared terminate flag and then dismisses the
 * dialog. textView1 dismisses it and leaves the flag unchanged.
 */
package com.bravivan.miaowu.mvvm.view.concentration.activity

import app.ui.ViewBindingFragment
import com.bravivan.miaowu.databinding.DialogConcentrateTipsBinding
import com.melvitix.tools.utils.onClick
import kotlin.jvm.internal.Ref

/**
 * 中途挂断提示框Binder
 */
private fun terminateTipsBinder(terminate: Ref.BooleanRef, dialog: ViewBindingFragment<DialogConcentrateTipsBinding>): (DialogConcentrateTipsBinding.() -> Unit) =
    {
        textView2.text = "倒计时未结束，此次专注将被记录为失败喵"
        textView3.onClick {
            // This must run before dismiss, because terminateDismissListener reads this flag when
            // the dialog closes.
            terminate.element = true
            dialog.dismiss()
        }
        textView1.onClick { dialog.dismiss() }
    }
