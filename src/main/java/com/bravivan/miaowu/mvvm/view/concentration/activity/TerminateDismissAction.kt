/*
 * Returns the dismiss callback for the short-focus dialog. It reads the shared terminate flag when
 * the dialog closes and calls completeCountUp only if the confirming button set the flag.
 */
package com.bravivan.miaowu.mvvm.view.concentration.activity

import android.content.DialogInterface
import kotlin.jvm.internal.Ref

/**
 * 短专注提示框Dismiss的监听器
 */
private fun terminateDismissAction(
    terminate: Ref.BooleanRef,
    activity: ConcentrateActivity
): ((DialogInterface) -> Unit) = {
    if (terminate.element) {
        activity.completeCountUp()
    }
}
