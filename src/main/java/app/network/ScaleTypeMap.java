package app.network;

import android.widget.ImageView;

import image.ImageMode;

/**
 * Case tables for switching over {@link ImageView.ScaleType} ordinals.
 */
public final class ScaleTypeMap {

    public static final int[] SCALE_TYPES;

    static {
        // Case table for ImageMode; it is built but not kept.
        int[] modes = new int[ImageMode.values().length];
        modes[0] = 1;
        modes[1] = 2;
        modes[2] = 3;
        modes[3] = 4;
        // Only FIT_START, FIT_CENTER, FIT_END and CENTER_INSIDE get case numbers 1 to 4; every
        // other scale type keeps 0.
        SCALE_TYPES = new int[ImageView.ScaleType.values().length];
        SCALE_TYPES[ImageView.ScaleType.FIT_START.ordinal()] = 1;
        SCALE_TYPES[ImageView.ScaleType.FIT_CENTER.ordinal()] = 2;
        SCALE_TYPES[ImageView.ScaleType.FIT_END.ordinal()] = 3;
        SCALE_TYPES[ImageView.ScaleType.CENTER_INSIDE.ordinal()] = 4;
    }

}
