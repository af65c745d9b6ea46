/*
 * Builds the setup block for the short-focus tips dialog, which warns that focus under five
 * minutes is recorded as a failure. textView3 sets the shared terminate flag and then dismisses
 * the dialog. textView1 only dismisses it.
 */
package com.bravivan.miaowu.mvvm.view.concentration.activity

import app.ui.ViewBindingFragment
import com.bravivan.miaowu.databinding.DialogConcentrateTipsBinding
import com.melvitix.tools.utils.onClick
import kotlin.jvm.internal.Ref

/**
 * 短专注提示框Binder
 */
private fun shortFocusTipsBinder(
    terminate: Ref.BooleanRef,
    dialog: ViewBindingFragment<DialogConcentrateTipsBinding>
): (DialogConcentrateTipsBinding.() -> Unit) =
    {
        textView2.text = "少于5分钟的专注会被记录为失败喵"
        textView3.onClick {
            // The flag is set before dismiss so that the dismiss listener, which reads the same
            // Ref, sees true.
            terminate.element = true
            dialog.dismiss()
        }
        textView1.onClick { dialog.dismiss() }
    }
