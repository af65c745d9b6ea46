/*
 * Callbacks that FocusManager fires as a focus session moves through its phases. DefaultImpls
 * gives empty static bodies that take the receiver explicitly, so implementers can delegate any
 * callback they do not need.
 */
package com.bravivan.miaowu.app.focus;

public interface FocusLifecycle {
    void onFocusStart();   //专注开始

    /**
     * FocusManager passes FocusContext.getThisDuration() on each run tick.
     */
    void onFocusing(long duration);   //专注中

    void onFocusPause();   //专注暂停

    /**
     * Receives the pause time left before FocusManager ends the session with TIMEOUT, never below
     * zero.
     */
    void onFocusPausing(long pauseDuration);   //专注暂停中

    void onFocusRestart();   //专注重新开始

    /**
     * FocusManager calls this before the session is cleared and the service is stopped.
     */
    void onFocusStop(FocusStopEnum stopEnum);   //专注停止

    // Default no-op implementations
    public final class DefaultImpls {
        public static void onFocusPause(FocusLifecycle lifecycle) {
        }

        public static void onFocusPausing(FocusLifecycle lifecycle, long pauseDuration) {
        }

        public static void onFocusRestart(FocusLifecycle lifecycle) {   //专注重新开始
        }

        public static void onFocusStart(FocusLifecycle lifecycle) {   //专注开始
        }

        public static void onFocusStop(FocusLifecycle lifecycle, FocusStopEnum stopEnum) {
        }

        public static void onFocusing(FocusLifecycle lifecycle, long duration) {
        }
    }
}
