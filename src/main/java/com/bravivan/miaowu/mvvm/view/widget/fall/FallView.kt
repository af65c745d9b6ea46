/*
 * Draws a short shower of rotating petal bitmaps in one of five colours. fallOnce runs animator
 * from 0 to 1 over a duration derived from a frame count. During the first half of that run, every
 * fifth update adds a FallParticle with a random bitmap, colour, position and motion, and every
 * update calls invalidate. onDraw then moves each enabled particle, retires those that leave the
 * view, and paints the rest through one shared Matrix and Paint onto an offscreen bitmap, which is
 * finally copied to the view.
 */
package com.bravivan.miaowu.mvvm.view.widget.fall

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.bravivan.miaowu.R
import ui.fall.FallParticle

class FallView(context: Context, attrs: AttributeSet?) :View(context, attrs) {

    /**
     * Four petal images; the index range 0..3 used when spawning must match this list's size.
     */
    private val bitmaps by lazy { listOf(
        ContextCompat.getDrawable(context,R.drawable.image_cherry_blossom0)!!.toBitmap(),
        ContextCompat.getDrawable(context,R.drawable.image_cherry_blossom1)!!.toBitmap(),
        ContextCompat.getDrawable(context,R.drawable.image_cherry_blossom2)!!.toBitmap(),
        ContextCompat.getDrawable(context,R.drawable.image_cherry_blossom3)!!.toBitmap()
    ) }

    /**
     * Five colours, picked by the spawn code with the index range 0..4.
     */
    private val colors by lazy { listOf(
        Color.parseColor("#D3FBD3"),
        Color.parseColor("#FBC4AB"),
        Color.parseColor("#FFD3B5"),
        Color.parseColor("#FFCEBE"),
        Color.parseColor("#FFC2B0")
    ) }

    val mMatrix = Matrix()
    val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Particles are only marked disabled when they leave the view, never removed; random() is what
     * empties the list.
     */
    private val pieces = ArrayList<FallParticle>()

    private val animator = ValueAnimator().apply {
        addUpdateListener {
            val value = it.animatedValue as Float
            // Spawning only in the first half leaves the second half for the last pieces to fall
            // out; with fallOnce(240) the run lasts 4000 ms, so pieces are added for about 2000
            // ms.
            if (value < 0.5f) {
                // One new piece per five updates; frameCount counts animator updates, not drawn
                // frames.
                if (frameCount % 5 == 0L) {
                    val bitmap = bitmaps[(0..3).random()]
                    val color = colors[(0..4).random()]
                    // Scale runs from 0.50 to 1.00 in steps of 0.01.
                    val scale = (50..100).random() / 100f
                    val scaledHeight = bitmap.height * scale
                    // New pieces start just above the top edge
                    pieces.add(
                        FallParticle(
                            bitmap,
                            color,
                            (0..viewWidth).random().toFloat(),
                            -scaledHeight,
                            (-5..5).random().toFloat(),
                            (10..20).random().toFloat(),
                            scale,
                            (-2..2).random().toFloat()
                        )
                    )
                }
            }
            invalidate()
            frameCount++
        }
    }

    var viewWidth = 0
    var viewHeight = 0
    /**
     * Counts animator updates; it is reset by random() but not by fallOnce.
     */
    private var frameCount = 0L

    /**
     * Created on first access in onDraw, with the view's width and height at that moment.
     */
    private val mBitmap by lazy {
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    }
    val mCanvas by lazy {
        Canvas(mBitmap)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Clears the offscreen bitmap so the previous positions are erased before the pieces are
        // redrawn.
        mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        pieces.forEach {
            if (it.enable) {
                // Position advances once per onDraw call, so speed is measured per drawn frame.
                it.x += it.dx
                val piecesX = it.x
                it.y += it.dy
                // A piece past the left, right or bottom edge is disabled and never drawn again;
                // the top is not checked because pieces start above it.
                if (piecesX < -it.bitmap.width || it.x > viewWidth || it.y > viewHeight) {
                    it.enable = false
                    return@forEach
                }
                mMatrix.reset()
                mMatrix.setTranslate(it.x, it.y)
                // The alpha field accumulates the rotation angle, growing by degrees on each draw.
                it.alpha += it.degrees
                // Rotation and scale both pivot on the centre of the unscaled bitmap at its
                // translated position.
                mMatrix.postRotate(
                    it.alpha,
                    it.x + it.bitmap.width / 2f,
                    it.y + it.bitmap.height / 2f
                )
                mMatrix.postScale(
                    it.scale,
                    it.scale,
                    it.x + it.bitmap.width / 2f,
                    it.y + it.bitmap.height / 2f
                )
                mPaint.colorFilter = it.colorFilter
                mCanvas.drawBitmap(it.bitmap, mMatrix, mPaint)
            }
        }
        canvas?.drawBitmap(mBitmap, 0f, 0f, null)
    }

    /** Starts a new fall from an empty sky: the pieces of the last one are dropped. */
    fun random() {
        pieces.clear()
        frameCount = 0L
    }

    /** Starts a fall of four seconds, as the success screens do when they open. */
    fun start() = fallOnce(240)

    /** Stops the fall; what has fallen stays until the next start. */
    fun stop() = animator.cancel()

    /**
     * Runs one fall over the given number of frames (60 a second): pieces are added in the first
     * half and fall out in the second.
     */
    fun fallOnce(frames: Int) {
        // Cancelling first lets a call during a running fall restart it from 0.
        animator.cancel()
        animator.setFloatValues(0f, 1f)
        // Uses integer arithmetic: 240 frames give 4000 ms, and 100 give 1666 ms.
        animator.duration = frames * 1000L / 60
        animator.start()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
