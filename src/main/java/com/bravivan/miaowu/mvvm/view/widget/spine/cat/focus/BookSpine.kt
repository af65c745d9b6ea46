/*
 * Builds a one-bone frame animation of a book by cropping a mipmap and drawing it through a
 * per-frame matrix and paint. Each frame, the callback reads currentFrame and sets the bone's
 * vertical offset, rotation about its pivot and opacity. The book stays hidden, then fades in
 * while sliding down, then sways from -3 to 3 degrees and settles at 0.
 */
package com.bravivan.miaowu.mvvm.view.widget.spine.cat.focus

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import com.bravivan.miaowu.R
import com.bravivan.miaowu.mvvm.view.widget.spine.Spine
import z.dp2px

class BookSpine(context: Context) : Spine(context) {

    private val width = 176f.dp2px().toInt()
    private val measuredWidth = width
    private val height = 220f.dp2px().toInt()
    private val measuredHeight = height

    override val bitmapWidth: Int
        get() = height
    override val bitmapHeight: Int
        get() = measuredHeight
    override val boneWidth: Int
        get() = width
    override val boneHeight: Int
        get() = measuredWidth

    override val frameRate = 20

    override val frameCount = 45

    override val animationDuration = 1800L
    override val totalDuration = 1800L

    override val bones = arrayListOf(
        //书籍
        loadBone(
            //对应资源id
            R.mipmap.newmb_focus_act_book_baks,
            //要从x轴开始截取的像素
            44.33f.dp2px().toInt(),
            //要从y轴开始截取的像素
            32.67f.dp2px().toInt(),
            //骨骼x轴定位点
            17.67f.dp2px(),
            //骨骼y轴定位点
            76.33f.dp2px(),
            //骨骼位移动画幅度的x轴定位点
            21.67f.dp2px(),
            //骨骼位移动画幅度的y轴定位点
            16.33f.dp2px()
        ) { matrix, paint, bone ->
            var translateY = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 50.34f, Resources.getSystem().displayMetrics
            )
            //第29帧之前保持-3度
            var rotate = -3f
            // Every frame starts from these defaults: full 50.34dp offset, -3 degrees and full
            // opacity, so each branch overrides only what changes.
            var alpha = 1f
            if (currentFrame in 0 until 20) {
                //当前帧范围：0-19 表现为：不显示此骨骼
                alpha = 0f
            } else if (currentFrame in 20 until 29) {
                //当前帧范围：20-28 表现为：Y轴向下位移0到50.34dp，同时逐渐显示
                val progress = calcFrameProgress(20, 29)
                // Opacity follows the same progress as the slide, so the book appears as it
                // descends.
                alpha = progress
                translateY = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 50.34f, Resources.getSystem().displayMetrics
                ) * progress
            } else if (currentFrame in 29 until 37) {
                //当前帧范围：29-36 表现为：旋转角度从-3度变为3度
                val progress = calcFrameProgress(29, 37)
                // At progress 0.5 this gives 6 * 0.5 - 3 = 0 degrees, midway through the swing.
                rotate = (3 * 2) * progress - 3
            } else if (currentFrame in 37 until 45) {
                //当前帧范围：37-44 表现为：旋转角度从3度回到0度
                val progress = calcFrameProgress(37, 45)
                // At progress 0.5 the angle is 1.5 degrees.
                rotate = 3 * (1 - progress)
            } else {
                // Frames past 44 keep the full offset and opacity with no tilt.
                rotate = 0f
            }
            matrix.postTranslate(0f, translateY)
            // The pivot is the bone's origin plus its pivot, both set in loadBone.
            matrix.postRotate(rotate, bone.run { x + pivotX }, bone.run { y + pivotY })
            // For example, 0.5 opacity gives 127 because toInt truncates 127.5.
            paint.alpha = (255 * alpha).toInt()
        }
    )

}
