/*
 * Converts between dp and pixels: getPx uses the system display metrics, while px2dip divides by
 * the given context's density.
 */
package com.melvitix.tools.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

public final class SizeUtils {

    public static final SizeUtils INSTANCE = new SizeUtils();

    private SizeUtils() {

    }

    /**
     * dp转px
     */
    public static float getPx(float dpValue) {
        float applyDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, Resources.getSystem().getDisplayMetrics());
        return applyDimension;
    }

    public static float px2dip(Context context, float f) {
        // At density 2.0, 48 px gives 24 dp.
        return f / context.getResources().getDisplayMetrics().density;
    }
}
