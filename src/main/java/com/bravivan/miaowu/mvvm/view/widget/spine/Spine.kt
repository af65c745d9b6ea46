/*
 * An abstract animated skeleton: subclasses supply the frame count, durations, bone list and
 * sizes, and this class turns them into an offscreen ARGB bitmap and canvas, frame timing, and
 * bones loaded from resources. Bones are placed relative to a bone area that is centered inside
 * the bitmap. The render loop in SpineView reads and writes the timing state (startTime,
 * elapsedTime, playing, dirty, loopsRemaining) and draws the bones into canvas using the shared
 * matrix and paint. The lazy values read the abstract properties on first use, so subclasses must
 * have those properties ready before then.
 */
package com.bravivan.miaowu.mvvm.view.widget.spine

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import bone.Bone

abstract class Spine constructor(
    val context: Context
) {

    //视图绘制起始坐标
    @JvmField
    var offsetX: Float = 0f
    @JvmField
    var offsetY: Float = 0f

    // The setters as the other version's focus screen calls them (ConcentrateActivityLoadSpines)
    fun setOffsetX(x: Float) {
        offsetX = x
    }

    fun setOffsetY(y: Float) {
        offsetY = y
    }

    //每次动画开始的实际起始时间
    var startTime: Long = 0
    var elapsedTime: Long = 0

    //paused时强制最后一遍实现
    var dirty: Boolean = false

    //动画完成执行函数
    var onFinished: (() -> Unit)? = null

    /**
     * Horizontal gap that centers the bone area inside the bitmap, e.g. bitmapWidth 300 and
     * boneWidth 200 give 50f; it is computed once, on the first loadBone or mergeBones call.
     */
    private val boneDx by lazy {
        (bitmapWidth - boneWidth) / 2f
    }
    private val boneDy by lazy {
        (bitmapHeight - boneHeight) / 2f
    }

    /**
     * 整个Spine绘制使用的Bitmap
     */
    private val mBitmap by lazy {
        // Sized on first access, so bitmapWidth and bitmapHeight must already return
        // positive values by then.
        Bitmap.createBitmap(
            bitmapWidth,
            bitmapHeight,
            Bitmap.Config.ARGB_8888
        )
    }

    /**
     * 利用bitmap生成的canvas
     */
    val canvas: Canvas by lazy {
        // Reading canvas also allocates the shared bitmap, so the first draw fixes the bitmap's
        // size.
        Canvas(getBitmap())
    }
    val matrix: Matrix = Matrix()
    val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * 帧时间
     * 计算方式：动画持续时间/帧数=帧速度
     */
    private val mFrameDuration by lazy {
        // Float division keeps the fraction, e.g. 1000 ms over 30 frames gives 33.33 ms, and a
        // frameCount of 0 yields Infinity rather than throwing; animationStartTime multiplies this
        // by frameRate, which acts as the first frame to show.
        animationDuration.toFloat() / frameCount
    }

    /**
     * 动画开始释放时间
     * 计算方式：帧速度*起始释放帧数=动画开始释放时间
     */
    val animationStartTime by lazy {
        (getFrameDuration() * frameRate).toLong()
    }

    /**
     * 循环次数
     * 默认-1为无限循环
     */
    @JvmField
    var loopsRemaining = -1

    /**
     * -1 loops forever; the render loop decrements any other count once per finished round.
     */
    fun setLoopsRemaining(loops: Int) {
        loopsRemaining = loops
    }

    fun getBitmap(): Bitmap {
        return mBitmap
    }

    fun getFrameDuration(): Float {
        return mFrameDuration
    }

    //当前帧
    val currentFrame: Int get() {
        // Truncates, e.g. 100 ms elapsed at 33.33 ms per frame gives frame 3.
        return (elapsedTime / getFrameDuration()).toInt()
    }

    val bitmapRowsHeight: Int get() {
        return getBitmap().height
    }

    val bitmapRowsWidth: Int get() {
        return getBitmap().width
    }

    fun calcFrameProgress(frame: Int, total: Int): Float {
        // Fraction of the span from frame to total that has passed, e.g. frame 3, total 6, 33.33
        // ms frames and 150 ms elapsed give (150-100)/100 = 0.5; equal frame and total divide by
        // zero.
        return (elapsedTime - frame * getFrameDuration()) / (getFrameDuration() * (total - frame))
    }

    //开始播放 暂停播放
    @JvmField
    var playing: Boolean = true

    fun getPlaying() = playing

    //设置播放状态
    fun setPlaying(isPlaying: Boolean) {
        // Resuming restarts the round from now, while pausing flags one more composite pass so the
        // render loop drops this spine from the view.
        playing = isPlaying
        if (isPlaying) {
            startTime = System.currentTimeMillis()
            elapsedTime = 0
        } else {
            dirty = true
        }
    }

    //定义动画播放的帧频和总时间
    abstract val frameRate: Int
    abstract val frameCount: Int
    abstract val bones: MutableList<Bone>
    abstract val animationDuration: Long
    abstract val totalDuration: Long

    abstract val boneWidth: Int
    abstract val boneHeight: Int
    abstract val bitmapWidth: Int
    abstract val bitmapHeight: Int

    /**
     * 加载并缩放骨骼图片
     */
    private fun loadBitmap(resId: Int, dstWidth: Int, dstHeight: Int): Bitmap {
        // The decoded resource is scaled with filtering to the requested size.
        val bone = BitmapFactory.decodeResource(context.resources, resId)
        return Bitmap.createScaledBitmap(bone, dstWidth, dstHeight, true)
    }

    /**
     * 加载单个骨骼图片
     */
    fun loadBone(
        resId: Int,
        dstWidth: Int,
        dstHeight: Int,
        x: Float = 0f,
        y: Float = 0f,
        pivotX: Float = 0f,
        pivotY: Float = 0f,
        onDraw: ((Matrix, Paint, Bone) -> Unit)? = null
    ): Bone {
        val bitmap = loadBitmap(resId, dstWidth, dstHeight)
        // x and y are relative to the centered bone area, so the stored position includes boneDx
        // and boneDy.
        return Bone(bitmap, boneDx + x, boneDy + y, pivotX, pivotY, onDraw)
    }

    /**
     * 加载多个骨骼图片并合成
     */
    fun mergeBones(
        bones: Array<Bone>,
        width: Int,
        height: Int,
        x: Float = 0f,
        y: Float = 0f,
        pivotX: Float = 0f,
        pivotY: Float = 0f,
        onDraw: ((Matrix, Paint, Bone) -> Unit)? = null
    ): Bone {
        // Each bone is drawn at its own x and y, later ones over earlier ones; bones from loadBone
        // already carry the centering offset.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        bones.forEach {
            canvas.drawBitmap(it.bitmap, it.x, it.y, null)
        }
        return Bone(bitmap, boneDx + x, boneDy + y, pivotX, pivotY, onDraw)
    }

    /**
     * 朴素的加载单个骨骼图片
     */
    fun loadPlainBone(resId: Int, dstWidth: Int, dstHeight: Int, x: Float = 0f, y: Float = 0f): Bone {
        val bitmap = loadBitmap(resId, dstWidth, dstHeight)
        // Unlike loadBone, there is no centering offset, pivot or draw hook.
        return Bone(bitmap, x, y, 0f, 0f, null)
    }

}
