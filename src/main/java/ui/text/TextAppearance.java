/*
 * Reads text attributes from a style resource into fields, resolves a typeface for them and
 * applies the result to a TextPaint. applyToPaint and applyFont are the entry points. When the
 * font resource is already cached, the typeface is loaded at once. Otherwise a fallback from the
 * family name or typeface index is applied first, and fetchTypefaceAsync later reapplies the real
 * font through PaintFontCallback. All paths share the fontLoaded flag, and once it is set,
 * loadTypeface only returns the stored typeface.
 */
package ui.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

public final class TextAppearance {
    public Typeface typeface;
    public float textSize;
    public final String fontFamilyName;
    public final int fontResId;
    public final float letterSpacing;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final ColorStateList textColor;
    public final ColorStateList shadowColor;
    public final int typefaceIndex;
    public final int textStyle;
    public final boolean hasLetterSpacing;
    public boolean fontLoaded = false;

    public TextAppearance(Context context, int styleResId) {
        TypedArray typedArray = context.obtainStyledAttributes(styleResId, c.a_2.b0);
        this.textSize = typedArray.getDimension(0, 0.0f);
        this.textColor = TextAppearanceUtils.resolveColorStateList(context, typedArray, 3);
        TextAppearanceUtils.resolveColorStateList(context, typedArray, 4);
        TextAppearanceUtils.resolveColorStateList(context, typedArray, 5);
        this.textStyle = typedArray.getInt(2, 0);
        this.typefaceIndex = typedArray.getInt(1, 1);
        boolean hasFontFamily = typedArray.hasValue(12);
        // The attribute at index 12 takes precedence over index 10, and whichever is chosen
        // supplies both the font resource id and the family name.
        int fontFamilyIndex = hasFontFamily ? 12 : 10;
        int resourceId = typedArray.getResourceId(fontFamilyIndex, 0);
        this.fontResId = resourceId;
        this.fontFamilyName = typedArray.getString(fontFamilyIndex);
        typedArray.getBoolean(14, false);
        this.shadowColor = TextAppearanceUtils.resolveColorStateList(context, typedArray, 6);
        this.shadowDx = typedArray.getFloat(7, 0.0f);
        this.shadowDy = typedArray.getFloat(8, 0.0f);
        this.shadowRadius = typedArray.getFloat(9, 0.0f);
        // Recycled only after every read, since a recycled TypedArray must not be accessed again.
        typedArray.recycle();
        TypedArray letterSpacingArray = context.obtainStyledAttributes(styleResId, c.a_2.T);
        // Letter spacing is read from a second attribute set. hasLetterSpacing records whether the
        // style set it, so applyTypefaceToPaint leaves the paint's spacing alone when it did not.
        this.hasLetterSpacing = letterSpacingArray.hasValue(0);
        this.letterSpacing = letterSpacingArray.getFloat(0, 0.0f);
        letterSpacingArray.recycle();
    }

    public void ensureTypeface() {
        if (this.typeface == null) {
            String str = this.fontFamilyName;
            if (str != null) {
                this.typeface = Typeface.create(str, this.textStyle);
            }
        }
        if (this.typeface == null) {
            int index = this.typefaceIndex;
            // Maps typefaceIndex to a platform family: 1 is sans serif, 2 serif, 3 monospace and
            // anything else the default. With the constructor's default of 1, an unset attribute
            // gives sans serif.
            this.typeface = index != 1 ? index != 2 ? index != 3 ? Typeface.DEFAULT : Typeface.MONOSPACE : Typeface.SERIF : Typeface.SANS_SERIF;
            this.typeface = Typeface.create(this.typeface, this.textStyle);
        }
    }

    public Typeface loadTypeface(Context context) {
        // Once this flag is set, the stored typeface is returned without another lookup, even if
        // the earlier attempt failed and left the fallback in place.
        if (this.fontLoaded) {
            return this.typeface;
        }
        if (!context.isRestricted()) {
            try {
                Typeface loaded = x.e_2.b(context, this.fontResId);
                this.typeface = loaded;
                if (loaded != null) {
                    this.typeface = Typeface.create(loaded, this.textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException ignored) {
            } catch (Exception e) {
                Log.d("TextAppearance", androidx.activity.b_2.a("Error loading font ").append(this.fontFamilyName).toString(), e);
            }
        }
        ensureTypeface();
        this.fontLoaded = true;
        return this.typeface;
    }

    public void fetchTypefaceAsync(Context context, androidx.activity.result.c_2 resultAdapter) {
        if (isFontCached(context)) {
            loadTypeface(context);
        } else {
            ensureTypeface();
        }
        int resId = this.fontResId;
        // A zero id means there is no font resource, so the fallback chosen above is final and is
        // reported as if it came from the cache.
        if (resId == 0) {
            this.fontLoaded = true;
        }
        if (this.fontLoaded) {
            resultAdapter.k(this.typeface, true);
            return;
        }
        try {
            // On failure the flag is still set, so later calls stop retrying. On success the style
            // bits are applied to the fetched typeface before it is stored and passed on with
            // fromCache false.
            x.e_2.c_2 fontCallback = new x.e_2.c_2() {
                @Override
                public final void d(int reason) {
                    TextAppearance.this.fontLoaded = true;
                    resultAdapter.j(reason);
                }

                @Override
                public final void e(Typeface typeface) {
                    TextAppearance.this.typeface = Typeface.create(typeface, TextAppearance.this.textStyle);
                    TextAppearance.this.fontLoaded = true;
                    resultAdapter.k(TextAppearance.this.typeface, false);
                }
            };
            if (!context.isRestricted()) {
                x.e_2.c(context, resId, new TypedValue(), 0, fontCallback, false, false);
            } else {
                fontCallback.a(-4);
            }
        } catch (Resources.NotFoundException ignored) {
            // Errors raised while starting the fetch are reported through j with their own codes.
            // fontLoaded is set so that the fallback stays in use.
            this.fontLoaded = true;
            resultAdapter.j(1);
        } catch (Exception e) {
            Log.d("TextAppearance", androidx.activity.b_2.a("Error loading font ").append(this.fontFamilyName).toString(), e);
            this.fontLoaded = true;
            resultAdapter.j(-3);
        }
    }

    public boolean isFontCached(Context context) {
        Typeface cached = null;
        if (this.fontResId != 0 && !context.isRestricted()) {
            cached = x.e_2.c(context, this.fontResId, new TypedValue(), 0, null, false, true);
        }
        return cached != null;
    }

    public void applyToPaint(Context context, TextPaint textPaint, androidx.activity.result.c_2 resultAdapter) {
        applyFont(context, textPaint, resultAdapter);
        // Colours are picked for the paint's drawableState. With no text colour the paint gets
        // opaque black (0xFF000000), and with no shadow colour the shadow is fully transparent.
        textPaint.setColor(this.textColor != null ? this.textColor.getColorForState(textPaint.drawableState, this.textColor.getDefaultColor()) : -16777216);
        textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, this.shadowColor != null ? this.shadowColor.getColorForState(textPaint.drawableState, this.shadowColor.getDefaultColor()) : 0);
    }

    public void applyFont(Context context, TextPaint textPaint, androidx.activity.result.c_2 resultAdapter) {
        if (isFontCached(context)) {
            applyTypefaceToPaint(textPaint, loadTypeface(context));
        } else {
            ensureTypeface();
            applyTypefaceToPaint(textPaint, this.typeface);
            // The fallback is applied first so text can be drawn right away. The wrapper reapplies
            // the fetched typeface to this same paint when it arrives.
            fetchTypefaceAsync(context, new PaintFontCallback(this, textPaint, resultAdapter));
        }
    }

    public void applyTypefaceToPaint(TextPaint textPaint, Typeface typeface) {
        textPaint.setTypeface(typeface);
        // Keeps only the requested style bits that the typeface lacks and simulates them. With
        // textStyle 3 (bold and italic) and a bold typeface (style 1), ~1 & 3 is 2, so no fake
        // bold is set but the text is skewed by -0.25.
        int style = ~typeface.getStyle() & this.textStyle;
        textPaint.setFakeBoldText((style & 1) != 0);
        textPaint.setTextSkewX((style & 2) != 0 ? -0.25f : 0.0f);
        textPaint.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }
}
