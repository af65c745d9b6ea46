/*
 * Passes a font result to the helper reached through its host, and both success and failure go
 * through applyTypeface. A failure applies the typeface given at construction. A callback already
 * marked applied does nothing, and the helper's k is called only when the typeface differs from
 * the one the helper holds.
 */
package ui.text;

import android.graphics.Typeface;

public final class TypefaceCallback extends androidx.activity.result.c_2 {
    public boolean applied;
    public final Typeface font;
    public final TypefaceCallback.TypefaceHost host;

    public interface TypefaceHost {
    }

    public TypefaceCallback(TypefaceCallback.TypefaceHost host, Typeface typeface) {
        this.font = typeface;
        this.host = host;
    }

    public final void applyTypeface(Typeface typeface) {
        if (this.applied) {
            return;
        }
        // The host must be a v2.b_2, otherwise this cast throws ClassCastException.
        v2.c_2 helper = ((v2.b_2) this.host).a;
        // Marks the callback the helper currently holds so it no longer applies its typeface.
        TypefaceCallback current = helper.v;
        if (current != null) {
            current.applied = true;
        }
        if (helper.s_2 != typeface) {
            helper.s_2 = typeface;
            helper.k();
        }
    }

    @Override
    public final void j(int reason) {
        applyTypeface(this.font);
    }

    @Override
    public final void k(Typeface typeface, boolean fromCache) {
        applyTypeface(typeface);
    }
}
