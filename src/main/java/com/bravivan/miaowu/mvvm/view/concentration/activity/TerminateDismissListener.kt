/*
 * Returns the dismiss callback for the mid-way hang-up dialog. Only when the shared terminate flag
 * was set does it end the focus through handleFocusEnd with false.
 */
package com.bravivan.miaowu.mvvm.view.concentration.activity

import android.content.DialogInterface
import kotlin.jvm.internal.Ref

/**
 * 中途挂断提示框Dismiss的监听器
 */
private fun terminateDismissListener(
    terminate: Ref.BooleanRef,
    activity: ConcentrateActivity
): ((DialogInterface) -> Unit) = {
    if (terminate.element) {
        ConcentrateActivity.handleFocusEnd(activity, false)
    }
}
