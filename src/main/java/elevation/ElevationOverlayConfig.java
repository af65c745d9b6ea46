/*
 * Reads the elevation overlay settings from the context's theme once at construction and keeps
 * them in final fields. The values are the overlay switch, two colours obtained through s0_2.z for
 * their attributes, and the display density.
 */
package elevation;

import app.engine.s0_2;

import android.content.Context;
import android.util.TypedValue;

import com.bravivan.miaowu.R;

import resources.MaterialAttributes;

public final class ElevationOverlayConfig {

    /**
     * Whether the theme enables elevation overlays.
     */
    public final boolean elevationOverlayEnabled;

    /**
     * Returns the color used for elevation overlays.
     */
    public final int overlayColor;
    public final int surfaceColor;

    public final float density;

    public ElevationOverlayConfig(Context context) {
        TypedValue typedValue = MaterialAttributes.resolve(context, R.attr.elevationOverlayEnabled);
        // False when the attribute is unresolved, is not a boolean, or is false.
        elevationOverlayEnabled =
                typedValue != null && typedValue.type == TypedValue.TYPE_INT_BOOLEAN && typedValue.data != 0;
        overlayColor = s0_2.z(context, R.attr.elevationOverlayColor);
        surfaceColor = s0_2.z(context, R.attr.colorSurface);
        // Pixels per dp; for example, 2.0 means 1 dp spans 2 px.
        density = context.getResources().getDisplayMetrics().density;
    }
}
