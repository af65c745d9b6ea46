package com.melvitix.tools.widget.nestedscrolling

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.NestedScrollingParent
import androidx.core.view.NestedScrollingParentHelper
import androidx.core.view.ViewCompat

/**
 * The horizontal twin of [SpringLayout]: when its scrolling child has reached its left or right
 * end, further dragging moves the child by half the distance, and it springs back on release.
 */
class HorizontalSpringLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), NestedScrollingParent {

    private val parentHelper = NestedScrollingParentHelper(this)

    init {
        overScrollMode = OVER_SCROLL_NEVER
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int): Boolean =
        (axes and ViewCompat.SCROLL_AXIS_HORIZONTAL) != 0

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int) {
        parentHelper.onNestedScrollAccepted(child, target, axes)
        child.animate().cancel()
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        val child = getChildAt(0) ?: return
        // While pulled out, a drag back towards the rest position first takes the pull back.
        val offset = child.translationX
        if ((offset > 0 && dx > 0) || (offset < 0 && dx < 0)) {
            val back = if (offset > 0) minOf(offset, dx / 2f) else maxOf(offset, dx / 2f)
            child.translationX = offset - back
            consumed[0] = (back * 2).toInt()
        }
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int) {
        val child = getChildAt(0) ?: return
        child.translationX -= dxUnconsumed / 2f
    }

    override fun onStopNestedScroll(child: View) {
        parentHelper.onStopNestedScroll(child)
        getChildAt(0)?.animate()?.translationX(0f)?.start()
    }

    override fun getNestedScrollAxes(): Int = parentHelper.nestedScrollAxes
}
