/*
 * Wraps another font result callback. A typeface that arrives later is first applied to the given
 * TextPaint through its TextAppearance and then passed on, and failures are forwarded unchanged.
 */
package ui.text;

import android.graphics.Typeface;
import android.text.TextPaint;

public final class PaintFontCallback extends androidx.activity.result.c_2 {

    public final TextAppearance appearance;

    public final TextPaint paint;

    public final androidx.activity.result.c_2 delegate;

    public PaintFontCallback(TextAppearance textAppearance, TextPaint textPaint, androidx.activity.result.c_2 resultAdapter) {
        this.appearance = textAppearance;
        this.paint = textPaint;
        this.delegate = resultAdapter;
    }

    @Override
    public final void j(int reason) {
        this.delegate.j(reason);
    }

    @Override
    public final void k(Typeface typeface, boolean fromCache) {
        // The paint is updated before the delegate is told, so the delegate already sees the new
        // typeface on it.
        this.appearance.applyTypefaceToPaint(this.paint, typeface);

        this.delegate.k(typeface, fromCache);
    }
}
