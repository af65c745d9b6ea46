/*
 * A transparent TextureView that runs its own render thread at about 30 passes per second and
 * composites every registered Spine onto its surface. When the surface texture becomes available
 * the view wraps it in a Surface, or reattaches the saved one, draws once and starts the thread.
 * On each pass the thread snapshots the spine list and advances each playing spine's clock, which
 * covers looping and onFinished. It then redraws that spine's bones into the spine's own bitmap,
 * composites the spine bitmaps into a view-sized bitmap, and posts that bitmap to the surface.
 * destroy stops the thread on a background coroutine before recycling bitmaps and releasing the
 * surface and texture.
 */
package com.bravivan.miaowu.mvvm.view.widget.spine

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.min
import java.util.WeakHashMap

open class SpineView : TextureView, TextureView.SurfaceTextureListener, Runnable {

    /**
     * Set only by onSizeChanged; mBitmap reads it once.
     */
    var viewWidth: Int = 0
        private set
    var viewHeight: Int = 0
        private set

    /**
     * Volatile because destroy writes it from a coroutine thread while the render thread polls it.
     */
    @Volatile
    var destroyed = false
    var savedSurfaceTexture: SurfaceTexture? = null
    var surface: Surface? = null

    private val thread by lazy {
        Thread(this)
    }

    /**
     * The lazy result, including null, is kept for good, so it must first be read after
     * onSizeChanged has given a nonzero size; drawToSurface also requires it to be non-null.
     */
    private val mBitmap by lazy {
        if (min(viewWidth, viewHeight) > 0) {
            Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888)
        } else {
            null
        }
    }

    private val mCanvas by lazy {
        getBitmapOf(this)?.let {
            Canvas(it)
        }
    }

    val spines: MutableList<Spine> = ArrayList()
    /**
     * Records, per spine, the startTime of the round whose onFinished has already fired; weak keys
     * let discarded spines be collected.
     */
    private val finishedRounds = WeakHashMap<Spine, Long>()
    var drawEnabled = true

    //渲染帧率
    private val fps = 30
    /**
     * Integer division gives 33 ms per pass.
     */
    private val delay by lazy {
        1000 / fps
    }

    constructor(context: Context) : super(context) {
        //取消背景
        isOpaque = false
        surfaceTextureListener = this
    }

    constructor(context: Context, set: AttributeSet) : super(context, set) {
        //取消背景
        isOpaque = false
        surfaceTextureListener = this
    }

    final override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        // The first call keeps the texture; later calls put the kept texture back, which works
        // because onSurfaceTextureDestroyed returns false and leaves releasing to destroy.
        if (this.savedSurfaceTexture == null) {
            this.savedSurfaceTexture = getSurfaceTexture()
            surface = Surface(this.savedSurfaceTexture!!)
        } else {
            setSurfaceTexture(this.savedSurfaceTexture!!)
        }
        surface?.let {
            drawToSurface(it)
            if (!thread.isAlive) {
                thread.start()
            }
        }
    }

    final override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {

    }

    /**
     * Returning false keeps the texture alive for reuse, and destroy releases it.
     */
    final override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        return false
    }

    final override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {

    }

    final override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
    }

    /**
     * 重要：绘制主要逻辑
     */
    final override fun run() {
        while (!destroyed) {
            if (!drawEnabled) continue
            val startTime = System.currentTimeMillis()

            var changed = false
            // Works on a copy taken under the lock, so addSpines can run during a pass.
            val allSpines = synchronized(spines) { ArrayList(spines) }

            allSpines.forEach {
                //构建结构和信息
                if (it.playing) {
                    val currentTime = System.currentTimeMillis()
                    var dt = currentTime - it.startTime

                    // 检测系统时间回退
                    if (dt < 0) {
                        it.startTime = currentTime
                        dt = 0L
                    } else if (dt >= it.totalDuration + 40) {
                        //轮播图：判断是否开始下一轮
                        var restart = true
                        // Example: loopsRemaining 3 restarts at the end of two rounds (3 to 2,
                        // then 2 to 1) and stops after the third, giving three plays; 0 or 1 plays
                        // once, and -1 never stops. A round ends 40 ms after totalDuration.
                        if (it.loopsRemaining != -1) {
                            if (it.loopsRemaining > 1) {
                                //应该开始下一轮播
                                it.loopsRemaining--
                            } else {
                                //停止轮播
                                restart = false
                            }
                        }
                        // Only startTime moves; this pass still uses the old dt.
                        if (restart) {
                            it.startTime = currentTime
                        }
                    }

                    //每帧时间（绘制起始点）
                    it.elapsedTime = dt
                    //仅在起始点或释放区间内绘制
                    if (it.elapsedTime == 0L ||
                            (it.animationStartTime <= it.elapsedTime && it.elapsedTime <= it.animationDuration + 40)
                    ) {

                        //已播放到动画末尾
                        if (it.elapsedTime >= it.animationDuration && finishedRounds[it] != it.startTime) {
                            // Fires once per round because the round's startTime is recorded, and
                            // only if a pass lands between animationDuration and 40 ms after it;
                            // the callback runs on the render thread.
                            finishedRounds[it] = it.startTime
                            //完成函数
                            it.onFinished?.invoke()
                        }

                        //清除骨架画布
                        it.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

                        //遍历所有骨骼
                        it.bones.toMutableList().forEach { bone ->
                            if (bone.visible) {
                                //重设矩阵
                                it.matrix.reset()
                                //设置骨骼位移
                                it.matrix.setTranslate(bone.x, bone.y)
                                // 重置画笔
                                it.paint.reset()
                                // The hook receives the matrix already translated to the bone and
                                // a fresh paint, and may change both before the bone is drawn.
                                bone.onDraw?.invoke(it.matrix, it.paint, bone)
                                //将骨骼图画在画布上
                                it.canvas.drawBitmap(bone.bitmap, it.matrix, it.paint)
                            }
                        }

                        //重设矩阵
                        it.matrix.reset()

                        //设置矩阵结构位移，为整体移动骨骼图作基础
                        it.matrix.setTranslate(it.offsetX, it.offsetY)

                        //按比例scale的矩阵
                        if (minOf(0, 0) > 0) {
                            val bWidth = it.getBitmap().width
                            val bHeight = it.getBitmap().height
                            if (bWidth != 0 || bHeight != 0) {
                                val scale = 0f
                                val scaleX = scale / bWidth
                                val scaleY = scale / bHeight
                                it.matrix.postScale(
                                    scaleX,
                                    scaleY,
                                    it.offsetX,
                                    it.offsetY
                                )
                            }
                        }

                        //重设画笔
                        it.paint.reset()

                        // The spine's matrix now holds only the offset translation and its paint
                        // is reset, which is what the composite pass below uses.
                        changed = true
                    }
                } else if (it.dirty) {
                    // A paused spine triggers one composite; paused spines are left out of it,
                    // which clears them from the view.
                    it.dirty = false
                    changed = true
                }
            }

            //需要重置画布，打板清除
            if (changed) {
                // Skipped while the view has no size, because mCanvas is then null.
                mCanvas?.let {
                    it.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                    allSpines.forEach { plane ->
                        if (plane.playing) {
                            //将骨架图画在画布上
                            it.drawBitmap(plane.getBitmap(), plane.matrix, plane.paint)
                        }
                    }
                }
            }

            //有改动，重绘打板
            if (changed)
                drawToSurface(surface)

            //根据FPS修正帧率
            val endTime = System.currentTimeMillis() - startTime
            // Sleeps for the rest of the 33 ms, e.g. a 10 ms pass sleeps 23 ms; a pass longer than
            // 33 ms does not sleep.
            Thread.sleep(max(0L, delay - endTime))
        }
    }

    /**
     * Takes the same lock as the render loop's snapshot and destroy.
     */
    fun addSpines(spines: Array<Spine>) {
        synchronized(this.spines) {
            this.spines.addAll(spines.toList())
        }
    }

    /**
     * 重要：将bitmap作为画布贴在Surface上
     */
    fun drawToSurface(surface: Surface?) {
        surface?.let {
            val canvas = surface.lockCanvas(null)
            if (canvas != null) {
                //清除画布
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                //贴图
                canvas.drawBitmap(mBitmap!!, 0f, 0f, null)
                //结束
                surface.unlockCanvasAndPost(canvas)
            }
        }
    }

    /**
     * 销毁：停止绘制线程并释放相关资源
     */
    open fun destroy() {
        // Sets destroyed, then waits for the render thread to end before the bitmaps it draws
        // are recycled.
        CoroutineScope(Dispatchers.IO).launch {
            // The render thread is joined before any bitmap is recycled, so it cannot draw into a
            // recycled bitmap.
            destroyed = true

            //等待销毁
            if (thread.isAlive) thread.join()
            synchronized(spines) {
                spines.forEach {
                    //回收骨骼及骨架图内存
                    it.bones.forEach { bone ->
                        bone.bitmap.recycle()
                    }
                    it.bones.clear()
                    it.getBitmap().recycle()
                }
                spines.clear()
            }
            // Reading the lazy bitmap here creates it if no earlier read has happened.
            getBitmapOf(this@SpineView)?.recycle()
            surface?.release()
            savedSurfaceTexture?.release()
        }
    }

    companion object {
        /**
         * Gives mCanvas and destroy access to the private lazy bitmap.
         */
        private fun getBitmapOf(view: SpineView): Bitmap? {
            return view.mBitmap
        }
    }
}
