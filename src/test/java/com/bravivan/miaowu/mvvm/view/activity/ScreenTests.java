package com.bravivan.miaowu.mvvm.view.activity;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Waits for the screens' database work, which runs off the main thread as in the app. */
public final class ScreenTests {
    private ScreenTests() {
    }

    /** Runs the main looper, frames included, so lists lay out their rows. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Runs the main looper until the condition holds, for at most twenty seconds (the machine may be busy). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    /**
     * Waits without running the main looper, for a screen that finishes itself from a background
     * thread: running the looper meanwhile races with that call under Robolectric.
     */
    public static void awaitOffMain(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }
}
