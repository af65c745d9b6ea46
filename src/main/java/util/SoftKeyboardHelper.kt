package util

import android.app.Activity
import android.graphics.Rect
import android.view.Window

/**
 * Tells how much of a window the soft keyboard covers.
 */
object SoftKeyboardHelper {

    interface OnKeyboardChangeListener {
        /** [height] is 0 once the keyboard is gone. */
        fun onKeyboardChange(height: Int)
    }

    /** The height of the window's root view that its visible frame leaves out. */
    fun getInvisibleHeight(activity: Activity, window: Window): Int {
        val rect = Rect()
        window.decorView.getWindowVisibleDisplayFrame(rect)
        return (window.decorView.rootView.height - rect.bottom).coerceAtLeast(0)
    }
}
