/*
 * Supplies, on demand, one object that a falling-items view or a scroll selector needs, chosen by
 * the kind fixed at construction. Kind 0 returns a list of decoded bitmaps and kind 1 a list of
 * resolved colours. Kind 2 returns a blank bitmap sized to the view, kind 3 a canvas that draws
 * into the view's bitmap, and any other kind a layout manager. The view is cast to the type its
 * kind expects, so kinds 0 to 3 need a FallView and other kinds a ScrollSelectorView, or a
 * ClassCastException follows.
 */
package ui.fall;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravivan.miaowu.R;
import com.bravivan.miaowu.mvvm.view.widget.ScrollSelectorView;
import com.bravivan.miaowu.mvvm.view.widget.fall.FallView;

import java.util.List;

import m4.Lambda;

import r.d_2;

import w.ContextCompat;

import l4.Function0;

public final class FallItemsProvider extends Lambda implements Function0 {
    public final int kind;
    public final View $kindView;

    public final List loadFallItems() {
        switch (this.kind) {
            case 0:
                // Decodes the four mipmap images again on every call.
                return d_2.D(new Bitmap[]{BitmapFactory.decodeResource(((FallView) this.$kindView).getContext().getResources(), R.mipmap.fall_0), BitmapFactory.decodeResource(((FallView) this.$kindView).getContext().getResources(), R.mipmap.fall_1), BitmapFactory.decodeResource(((FallView) this.$kindView).getContext().getResources(), R.mipmap.fall_2), BitmapFactory.decodeResource(((FallView) this.$kindView).getContext().getResources(), R.mipmap.fall_3)});
            // Every kind other than 0, including kind 1, lands here and gets the five colour
            // values in this order.
            default:
                return d_2.D(new Integer[]{ContextCompat.getColor(((FallView) this.$kindView).getContext(), R.color._F7764F), ContextCompat.getColor(((FallView) this.$kindView).getContext(), R.color._F9AA5A), ContextCompat.getColor(((FallView) this.$kindView).getContext(), R.color._90D68C), ContextCompat.getColor(((FallView) this.$kindView).getContext(), R.color._50C19F), ContextCompat.getColor(((FallView) this.$kindView).getContext(), R.color._609BF0)});
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return loadFallItems();
            case 1:
                return loadFallItems();
            case 2:
                // ARGB_8888 takes four bytes per pixel, so a 1080 by 1920 view needs about 8.3 MB.
                return Bitmap.createBitmap(((FallView) this.$kindView).getViewWidth(), ((FallView) this.$kindView).getViewHeight(), Bitmap.Config.ARGB_8888);
            case 3:
                return new Canvas(FallView.bitmapOf((FallView) this.$kindView));
            default:
                ((ScrollSelectorView) this.$kindView).getContext();
                return new LinearLayoutManager(1);
        }
    }

    public FallItemsProvider(View view, int kind) {
        super(0);
        this.kind = kind;
        this.$kindView = view;
    }

}
