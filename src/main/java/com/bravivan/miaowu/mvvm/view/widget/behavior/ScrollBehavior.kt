/*
 * Lets a NestedViewPager sit below a header view inside a CoordinatorLayout and slides that header
 * up and down while the user drags a nested scrolling list. layoutDependsOn captures the header,
 * and onLayoutChild sizes the pager. During a touch drag, onNestedPreScroll moves the header
 * through its translationY, and onDependentViewChanged keeps the pager right under the header's
 * visible bottom while fading the header title. When the touch ends, onStopNestedScroll snaps a
 * half-collapsed header open or shut with offsetAnimator, using the fling velocity kept by
 * onNestedPreFling.
 */
package com.bravivan.miaowu.mvvm.view.widget.behavior

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.melvitix.tools.utils.SizeUtils
import com.melvitix.tools.widget.NestedViewPager
import com.bravivan.miaowu.R
import androidx.core.view.NestedScrollingChild as ScrollableChild
import java.lang.ref.WeakReference
import kotlin.math.abs

class ScrollBehavior(context: Context, attrs: AttributeSet?) :
    CoordinatorLayout.Behavior<NestedViewPager>(context, attrs) {

    /**
     * Height the header keeps when fully collapsed, so the header travels from translationY 0 up
     * to -(header.height - collapsedHeight), the range every method calls childScrollY.
     */
    private val collapsedHeight = SizeUtils.getPx(50f)

    /**
     * Set only in layoutDependsOn and held weakly so the behavior does not keep the header alive;
     * while it is null the scroll callbacks return without moving anything.
     */
    private var header: WeakReference<View?>? = null
    /**
     * Vertical fling velocity from onNestedPreFling, cleared at each touch start;
     * onStopNestedScroll uses its sign and size to choose the snap direction.
     */
    private var flingVelocity = 0f

    /**
     * Animates header.translationY for the snap in onStopNestedScroll; it is cancelled in
     * onStartNestedScroll so a new touch takes over mid-animation.
     */
    private val offsetAnimator = ValueAnimator().apply {
        interpolator = DecelerateInterpolator()
        addUpdateListener {
            val offset = it.animatedValue as Float
            getHeader()?.translationY = offset
        }
    }

    fun getHeader(): View? = header?.get()

    override fun onLayoutChild(
        parent: CoordinatorLayout,
        child: NestedViewPager,
        layoutDirection: Int
    ): Boolean {
        // 重写了这个方法就自己接纳 子view的高度
        val vp = child
        val layoutParams = vp.layoutParams as CoordinatorLayout.LayoutParams
        // Only a MATCH_PARENT height is replaced, and the computed height is written back, so
        // later layout passes return false and use the default layout. Example: parent 2000 px
        // with collapsedHeight 150 gives a pager 1850 px tall.
        if (layoutParams.height == -1) {
            val h = (parent.height - collapsedHeight).toInt()
            vp.layout(0, 0, parent.width, h)
            layoutParams.height = h
            vp.layoutParams = layoutParams
            return true
        }
        return false
    }


    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: NestedViewPager,
        target: View,
        type: Int
    ) {
        // 结束的时候进行动画判断
        if (type == ViewCompat.TYPE_TOUCH) {
            val header = getHeader() ?: return
            val childScrollY = header.height - collapsedHeight
            // Acts only when the header rests partly collapsed. A fling faster than 10000 either
            // way picks the direction: negative opens and positive closes. Otherwise the header
            // snaps to the nearer end. Example: header 600 and collapsedHeight 150 give a range of
            // 450; translationY -200 is under 225, so it animates back to 0.
            if (header.translationY < 0 && header.translationY > -childScrollY) {
                if (flingVelocity < -10000f) {
                    offsetAnimator.setFloatValues(header.translationY, 0f)
                } else if (flingVelocity > 10000f) {
                    offsetAnimator.setFloatValues(header.translationY, -childScrollY)
                } else {
                    if (abs(header.translationY) < childScrollY / 2f) {
                        offsetAnimator.setFloatValues(header.translationY, 0f)
                    } else {
                        offsetAnimator.setFloatValues(header.translationY, -childScrollY)
                    }
                }
                offsetAnimator.start()
            }
        }
    }

    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout,
        child: NestedViewPager,
        target: View,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // 接受滑动判断
        this.flingVelocity = velocityY
        val header = getHeader()
        if (header != null) {
            val childScrollY = header.height - collapsedHeight
            // Returning true consumes the fling, so the list does not fling while the header is
            // not yet fully collapsed; once it is, the list flings normally.
            if (abs(header.translationY) < childScrollY) {
                return true
            }
        }
        return false
    }

    //接收到了滑动
    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: NestedViewPager,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Only a finger touch cancels the snap and clears the velocity; non-touch nested scrolls
        // leave both as they are.
        if (type == ViewCompat.TYPE_TOUCH) {
            offsetAnimator.cancel()
            flingVelocity = 0f
        }
        // Accepts any nested scroll that has a vertical axis and declines horizontal-only ones.
        return (axes and ViewCompat.SCROLL_AXIS_VERTICAL) != 0
    }

    // 滑动分发
    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: NestedViewPager,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        val vp = child
        // Looks up R.id.rv from the root view on each call; if it is missing, does not implement
        // ScrollableChild, or the scroll is not a touch, the header does not move.
        val scrollViewChild = vp.rootView.findViewById<View>(R.id.rv)
        if (scrollViewChild is ScrollableChild && type == ViewCompat.TYPE_TOUCH) {
            when {
                dy > 0 -> {
                    val header = getHeader() ?: return
                    val childScrollY = header.height - collapsedHeight
                    // 头部没有完全折叠
                    if (header.translationY > -childScrollY) {
                        // Moves the header up by dy, clamped at full collapse, and reports all of
                        // dy consumed even when the clamp used less. Example: translationY -400,
                        // range 450 and dy 80 give -480, which clamps to -450, with consumed[1] =
                        // 80.
                        val calculateTranslationY = header.translationY - dy
                        header.translationY =
                            if (calculateTranslationY < -childScrollY) -childScrollY else calculateTranslationY
                        consumed[1] = dy
                    }
                }
                dy < 0 -> {
                    // The header only expands once the list cannot scroll further up, so the list
                    // returns to its top before the header follows.
                    if (!scrollViewChild.canScrollVertically(-1)) {
                        val header = getHeader() ?: return
                        // 头部没有完全展开
                        if (header.translationY < 0) {
                            val calculateTranslationY = header.translationY - dy
                            // Clamps at 0, the fully expanded position; for example, translationY
                            // -30 with dy -50 gives 20, which is set to 0.
                            header.translationY = if (calculateTranslationY > 0) 0f else calculateTranslationY
                            consumed[1] = dy
                        }
                    }
                }
                else -> return
            }
        }
    }

    // 依赖的View 发生改变
    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: NestedViewPager,
        dependency: View
    ): Boolean {
        //使child跟dependency best friend
        val vp = child
        // scale is 1 with the header expanded and 0 when fully collapsed; for example,
        // translationY -225 over a 450 range gives 0.5, used as the title's alpha.
        val scale = 1 - abs(dependency.translationY / (dependency.height - collapsedHeight))
        val dependencyY = dependency.height.toFloat() + dependency.translationY
        vp.translationY = dependencyY
        dependency.findViewById<View>(R.id.tv_header)
            ?.apply {
                // Moves the title down by half of the header's upward shift, so it rises at half
                // speed as the header collapses.
                translationY = -dependency.translationY / 2
                alpha = scale
            }
        return true
    }

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: NestedViewPager,
        dependency: View
    ): Boolean {
        //依赖布局为R.id.cl_header,获取依赖布局的ClHeader
        return if (dependency.id == R.id.cl_header) {
            // The only place header is assigned, so the scroll methods can act only after
            // CoordinatorLayout has called this with the header.
            header =
                WeakReference(dependency)
            true
        } else {
            false
        }
    }
}
