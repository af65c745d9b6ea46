package com.melvitix.tools.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

object ViewUtils {

    /** How long a clicked view ignores further clicks. */
    private const val CLICK_DELAY = 500L

    /**
     * Draws [view] as it is laid out now into a new bitmap of its size.
     */
    @JvmStatic
    fun createBitmap(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * Disables [view] for a moment after a click, so a double tap does not run its action twice.
     */
    @JvmStatic
    fun delay(view: View?) {
        view ?: return
        view.isEnabled = false
        view.postDelayed({ runPosted(view) }, CLICK_DELAY)
    }

    @JvmName("delayView")
    fun View.delay() = delay(this)

    /** Enables the view again once the click delay has passed. */
    @JvmStatic
    fun runPosted(view: View) {
        view.isEnabled = true
    }

    /**
     * Adds the status bar height to the top padding, for a view drawn behind the status bar.
     */
    @JvmStatic
    fun paddingTopByStatusBar(view: View) {
        val resources = view.resources
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = if (id > 0) resources.getDimensionPixelSize(id) else 0
        view.setPadding(view.paddingLeft, view.paddingTop + statusBarHeight, view.paddingRight, view.paddingBottom)
    }
}

/**
 * Runs [block] on a click, ignoring the clicks that follow within the click delay. A view that
 * [block] has disabled stays disabled.
 */
fun View.onClick(block: (View) -> Unit) {
    setOnClickListener {
        block(it)
        if (it.isEnabled) ViewUtils.delay(it)
    }
}
