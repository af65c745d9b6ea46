/*
 * Blurs a bitmap in two steps. It first draws the bitmap downscaled into a bitmap from the pool,
 * then runs RenderScript's ScriptIntrinsicBlur over the result. The constructor fixes radius at 10
 * and sampling at 20 and checks both. transform does the work. equals, hashCode and getCacheKey
 * are built from those settings, so equal settings give equal keys.
 */
package blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public final class BlurTransformation implements ImageTransformation {
    public final Context context;
    public final float radius;
    public final float sampling;

    /**
     * The constants always pass the checks below. Changing them out of range makes construction
     * throw IllegalArgumentException.
     */
    public BlurTransformation(Context context) {
        this.context = context;
        this.radius = 10.0f;
        this.sampling = 20.0f;
        float radiusValue = this.radius;
        boolean inRange = true;
        if (0.0d > radiusValue || radiusValue > 25.0d) {
            inRange = false;
        }
        if (!inRange) {
            throw new IllegalArgumentException(("radius must be in [0, 25].").toString());
        }
        if (!(this.sampling > 0.0f)) {
            throw new IllegalArgumentException(("sampling must be > 0.").toString());
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final Object transform(g1.a_2 pool, Bitmap inBitmap) {
        // Flag value 3 combines ANTI_ALIAS_FLAG and FILTER_BITMAP_FLAG, which smooths the
        // downscale.
        Paint paint = new Paint(3);
        // Each side is divided by sampling and truncated, so a 1080 by 1920 input gives a 54 by 96
        // output.
        int width = (int) (inBitmap.getWidth() / this.sampling);
        int height = (int) (inBitmap.getHeight() / this.sampling);
        RenderScript renderScript = null;
        Allocation tmpIn = null;
        Allocation tmpOut = null;
        ScriptIntrinsicBlur blurScript = null;
        Bitmap outBitmap = pool.b(width, height, t1.a_2.c(inBitmap));
        Canvas canvas = new Canvas(outBitmap);
        // Scaling the canvas by 1/sampling makes the full-size input, drawn at the origin, fill
        // exactly the smaller bitmap.
        canvas.scale(1.0f / this.sampling, 1.0f / this.sampling);
        canvas.drawBitmap(inBitmap, 0.0f, 0.0f, paint);
        try {
            renderScript = RenderScript.create(this.context);
            // Usage 1 is USAGE_SCRIPT. The blur reads tmpIn and writes tmpOut, which is then
            // copied back into outBitmap, so the returned bitmap holds the blurred pixels.
            tmpIn = Allocation.createFromBitmap(renderScript, outBitmap, Allocation.MipmapControl.MIPMAP_NONE, 1);
            tmpOut = Allocation.createTyped(renderScript, tmpIn.getType());
            blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            blurScript.setRadius(this.radius);
            blurScript.setInput(tmpIn);
            blurScript.forEach(tmpOut);
            tmpOut.copyTo(outBitmap);
        } catch (Throwable e) {
            if (renderScript != null) {
                renderScript.destroy();
            }
            if (tmpIn != null) {
                tmpIn.destroy();
            }
            if (tmpOut != null) {
                tmpOut.destroy();
            }
            if (blurScript != null) {
                blurScript.destroy();
            }
            throw rethrow(e);
        }
        if (renderScript != null) {
            renderScript.destroy();
        }
        tmpIn.destroy();
        tmpOut.destroy();
        blurScript.destroy();
        return outBitmap;
    }

    @Override
    public final int hashCode() {
        return ((Float.floatToIntBits(this.radius) + (this.context.hashCode() * 31)) * 31) + Float.floatToIntBits(this.sampling);
    }

    @Override
    public final String toString() {
        return androidx.activity.b_2.a("BlurTransformation(context=").append(this.context).append(", radius=").append(this.radius)
                .append(", sampling=").append(this.sampling).append(')').toString();
    }

    @Override
    public final String getCacheKey() {
        // The key holds the class name, radius and sampling but not the context. For the fixed
        // values it is blur.BlurTransformation-10.0-20.0.
        return BlurTransformation.class.getName() + '-' + this.radius + '-' + this.sampling;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Another instance matches only when m4.i_2.a accepts the two contexts and radius and
        // sampling are equal. hashCode mixes the same three fields.
        if (obj instanceof BlurTransformation) {
            BlurTransformation blurTransformation = (BlurTransformation) obj;
            return m4.i_2.a(this.context, blurTransformation.context) && this.radius == blurTransformation.radius && this.sampling == blurTransformation.sampling;
        }
        return false;
    }
}
