/*
 * Contract pairing a cache key with a bitmap transform that uses a pool.
 */
package blur;

import android.graphics.Bitmap;

public interface ImageTransformation {
    String getCacheKey();

    Object transform(g1.a_2 pool, Bitmap bitmap);
}
