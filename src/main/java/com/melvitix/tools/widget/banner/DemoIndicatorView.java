/*
 * Banner indicator whose height is twice size and whose width is the width the parent gives it.
 * The setters store padding, size or colour and then invalidate; setSize also requests a new
 * layout so the new height is applied. initPaint runs in both constructors and creates the
 * anti-aliased paint that setColor changes, so the paint exists before any setter runs.
 */
package com.melvitix.tools.widget.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.melvitix.tools.R;

public final class DemoIndicatorView extends BannerIndicatorView {
    public Paint paint;
    public int padding = 20;
    public int size = 20;
    public int width;

    public DemoIndicatorView(Context context) {
        super(context);
        initPaint(context);
    }

    public DemoIndicatorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initPaint(context);
    }

    public final void initPaint(Context context) {
        ContextCompat.getColor(context, R.color.white);
        int parseColor = Color.parseColor("#FF5175");
        Paint paint2 = new Paint();
        this.paint = paint2;
        paint2.setAntiAlias(true);
    }

    public final void setPadding(int padding) {
        this.padding = padding;
        // Padding plays no part in measuring, so only a redraw is requested.
        invalidate();
    }

    /**
     * Height follows size (size 20 gives 40px) at the layout requested here; width keeps the value
     * from the last onMeasure, 0 before the first.
     */
    public final void setSize(int size) {
        this.size = size;
        setMeasuredDimension(this.width, size * 2);
        requestLayout();
        invalidate();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The spec size is used whatever its mode, and the measurement from super is replaced.
        // Example: size 20 measures 40 px high.
        this.width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(this.width, this.size * 2);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int offset = this.size / 2 * 0;
        int start = -1 * this.padding + offset;
        int center = this.width / 2;
        int halfStart = start / 2;
    }

    @Override
    public final void onPageScrolled(int position, int count, float offset) {
        // The arguments are ignored; each scroll only schedules a redraw.
        invalidate();
    }

    public final void setColor(int color) {
        Paint paint2 = this.paint;
        paint2.setColor(color);
        invalidate();
    }
}
