/*
 * Shifts each page toward the centre by offset times its position, so with an offset of 100 px the
 * page at position 1 moves 100 px left and the one at -1 moves 100 px right, drawing neighbours
 * closer into view.
 */
package app.share.dialog;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class MedalPageTransformer implements ViewPager2.PageTransformer {

    public final int offset;

    public MedalPageTransformer(int offset) {
        this.offset = offset;
    }

    @Override
    public final void transformPage(View page, float position) {
        page.setTranslationX(-offset * position);
    }
}
