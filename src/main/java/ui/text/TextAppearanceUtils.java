/*
 * Static helpers that resolve colour state lists and drawables from styled attributes. Each
 * resolver prefers a resource id loaded through e.a_2 and falls back to the array's own getter
 * when the attribute is absent, its id is 0 or the loader returns null. There is also a check for
 * a large system font scale.
 */
package ui.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.p0_2;

public final class TextAppearanceUtils {
    public static ColorStateList resolveColorStateList(Context context, TypedArray typedArray, int index) {
        ColorStateList colorStateList;
        int resourceId;
        if (typedArray.hasValue(index) && (resourceId = typedArray.getResourceId(index, 0)) != 0 && (colorStateList = e.a_2.a(context, resourceId)) != null) {
            return colorStateList;
        }
        return typedArray.getColorStateList(index);
    }

    public static ColorStateList resolveColorStateListCompat(Context context, p0_2 tintTypedArray, int index) {
        ColorStateList colorStateList;
        int resourceId;
        if (tintTypedArray.n(index) && (resourceId = tintTypedArray.k(index, 0)) != 0 && (colorStateList = e.a_2.a(context, resourceId)) != null) {
            return colorStateList;
        }
        return tintTypedArray.c(index);
    }

    public static Drawable resolveDrawable(Context context, TypedArray typedArray, int index) {
        Drawable drawable;
        int resourceId;
        if (typedArray.hasValue(index) && (resourceId = typedArray.getResourceId(index, 0)) != 0 && (drawable = e.a_2.b(context, resourceId)) != null) {
            return drawable;
        }
        return typedArray.getDrawable(index);
    }

    public static boolean isLargeFontScale(Context context) {
        // The threshold is inclusive: a font scale of 1.3 counts as large and 1.15 does not.
        if (context.getResources().getConfiguration().fontScale >= 1.3f) {
            return true;
        }
        return false;
    }
}
