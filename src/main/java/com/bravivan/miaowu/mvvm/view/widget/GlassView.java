/*
 * Image view that shows a blurred snapshot of another view under a tint. blurView renders the
 * given view to a bitmap and asks Coil's shared image loader to run a blur transformation on it,
 * loading the result into this view. Every onDraw then paints the transparent_black_40 color over
 * whatever image is shown.
 */
package com.bravivan.miaowu.mvvm.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.melvitix.tools.utils.ViewUtils;
import com.bravivan.miaowu.R;

import androidx.core.content.ContextCompat;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transform.BlurTransformation;
import coil.transform.Transformation;

import kotlin.jvm.internal.Intrinsics;

public final class GlassView extends AppCompatImageView {
    public GlassView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // CENTER_CROP scales the blurred image to fill the view while keeping its aspect ratio,
        // cropping any overflow.
        setScaleType(ScaleType.CENTER_CROP);
    }

    public final void blurView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // 将视图绘制为位图
        Bitmap bitmap = ViewUtils.INSTANCE.createBitmap(view);
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        ImageLoader imageLoader = Coil.imageLoader(context);
        Context context1 = getContext();
        Intrinsics.checkNotNullExpressionValue(context1, "context");
        ImageRequest.Builder builder = new ImageRequest.Builder(context1);
        builder.data(bitmap);
        builder.target(this);
        Transformation[] transformations = new Transformation[1];
        Context context2 = getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        transformations[0] = new BlurTransformation(context2);
        builder.transformations(transformations);
        // Enqueue returns without waiting. The blurred image appears in this view only when the
        // request completes.
        imageLoader.enqueue(builder.build());
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas != null) {
            // This is drawn after super, so the tint sits on top of the image. It is applied on
            // every draw, even before any image has loaded.
            canvas.drawColor(ContextCompat.getColor(getContext(), R.color.transparent_black_40));
        }
    }
}
