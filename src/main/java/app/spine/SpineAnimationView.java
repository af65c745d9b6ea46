/*
 * Plays a set of SpineBone animations on a transparent TextureView from a background render loop.
 * Once the surface texture is available, a Surface is built from it, one frame is posted and a
 * lazily created thread runs run(). Each pass copies the spine list and lets every playing bone
 * redraw its attachments into its own frame canvas. It then composites the playing bones' frame
 * bitmaps into one shared bitmap and posts that bitmap through the synchronized drawFrame. The
 * bitmap, canvas, delay and thread come from lazy initializers set up in the constructor.
 */
package app.spine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import c4.Lazy;

import c4.Unit;

import d4.ListUtils;

import d4.ArrayUtils;

import java.util.ArrayList;
import java.util.List;

import l4.BoneTransform;

import l4.Function0;

public class SpineAnimationView extends TextureView implements TextureView.SurfaceTextureListener, Runnable {
    public final Lazy bitmapLazy;
    public final Lazy canvasLazy;
    public final Lazy delayLazy;
    public int height;
    /**
     * Checked at the top of each render pass; the loop exits once it is true.
     */
    public boolean stopped;
    public SurfaceTexture surfaceTexture;
    /**
     * Guarded by synchronizing on the list itself: addSpines appends under that lock and run
     * copies it under the same lock, so the loop works on a snapshot rather than the live list.
     */
    public final ArrayList spines;
    public Surface surface;
    public final Lazy threadLazy;
    public int width;
    public boolean animating;
    public final int frameRate;

    public SpineAnimationView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        SpineViewInitializer threadInit = new SpineViewInitializer(this, 3);
        this.threadLazy = new Lazy<>(threadInit);
        SpineViewInitializer bitmapInit = new SpineViewInitializer(this, 1);
        this.bitmapLazy = new Lazy<>(bitmapInit);
        SpineViewInitializer canvasInit = new SpineViewInitializer(this, 2);
        this.canvasLazy = new Lazy<>(canvasInit);
        this.spines = new ArrayList();
        this.animating = true;
        this.frameRate = 30;
        SpineViewInitializer delayInit = new SpineViewInitializer(this, 0);
        this.delayLazy = new Lazy<>(delayInit);
        // Transparent, so the areas cleared with PorterDuff CLEAR show whatever lies behind the
        // view.
        setOpaque(false);
        setSurfaceTextureListener(this);
    }

    /**
     * Synchronized on the view so the UI-thread call from onSurfaceTextureAvailable and
     * render-thread calls never post at the same time. A null surface or a null canvas from
     * lockCanvas skips the frame. Otherwise the surface is cleared and the shared bitmap, if
     * present, is drawn at the origin.
     */
    public final synchronized void drawFrame(Surface surface2) {
        Canvas canvas;
        if (!(surface2 == null || (canvas = surface2.lockCanvas(null)) == null)) {
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            Bitmap bitmap = getMBitmap();
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
            }
            surface2.unlockCanvasAndPost(canvas);
        }
    }

    public static final Bitmap bitmapOf(SpineAnimationView view) {
        return view.getMBitmap();
    }

    private final Bitmap getMBitmap() {
        return (Bitmap) this.bitmapLazy.getValue();
    }

    private final Canvas getCanvas() {
        return (Canvas) this.canvasLazy.getValue();
    }

    private final int getDelay() {
        return ((Number) this.delayLazy.getValue()).intValue();
    }

    private final Thread getThread() {
        return (Thread) this.threadLazy.getValue();
    }

    /**
     * New bones are picked up on the next render pass, when run copies the list.
     */
    public final void addSpines(SpineBone[] spineBoneArr) {
        synchronized (this.spines) {
            getSpines().addAll(ArrayUtils.asList(spineBoneArr));
        }
    }

    public final List<SpineBone> getSpines() {
        return this.spines;
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // Returning false tells the framework not to release the texture, so
        // onSurfaceTextureAvailable can reattach the one kept in surfaceTexture.
        return false;
    }

    @Override // android.view.View
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture texture, int textureWidth, int textureHeight) {
        SurfaceTexture existing = this.surfaceTexture;
        if (existing == null) {
            this.surfaceTexture = getSurfaceTexture();
            this.surface = new Surface(this.surfaceTexture);
        } else {
            // Reattach the texture kept from before so drawing continues on the same surface
            setSurfaceTexture(existing);
        }
        // Posts one frame at once, then starts the render thread only when it is not already
        // alive, since a Thread may be started just once.
        Surface currentSurface = this.surface;
        if (currentSurface != null) {
            drawFrame(currentSurface);
            Thread thread = getThread();
            if (!thread.isAlive()) {
                thread.start();
            }
        }
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture texture, int textureWidth, int textureHeight) {
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }

    // Render loop: advances every spine, composes the changed frames and posts them to the surface.
    @Override
    public final void run() {
        try {
            while (!this.stopped) {
                if (this.animating) {
                    long currentTimeMillis = System.currentTimeMillis();
                    ArrayList<SpineBone> snapshot;
                    synchronized (this.spines) {
                        snapshot = (ArrayList<SpineBone>) (ArrayList) ListUtils.copyList(this.spines);
                    }
                    boolean anyChanged = false;
                    for (SpineBone spineBone : snapshot) {
                        boolean redraw;
                        if (spineBone.playing) {
                            long now = System.currentTimeMillis();
                            // Example: with startTime 1000 and now 1450, elapsed is 450 ms into
                            // the current loop.
                            long elapsed = now - spineBone.startTime;
                            // A negative value means the clock went backwards, so timing restarts
                            // from now.
                            if (elapsed < 0) {
                                spineBone.startTime = now;
                                elapsed = 0;
                            } else if (elapsed >= spineBone.getLoopDuration() + 40) {
                                // Restart the loop while repeats remain; -1 repeats forever
                                int repeats = spineBone.repeatCount;
                                // With repeatCount 3, the first overrun sets it to 2 and restarts.
                                // At 1 or 0 the start time is kept, so elapsed keeps growing past
                                // the end. This pass still uses the old elapsed; the new start
                                // time takes effect on the next pass.
                                boolean restart = false;
                                if (repeats == -1) {
                                    restart = true;
                                } else if (repeats > 1) {
                                    spineBone.repeatCount = repeats - 1;
                                    restart = true;
                                }
                                if (restart) {
                                    spineBone.startTime = now;
                                }
                            }
                            spineBone.elapsed = elapsed;
                            if (elapsed == 0) {
                                redraw = true;
                            } else {
                                // With startDelay 100 and endTime 2000, a bone redraws for elapsed
                                // 100 through 2040. Elapsed 0 always redraws, so a fresh start
                                // gets drawn.
                                long lowerBound = ((Number) spineBone.startDelay.getValue()).longValue();
                                long upperBound = spineBone.getEndTime() + 40;
                                long current = spineBone.elapsed;
                                redraw = lowerBound <= current && current <= upperBound;
                            }
                            if (redraw) {
                                // onEnd runs on every redrawn pass whose elapsed is at or past
                                // endTime, which can be more than one pass inside the 40 ms
                                // margin.
                                if (spineBone.elapsed >= spineBone.getEndTime()) {
                                    Function0<Unit> onEnd = spineBone.onEnd;
                                    if (onEnd != null) {
                                        onEnd.invoke();
                                    }
                                }
                                ((Canvas) spineBone.frameCanvas.getValue()).drawColor(0, PorterDuff.Mode.CLEAR);
                                // The attachment list is copied before iterating. Each visible
                                // attachment shares the bone's matrix and paint, reset to a plain
                                // translation to the attachment's x and y, and its transform may
                                // then adjust both.
                                for (SpineAttachment spineAttachment : (ArrayList<SpineAttachment>) (ArrayList) ListUtils.copyList(spineBone.getAttachments())) {
                                    if (spineAttachment.visible) {
                                        spineBone.matrix.reset();
                                        spineBone.matrix.setTranslate(spineAttachment.x, spineAttachment.y);
                                        spineBone.paint.reset();
                                        BoneTransform<Matrix, Paint, SpineAttachment, Unit> boneTransform = spineAttachment.transform;
                                        if (boneTransform != null) {
                                            boneTransform.apply(spineBone.matrix, spineBone.paint, spineAttachment);
                                        }
                                        ((Canvas) spineBone.frameCanvas.getValue()).drawBitmap(spineAttachment.bitmap, spineBone.matrix, spineBone.paint);
                                    }
                                }
                                // Leaves the bone's matrix as a translation to its own x and y
                                // with a default paint; the composite step draws the frame bitmap
                                // with these.
                                spineBone.matrix.reset();
                                spineBone.matrix.setTranslate(spineBone.x, spineBone.y);
                                if (Math.min(0, 0) > 0) {
                                    int width = spineBone.getFrameBitmap().getWidth();
                                    int height = spineBone.getFrameBitmap().getHeight();
                                    if (width != 0 || height != 0) {
                                        float size = 0;
                                        float scaleX = size / width;
                                        float scaleY = size / height;
                                        spineBone.matrix.postScale(scaleX, scaleY, spineBone.x, spineBone.y);
                                    }
                                }
                                spineBone.paint.reset();
                            }
                        } else if (!spineBone.needsRedraw) {
                            redraw = false;
                        } else {
                            spineBone.needsRedraw = false;
                            redraw = true;
                        }
                        if (redraw) {
                            anyChanged = true;
                        }
                    }
                    // Composites only when some bone changed, clearing the shared canvas first so
                    // the frames of bones no longer playing vanish.
                    if (anyChanged) {
                        Canvas canvas = getCanvas();
                        if (canvas != null) {
                            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                            for (SpineBone spineBone2 : snapshot) {
                                if (spineBone2.playing) {
                                    canvas.drawBitmap(spineBone2.getFrameBitmap(), spineBone2.matrix, spineBone2.paint);
                                }
                            }
                        }
                    }
                    if (anyChanged) {
                        drawFrame(this.surface);
                    }
                    long spent = System.currentTimeMillis() - currentTimeMillis;
                    // Sleeps for what remains of the delay: with a delay of 33 and 10 ms spent it
                    // sleeps 23, and a pass that took longer does not sleep.
                    Thread.sleep(Math.max(getDelay() - spent, 0L));
                }
            }
        } catch (Throwable thrown) {
            // Any failure, including an InterruptedException from sleep, ends the loop and is
            // rethrown on the render thread.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so no throws clause is needed and the throwable keeps its
        // own type. The RuntimeException return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
