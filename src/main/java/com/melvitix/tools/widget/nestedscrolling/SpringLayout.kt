/*
 * Lets a vertically scrolling child be pulled past either end by shifting its translationY, then
 * springs it back, parking it at a refresh or load-more offset when pulled far enough. Nested
 * pre-scroll calls first win back an existing offset, and nested scroll calls turn leftover scroll
 * into a damped offset. A fling drives a Scroller whose steps move the offset only while the
 * target cannot scroll further that way. Once touch stops and no fling runs, settle animates to 0,
 * refreshHeight or -loadMoreHeight; reaching a parked offset sets loading, fires onRefresh or
 * onLoadMore, and posts a delayed task that settles again.
 */
package com.melvitix.tools.widget.nestedscrolling

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller

import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.NestedScrollingParent
import androidx.core.view.NestedScrollingParentHelper
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import c0.RefreshView

import kotlin.math.abs

class SpringLayout : ViewGroup, NestedScrollingParent {

    companion object {
        /**
         * Starting value of scrollDirection.
         */
        const val DEFAULT_STATE = 0
    }

    private val parentHelper: NestedScrollingParentHelper = NestedScrollingParentHelper(this)
    /**
     * Lets this layout pass nested scroll events on to its own nested-scrolling parent;
     * pre-scrolls that win back no offset, and every nested scroll, are forwarded through it.
     */
    private val childHelper: NestedScrollingChildHelper = NestedScrollingChildHelper(this)

    /**
     * Set by the first accepted nested scroll and never replaced, so listeners are attached to one
     * target only; every offset, fling step and settle acts on this view.
     */
    private var scrollTarget: View? = null
    /**
     * Set when a RecyclerView target goes idle: -1 when it cannot scroll up, 1 when it can scroll
     * up but not down, 0 otherwise.
     */
    private var scrollDirection: Int = DEFAULT_STATE

    /**
     * True between onNestedScrollAccepted and onStopNestedScroll; while set, a finished fling does
     * not settle.
     */
    private var nestedScrolling: Boolean = false
    /**
     * Set when a parked offset fires onRefresh or onLoadMore, and cleared only when a
     * return-to-zero animation ends; while set, settle never parks again.
     */
    private var loading: Boolean = false

    /**
     * Last three RecyclerView onScrolled deltas, oldest first; each call shifts them left, and
     * they are zeroed when nested scrolling stops.
     */
    private val dyHistory = intArrayOf(0, 0, 0)

    var refreshView: RefreshView? = null
        set(value) {
            // The old view is removed before the new one is added, so replacing it leaves at most
            // one refresh view as a child.
            if (field != null) {
                removeView(field as? View)
            }
            field = value
            if (value != null) {
                addView(field as? View)
            }
        }

    var refreshEnabled: Boolean = false
    var loadMoreEnabled: Boolean = false

    /**
     * Receives translationY after each change: positive when pulled down past the top, negative
     * when pushed past the bottom.
     */
    var onOutOfBounds: ((Float) -> Unit)? = null
    var onRefresh: (() -> Unit)? = null
    var onLoadMore: (() -> Unit)? = null


    /**
     * Both constructors enable nested scrolling towards this layout's own parent and turn off the
     * overscroll effect, since the spring offset takes its place.
     */
    constructor(context: Context?) : super(context) {
        childHelper.isNestedScrollingEnabled = true
        overScrollMode = OVER_SCROLL_NEVER
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        childHelper.isNestedScrollingEnabled = true
        overScrollMode = OVER_SCROLL_NEVER
    }

    fun setFling(fling: Boolean) {

    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        childHelper.isNestedScrollingEnabled = enabled
    }

    /**
     * Scroller position at the previous fling step, so each step applies only the movement since
     * then.
     */
    private var lastScrollY = 0f
    /**
     * Its sign picks which edge a fling may push the content past.
     */
    private var flingVelocity = 0.0f

    private val scroller: Scroller by lazy {
        Scroller(context)
    }


    /**
     * Starts a vertical fling from 0 with effectively unbounded limits, resets lastScrollY so the
     * first step is measured from 0, and posts scrollRunnable to drive it. The return value is
     * left to the base implementation.
     */
    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        Log.d("onNestedFling", "velocityY = $velocityY consumed = $consumed")
        scroller.fling(0, 0, 0,
            velocityY.toInt(),
            0,
            0,
            -Integer.MAX_VALUE, Integer.MAX_VALUE)
        lastScrollY = 0f
        flingVelocity = velocityY
        scrollHandler.post(scrollRunnable)

        return super.onNestedFling(target, velocityX, velocityY, consumed)
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        Log.d("onNestedPreFling", "velocityY = $velocityY ")
        return super.onNestedPreFling(target, velocityX, velocityY)
    }

    /**
     * Before the child scrolls, a drag back toward zero offset is spent on shrinking the offset.
     * If the offset is zero or the drag moves away from zero, the whole pre-scroll goes to this
     * layout's own parent instead.
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        super.onNestedPreScroll(target, dx, dy, consumed)
        when {
            dy > 0 && target.translationY > 0 -> {
                target.translationY.minus(dy).let {
                    if (it >= 0) {
                        target.translationY = it
                        consumed[1] = dy
                    } else {
                        // Overshoot case: translationY 30 and dy 50 give -20, so the offset
                        // becomes 0 and consumed[1] = 50 + (-20) = 30, leaving 20 for the child.
                        target.translationY = 0f
                        consumed[1] = (dy + it).toInt()
                    }
                    onOutOfBounds?.invoke(target.translationY)
                    // onPullBack is reported only for offsets at or above zero, so the refresh
                    // view follows pulls at the top only.
                    if (target.translationY >= 0) {
                        refreshView?.onPullBack(target.translationY)
                    }
                }
            }
            dy < 0 && target.translationY < 0 -> {
                target.translationY.minus(dy).let {
                    if (it <= 0) {
                        target.translationY = it
                        consumed[1] = dy
                    } else {
                        // Mirror of the top case: translationY -30 and dy -50 give 20, so the
                        // offset becomes 0 and consumed[1] = -50 + 20 = -30.
                        target.translationY = 0f
                        consumed[1] = (dy + it).toInt()
                    }
                    onOutOfBounds?.invoke(target.translationY)
                    if (target.translationY >= 0) {
                        refreshView?.onPullBack(target.translationY)
                    }
                }
            }
            else -> {
                childHelper.dispatchNestedPreScroll(dx, dy, consumed, null)
            }
        }
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed)
        // Forwarded before the offset is applied, with unchanged values, so the outer parent also
        // sees the leftover scroll.
        childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null)
        // The further the content is already pulled out, the less of the scroll is applied.
        when {
            // Example: translationY 100 and dyUnconsumed -40 give a ratio of 100/400 = 0.25, so 30
            // is applied and translationY becomes 130. The product is truncated to Int, so a small
            // leftover can add nothing.
            dyUnconsumed < 0 -> (target.translationY / (300 + target.translationY)).let {
                target.translationY = target.translationY - (dyUnconsumed * (1f - it)).toInt()
                onOutOfBounds?.invoke(target.translationY)
                if (target.translationY >= 0) {
                    refreshView?.onPullBack(target.translationY)
                }
            }
            // Same damping for the bottom, using the size of the negative offset: translationY
            // -100 and dyUnconsumed 40 give 100/400, so translationY becomes -130.
            dyUnconsumed > 0 -> (-target.translationY / (300 - target.translationY)).let {
                target.translationY = target.translationY - (dyUnconsumed * (1f - it)).toInt()
                onOutOfBounds?.invoke(target.translationY)
                if (target.translationY >= 0) {
                    refreshView?.onPullBack(target.translationY)
                }
            }
        }
    }

    /**
     * Every later gesture cancels any running offset animation on the known target, halting a
     * settle partway. The first gesture instead records the target, hooks the animation update
     * listener so animated offsets are reported, and registers end-of-scroll listeners.
     */
    override fun onNestedScrollAccepted(child: View, target: View, axes: Int) {
        nestedScrolling = true
        parentHelper.onNestedScrollAccepted(child, target, axes)
        // Only the vertical axis is passed on, so the outer parent is asked about vertical
        // scrolling alone.
        childHelper.startNestedScroll(axes and ViewCompat.SCROLL_AXIS_VERTICAL)
        scrollTarget?.let {
            it.animate()?.apply {
                cancel()
            }
        } ?: let  {
            scrollTarget = target
            target.animate()?.setUpdateListener(animatorUpdateListener)
            if (target is SpringScrollView) {
                // After each callback, a target that can no longer scroll down is treated as
                // having finished its fling.
                target.listeners.add {
                    if (!target.canScrollVertically(1)) {
                        onFlingFinished()
                    }
                }
            } else if (target is RecyclerView) {
                target.overScrollMode = OVER_SCROLL_NEVER
                target.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            scrollDirection = when {
                                target.canScrollVertically(-1) -> {
                                    if (!target.canScrollVertically(1)) 1 else 0
                                }
                                else -> -1
                            }
                            // Acts only at an edge, outside a finger drag, and when the
                            // next-to-last delta is nonzero; for example, dyHistory[1] = 12 passes
                            // -24.
                            if (scrollDirection != 0 && !nestedScrolling && -dyHistory[1] * 2 != 0) {
                                fling(-dyHistory[1] * 2)
                            }
                        }
                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        Log.d("onScrolled", "dy = $dy")
                        dyHistory[0] = dyHistory[1]
                        dyHistory[1] = dyHistory[2]
                        dyHistory[2] = dy
                    }
                })
            }
        }
    }

    /**
     * Settles at once only if no fling is running; otherwise scrollRunnable settles when the
     * Scroller finishes. Clearing the history keeps old deltas out of the next gesture.
     */
    override fun onStopNestedScroll(child: View) {
        parentHelper.onStopNestedScroll(child)
        childHelper.stopNestedScroll()
        nestedScrolling = false
        if (scroller.isFinished) settle()
        dyHistory[0] = 0
        dyHistory[1] = 0
        dyHistory[2] = 0
    }

    override fun getNestedScrollAxes(): Int {
        return parentHelper.nestedScrollAxes
    }

    /**
     * Accepts only gestures that include the vertical axis.
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int): Boolean {
        return (axes and ViewCompat.SCROLL_AXIS_VERTICAL) != 0
    }

    /**
     * Every child is placed at the top-left at its measured size, so children overlap, and all
     * pulling is done through translationY rather than layout.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val child: View = getChildAt(i)
                child.layout(0, 0, child.measuredWidth, child.measuredHeight)
            }
        }
    }

    /**
     * Compared directly with translationY, so both are in pixels.
     */
    var refreshHeight = 64
    var loadMoreHeight = 32

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Each child is measured with this layout's own specs.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val child: View? = getChildAt(i)
                if (child == null) {
                    refreshHeight = (child as View).measuredHeight
                }
            }
        }
    }

    /**
     * Reports every frame of the target's property animations, so settle animations update
     * onOutOfBounds and the refresh view just as drags do.
     */
    private val animatorUpdateListener: ValueAnimator.AnimatorUpdateListener = ValueAnimator.AnimatorUpdateListener {
        notifyOutOfBounds()
    }


    /**
     * Both handlers use the looper of the creating thread; one repeats fling steps, the other runs
     * the delayed completion tasks.
     */
    private val scrollHandler: Handler = Handler()
    private val taskHandler: Handler = Handler()
    /**
     * Removing before posting keeps at most one pending completion of each kind.
     */
    private val refreshCompleteTask = Runnable {
        onRefreshComplete()
    }
    private val loadMoreCompleteTask = Runnable {
        onLoadMoreComplete()
    }

    /**
     * Delays in milliseconds from the start of loading until the next settle.
     */
    var refreshDuration = 1500L
    var loadMoreDuration = 500L


    /**
     * Each run is one fling step: the Scroller's movement since the last step is subtracted from
     * translationY, but only when the fling heads toward an edge the target cannot scroll past.
     * For example, with a negative velocity at the top, currY moving from 0 to -80 raises
     * translationY by 80. The runnable reposts itself until the Scroller finishes, then settles.
     */
    private val scrollRunnable : Runnable = object : Runnable {
        override fun run() {
            if (scroller.computeScrollOffset()) {
                scrollTarget?.let {
                    Log.d("computeScrollOffset", "canScrollVertically = ${it.canScrollVertically(-1)}")
                    Log.d("computeScrollOffset", "canScrollVertically = ${it.canScrollVertically(1)}")
                    if (flingVelocity < 0 && !it.canScrollVertically(-1)) {
                        it.translationY -= scroller.currY - lastScrollY
                    } else if (flingVelocity > 0 && !it.canScrollVertically(1)) {
                        it.translationY -= scroller.currY - lastScrollY
                    }
                }
                lastScrollY = scroller.currY.toFloat()
                Log.d("computeScrollOffset", "currY = $lastScrollY")
                scrollHandler.post(this)
            } else {
                settle()
            }
        }
    }

    // Intentionally does nothing with the remaining velocity.
    @Suppress("UNUSED_PARAMETER")
    private fun fling(velocity: Int) {
    }


    /**
     * Same reporting as the scroll callbacks, applied to the recorded target.
     */
    private fun notifyOutOfBounds() {
        scrollTarget?.let {
            onOutOfBounds?.invoke(it.translationY)
            if (it.translationY >= 0) {
                refreshView?.onPullBack(it.translationY)
            }
        }
    }

    /**
     * The refresh view is told at once, but the settle waits if a finger drag is still running.
     */
    private fun onFlingFinished() {
        refreshView?.onScrollFinished()
        if (!nestedScrolling) {
            settle()
        }
    }

    /**
     * Animates over 400 ms with deceleration to one of three offsets. Pulled past refreshHeight
     * with refresh on and nothing loading, it parks at refreshHeight; pushed past -loadMoreHeight
     * under the same rules, it parks there; otherwise it returns to 0. Example: with refreshHeight
     * 64, an offset of 90 goes to 64 and an offset of 40 goes to 0. Nothing happens at offset 0.
     */
    private fun settle() {
        scrollTarget?.let { target ->
            if (target.translationY != 0f) {
                if (!loading && target.translationY > 0 && target.translationY > refreshHeight && refreshEnabled) {
                    target.animate().translationY(refreshHeight.toFloat())
                        .setDuration(400).setInterpolator(DecelerateInterpolator()).setListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator) {}

                            override fun onAnimationEnd(animation: Animator) {
                                // Checked again at the end because a drag or another settle can
                                // change the offset and flags during the animation; refresh fires
                                // only if the offset ended within (0, refreshHeight].
                                if (!loading && target.translationY > 0 && target.translationY <= refreshHeight && refreshEnabled) {
                                    onRefresh?.invoke()
                                    loading = true
                                    refreshView?.onRefreshing()
                                    // The delayed task calls settle again; with loading now set,
                                    // that settle returns the offset to 0.
                                    taskHandler.let {
                                        it.removeCallbacks(refreshCompleteTask)
                                        it.postDelayed(refreshCompleteTask, refreshDuration)
                                    }
                                }
                            }

                            override fun onAnimationCancel(animation: Animator) {}

                            override fun onAnimationStart(animation: Animator) {}
                        }).start()
                } else if (!loading && target.translationY < 0 && abs(target.translationY) > loadMoreHeight && loadMoreEnabled) {
                    target.animate().translationY(-loadMoreHeight.toFloat())
                        .setDuration(400).setInterpolator(DecelerateInterpolator()).setListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator) {}

                            override fun onAnimationEnd(animation: Animator) {
                                // Mirrors the refresh end check for the bottom, with no
                                // refresh-view call.
                                if (!loading && target.translationY < 0 && abs(target.translationY) <= loadMoreHeight && loadMoreEnabled) {
                                    onLoadMore?.invoke()
                                    loading = true
                                    taskHandler.let {
                                        it.removeCallbacks(loadMoreCompleteTask)
                                        it.postDelayed(loadMoreCompleteTask, loadMoreDuration)
                                    }
                                }
                            }

                            override fun onAnimationCancel(animation: Animator) {}

                            override fun onAnimationStart(animation: Animator) {}
                        }).start()
                } else {
                    target.animate().translationY(0f)
                        .setDuration(400).setInterpolator(DecelerateInterpolator()).setListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator) {}

                            override fun onAnimationEnd(animation: Animator) {
                                // Clearing here means a new refresh or load can start only after
                                // the content is back at zero.
                                if (loading) loading = false
                            }

                            override fun onAnimationCancel(animation: Animator) {}

                            override fun onAnimationStart(animation: Animator) {}
                        }).start()
                }
            }
        }
    }

    /**
     * Because loading is still set, this settle always takes the return-to-zero branch.
     */
    private fun onRefreshComplete() {
        settle()
    }

    private fun onLoadMoreComplete() {
        settle()
    }
}
