/*
 * Runs each CatSpineView's tick loop on a thread of its own and polls spine state from the test
 * thread until a condition holds. Drawing is observed through the Robolectric shadow of each
 * spine's canvas, whose text description records every bitmap drawn with its transform. Bone
 * bitmaps are matched to that text by their own shadow descriptions. Every test calls destroy and
 * joins its thread so that no tick loop outlives the test.
 */
package com.bravivan.miaowu.mvvm.view.widget.spine.cat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import bone.Bone;

import com.bravivan.miaowu.mvvm.view.widget.spine.Spine;
import com.bravivan.miaowu.mvvm.view.widget.spine.cat.boring.CatBoringSpine;
import com.bravivan.miaowu.mvvm.view.widget.spine.cat.focus.BookSpine;
import com.bravivan.miaowu.mvvm.view.widget.spine.cat.focus.CatFocusStartSpine;
import com.bravivan.miaowu.mvvm.view.widget.spine.cat.focus.CatFocusingSpine;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The cat of the screens: CatSpineView ticks its spines, which draw their bones frame by frame. */
@RunWith(RobolectricTestRunner.class)
public class CatSpineViewTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Polls every 10 ms against real wall-clock time, because the tick thread runs in real time,
     * and fails with "timed out" once 5000 ms have passed without the condition holding.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    /** What the spine has drawn so far: each drawn bitmap with the transform it was drawn with. */
    private static String drawn(Spine spine) {
        return Shadows.shadowOf(spine.getCanvas()).getDescription();
    }

    /**
     * Duplicate lines are dropped, so redrawing a bitmap with the same transform adds nothing to
     * the count; only new bitmap-and-transform pairs raise it.
     */
    private static long transformsDrawn(Spine spine) {
        return Arrays.stream(drawn(spine).split("\n"))
                .filter(line -> line.contains(" transformed by ")).distinct().count();
    }

    /**
     * The view is itself the Runnable, and the thread keeps ticking until destroy is called.
     */
    private static Thread tick(CatSpineView view) {
        Thread ticks = new Thread(view);
        ticks.start();
        return ticks;
    }

    @Test
    public void eachCatDrawsAllItsPartsAndMovesFromFrameToFrame() throws Exception {
        // Each of the four spine types gets a fresh view, so drawings from one cat never mix with
        // another's.
        for (Spine cat : new Spine[] {
                new CatBoringSpine(context), new CatFocusStartSpine(context),
                new CatFocusingSpine(context), new BookSpine(context)}) {
            CatSpineView view = new CatSpineView(context);
            view.addSpines(cat);
            // Only visible bones count, since hidden ones are expected never to be drawn.
            long parts = cat.getBones().stream().filter(Bone::getVisible).count();
            Thread ticks = tick(view);

            // More transforms than parts: some part was drawn in two poses.
            waitFor(() -> transformsDrawn(cat) > parts);
            // A visible bone's bitmap must appear in the drawing and a hidden one's must not; the
            // message names the spine class and the part.
            for (Bone bone : cat.getBones()) {
                String part = Shadows.shadowOf(bone.getBitmap()).getDescription();
                assertEquals(cat.getClass().getSimpleName() + " " + part,
                        bone.getVisible(), drawn(cat).contains(part));
            }
            view.destroy();
            ticks.join(2000);
        }
    }

    @Test
    public void aSpineStartsOverAfterItsCycleUntilItsLoopsAreUsedUp() throws Exception {
        BookSpine looping = new BookSpine(context);
        BookSpine once = new BookSpine(context);
        // Only this spine is limited to one loop; the other keeps whatever loop count the class
        // sets.
        once.setLoopsRemaining(1);
        CatSpineView view = new CatSpineView(context);
        view.addSpines(looping, once);
        looping.setPlaying(true);
        once.setPlaying(true);
        Thread ticks = tick(view);

        // Waiting past frame 30 first means the later check for a frame under 10 can only be met
        // by a restart, not by the start.
        waitFor(() -> looping.getCurrentFrame() > 30);
        // The 1.8 s cycle ends: the looping spine starts over, the other one stays at its end.
        waitFor(() -> looping.getCurrentFrame() < 10
                && once.getElapsedTime() > once.getTotalDuration() + 40);
        // A current frame beyond the frame count shows that the once-only spine stayed past its
        // end instead of wrapping back to zero.
        assertTrue(once.getCurrentFrame() > once.getFrameCount());
        view.destroy();
        ticks.join(2000);
    }

    @Test
    public void destroyingTheViewStopsTheTicksAndFreesTheBones() throws Exception {
        CatBoringSpine cat = new CatBoringSpine(context);
        CatSpineView view = new CatSpineView(context);
        view.addSpines(cat);
        Thread ticks = tick(view);
        waitFor(() -> cat.getCurrentFrame() > 10);
        // The bitmap is kept before destroy because the test then waits for the spine list to
        // empty, after which it can no longer be reached through the view.
        Bitmap mat = cat.getBones().get(0).getBitmap();

        view.destroy();
        ticks.join(2000);
        assertFalse(ticks.isAlive());
        // The list is polled rather than checked once, so emptying it may happen after join
        // returns.
        waitFor(() -> view.getSpines().isEmpty());
        assertTrue(mat.isRecycled());
    }
}
