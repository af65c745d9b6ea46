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
    public final float getPx(float dpValue) {
        float applyDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, Resources.getSystem().getDisplayMetrics());
        return applyDimension;
    }

    public final float px2dip(Context context, float f) {
        return f / context.getResources().getDisplayMetrics().density;
    }
}
