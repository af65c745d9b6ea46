package util

import android.app.Activity
import android.view.ViewTreeObserver
import android.view.Window

/**
 * Tells [callback] each new height that the soft keyboard covers; [usableHeightPrevious] holds
 * the last one.
 */
class KeyboardLayoutListener(
    private val activity: Activity,
    private val window: Window,
    private val usableHeightPrevious: IntArray,
    private val callback: SoftKeyboardHelper.OnKeyboardChangeListener
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val height = SoftKeyboardHelper.getInvisibleHeight(activity, window)
        if (height != usableHeightPrevious[0]) {
            usableHeightPrevious[0] = height
            callback.onKeyboardChange(height)
        }
    }
}
