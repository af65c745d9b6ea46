/*
 * Draws a toggle as a pill-shaped track that cross-fades between two colors, two text labels, and
 * a round thumb whose x position follows animationProgress from 0 to 1. onMeasure derives all
 * geometry from the measured size and snaps the thumb and progress to the checked state. A click
 * flips checked, animates progress toward 1 or 0 over 200 ms and notifies the listener, while
 * setChecked jumps without animating. The animating flag is cleared on end or cancel, and until
 * then clicks and setChecked are ignored.
 */
package com.bravivan.miaowu.app.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Vibrator
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator

import androidx.core.content.ContextCompat

import com.bravivan.miaowu.R

/**
 * 自定义开关View（带过渡动画）
 *
 */
class SwitchView : View {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    //View基本信息
    private var viewWidth = 0
    private var viewHeight = 0
    private var thumbRadius = 0f
    private var textBaseline = 0f

    //选中/未选中
    private var checked = false

    //未选中时View左侧中心点X值
    private var leftCenterX = 0f
    //选中时View右侧中心点X值
    private var rightCenterX = 0f
    //当前滑块X值
    private var thumbX = 0f
    //View中心点Y值
    private var centerY = 0f
    //动画进度
    private var animationProgress = INITIAL_VALUE.toFloat()

    //滑块滑动属性动画
    private var animator: ValueAnimator? = null
    //是否正在进行动画
    private var animating = false

    //画笔
    private val paint = Paint()

    //滑块左右两侧的间距
    private var thumbInset = 8f

    //未选中时轨道颜色
    private var uncheckedTrackColor = Color.GRAY
    //选中时轨道颜色
    private var checkedTrackColor = Color.GREEN

    //滑块的颜色
    private var thumbColor = Color.WHITE

    //未选中时文字颜色
    private var offTextColor = Color.BLACK
    //选中时文字颜色
    private var onTextColor = Color.WHITE

    //文字大小
    private var textSize = 32f

    //初始化
    private fun init() {
        uncheckedTrackColor = ContextCompat.getColor(context, R.color.miaowu_text_assist)
        checkedTrackColor = ContextCompat.getColor(context, R.color.miaowu_main)
        offTextColor = ContextCompat.getColor(context, R.color.miaowu_white)
        onTextColor = ContextCompat.getColor(context, R.color.miaowu_white)
        // Sizes are given in dp and converted to pixels with the screen density; for example,
        // density 3 gives a 6 px inset and 36 px text.
        thumbInset = 2f * context.resources.displayMetrics.density
        textSize = 12f * context.resources.displayMetrics.density
        //抗锯齿
        paint.isAntiAlias = true
        //文字大小
        paint.textSize = textSize
        //计算绘制位置
        val fontMetrics = paint.fontMetrics
        // This is the offset from the vertical center to the text baseline. With top -40 and
        // bottom 10 it is 25 - 10 = 15, so text drawn at centerY + 15 spans centerY - 25 to
        // centerY + 25.
        textBaseline = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
        //动画
        animator = ValueAnimator().apply {
            duration = 200
            interpolator = DecelerateInterpolator()
            // Each frame moves the thumb linearly between the two rest positions; for example,
            // left 30, right 90 and progress 0.5 give thumbX 60.
            addUpdateListener { animation ->
                //开启属性动画，获取当前的动画进度
                animationProgress = animation.animatedValue as Float
                //根据动画进度移动滑块
                thumbX = leftCenterX + (rightCenterX - leftCenterX) * animationProgress
                //刷新自定义控件的样式状态
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {

                // Clearing the flag on both end and cancel re-enables clicks and setChecked.
                override fun onAnimationEnd(animation: Animator) {
                    animating = false
                }

                override fun onAnimationCancel(animation: Animator) {
                    animating = false
                }

            })
        }
        val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        //设置点击监听
        setOnClickListener {
            if (!animating) {
                //切换选中状态并开启过渡动画
                checked = !checked
                animating = true
                //开始通用动画
                animator?.setFloatValues(animationProgress, if (checked) 1f else 0f)
                animator?.start()
                //回调监听
                listener?.onCheckedChanged(checked)
            }
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // The paint is shared with the thumb, so the shadow layer left from the previous draw
        // would otherwise also shade the track and labels.
        paint.setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT)
        // Both tracks fill the same rounded rectangle with opposite alphas so they cross-fade; at
        // progress 0.25 the unchecked track gets alpha 191 and the checked one 63.
        val alphaUnchecked = ((1 - animationProgress) * 255).toInt()
        paint.color = uncheckedTrackColor
        paint.alpha = alphaUnchecked
        canvas?.drawRoundRect(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat(), viewHeight / 2f, viewHeight / 2f, paint)
        paint.color = checkedTrackColor
        val alphaChecked = (animationProgress * 255).toInt()
        paint.alpha = alphaChecked
        canvas?.drawRoundRect(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat(), viewHeight / 2f, viewHeight / 2f, paint)
        //绘制开关文字
        paint.alpha = 255
        paint.color = onTextColor
        // Each label is centered on one thumb rest position, shifted left by half the text size to
        // center a square glyph, so the thumb covers one label and leaves the other visible.
        canvas?.drawText("开", leftCenterX - textSize / 2, centerY + textBaseline, paint)
        paint.color = offTextColor
        canvas?.drawText("关", rightCenterX - textSize / 2, centerY + textBaseline, paint)
        paint.setShadowLayer(thumbInset, 0f, thumbInset / 2, ContextCompat.getColor(context, R.color.miaowu_shadow))
        paint.color = thumbColor
        canvas?.drawCircle(thumbX, centerY, thumbRadius, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The spec sizes are used whatever the mode. For 120 x 60 px with a 6 px inset, centerY
        // and leftCenterX are 30, rightCenterX is 90 and thumbRadius is 24.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        viewHeight = MeasureSpec.getSize(heightMeasureSpec)
        centerY = viewHeight / 2f
        leftCenterX = centerY
        rightCenterX = viewWidth - centerY
        thumbRadius = centerY - thumbInset
        thumbX = if (checked) rightCenterX else leftCenterX
        animationProgress = if (checked) 1f else 0f
    }

    /**
     * 外部设置开关是否选中
     */
    fun setChecked(isChecked: Boolean) {
        // A call that matches the current state, or arrives during an animation, changes nothing.
        // An accepted change jumps without animating and does not notify the listener.
        if (this.checked != isChecked) {
            if (!animating) {
                this.checked = isChecked
                thumbX = if (isChecked) rightCenterX else leftCenterX
                animationProgress = if (isChecked) 1f else 0f
                invalidate()
            }
        }
    }

    //外部回调监听
    private var listener: OnCheckedChangeListener? = null

    var onCheckedChangeListener: OnCheckedChangeListener?
        get() = listener
        set(onCheckChangedListener) {
            listener = onCheckChangedListener
        }

    companion object {
        //动画进度初始化值
        private const val INITIAL_VALUE = 0
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(isChecked: Boolean)
    }

}
