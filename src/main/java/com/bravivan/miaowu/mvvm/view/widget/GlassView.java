package com.bravivan.miaowu.mvvm.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.m_2;

import com.melvitix.tools.utils.ViewUtils;
import com.bravivan.miaowu.R;

import f1.f_2;

import m4.Intrinsics;

import o1.h_2;

import r.d_2;

import blur.a_2;
import blur.b_2;

import w.ContextCompat;

/**
 * Image view that shows a snapshot of another view through one transformation, center-cropped,
 * with a translucent overlay.
 */
public final class GlassView extends m_2 {
    public GlassView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        setScaleType(ScaleType.CENTER_CROP);
    }

    public final void blurView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // 将视图绘制为位图
        Bitmap bitmap = ViewUtils.INSTANCE.createBitmap(view);
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        f_2 imageLoader = d_2.z(context);
        Context context1 = getContext();
        Intrinsics.checkNotNullExpressionValue(context1, "context");
        h_2.a_2 builder = new h_2.a_2(context1);
        builder.c = bitmap;
        builder.b(this);
        b_2[] transformations = new b_2[1];
        Context context2 = getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        transformations[0] = new a_2(context2);
        builder.c(transformations);
        imageLoader.a(builder.a());
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas != null) {
            // Drawn after super so that the overlay sits on top of the image on every draw.
            canvas.drawColor(ContextCompat.getColor(getContext(), R.color.transparent_black_40));
        }
    }
}
