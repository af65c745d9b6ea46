/*
 * Holds the state of one falling item: the image and colour it is drawn with, its position, dx,
 * dy, scale, rotation in degrees, alpha and an enable flag that starts true. Position, alpha and
 * enable can change, and the rest is fixed at construction. Equality and hashing cover the bitmap,
 * colour, position, dx, dy, scale, rotation and enable flag, but not alpha or the colour filter.
 */
package ui.fall;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import kotlin.jvm.internal.Intrinsics;

public final class FallParticle {

    public float alpha;
    public final PorterDuffColorFilter colorFilter;
    public final Bitmap bitmap;
    public final int color;
    public final float dx;
    public final float dy;
    public final float scale;
    public final float degrees;
    public float x;
    public float y;
    public boolean enable;

    public FallParticle(Bitmap bitmap, int color, float x, float y, float dx, float dy, float scale, float degrees) {
        this.bitmap = bitmap;
        this.color = color;
        this.x = x;
        this.y = y;
        this.dx = dx;
        this.dy = dy;
        this.scale = scale;
        this.degrees = degrees;
        this.enable = true;
        // SRC_IN keeps the bitmap's alpha and replaces its colour with the given one, so the
        // image's shape is drawn as a flat tint. The filter is built once here because color never
        // changes.
        this.colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Particle(bitmap=");
        sb.append(this.bitmap);
        sb.append(", color=");
        sb.append(this.color);
        sb.append(", x=");
        sb.append(this.x);
        sb.append(", y=");
        sb.append(this.y);
        sb.append(", dx=");
        sb.append(this.dx);
        sb.append(", dy=");
        sb.append(this.dy);
        sb.append(", scale=");
        sb.append(this.scale);
        sb.append(", degrees=");
        sb.append(this.degrees);
        sb.append(", enable=");
        sb.append(this.enable);
        sb.append(')');
        return sb.toString();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FallParticle)) {
            return false;
        }
        FallParticle fallParticle = (FallParticle) obj;
        if (!Intrinsics.areEqual(this.bitmap, fallParticle.bitmap)) {
            return false;
        }
        if (this.color != fallParticle.color) {
            return false;
        }
        // Boxing to Float makes the comparison use Float.equals, which matches on floatToIntBits.
        // Two NaN values therefore count as equal while 0.0f and -0.0f do not, which is the same
        // rule hashCode follows.
        if (!Intrinsics.areEqual(Float.valueOf(this.x), Float.valueOf(fallParticle.x))) {
            return false;
        }
        if (!Intrinsics.areEqual(Float.valueOf(this.y), Float.valueOf(fallParticle.y))) {
            return false;
        }
        if (!Intrinsics.areEqual(Float.valueOf(this.dx), Float.valueOf(fallParticle.dx))) {
            return false;
        }
        if (!Intrinsics.areEqual(Float.valueOf(this.dy), Float.valueOf(fallParticle.dy))) {
            return false;
        }
        if (!Intrinsics.areEqual(Float.valueOf(this.scale), Float.valueOf(fallParticle.scale))) {
            return false;
        }
        if (!Intrinsics.areEqual(Float.valueOf(this.degrees), Float.valueOf(fallParticle.degrees))) {
            return false;
        }
        return this.enable == fallParticle.enable;
    }

    /**
     * Because x, y and enable are part of the hash, changing them after the particle is stored in
     * a HashSet or used as a HashMap key leaves it filed under its old hash.
     */
    public int hashCode() {
        return (((((((((((((((this.bitmap.hashCode() * 31) + this.color) * 31) + Float.floatToIntBits(this.x)) * 31) + Float.floatToIntBits(this.y)) * 31) + Float.floatToIntBits(this.dx)) * 31) + Float.floatToIntBits(this.dy)) * 31) + Float.floatToIntBits(this.scale)) * 31) + Float.floatToIntBits(this.degrees)) * 31) + (this.enable ? 1 : 0);
    }
}
