/*
 * Draws an animated bar chart. Each bar is a column with rounded top corners, in its own color,
 * drawn over a full-height track. Rows of captions are centered under the bars, and value captions
 * sit on the left at their height on the value scale. Everything is drawn into an offscreen ARGB
 * bitmap sized in onSizeChanged; onDraw clears it, repaints it and copies it onto the view's
 * canvas. Layout numbers such as originX, topY, bottomY, chartHeight, barWidth and maxValue are
 * fields read by onDraw. Bar heights come from displayHeight, which the animator or showBars
 * derive from each bar's value.
 */
package com.bravivan.miaowu.mvvm.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.melvitix.tools.utils.SizeUtils;
import com.bravivan.miaowu.R;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class BarChartView extends View {

    /**
     * Offscreen buffer, null until the first onSizeChanged. While it is null, onDraw draws nothing
     * at all.
     */
    public Bitmap bitmap;

    /**
     * Canvas that draws into the bitmap field; it is replaced together with the bitmap.
     */
    public Canvas bitmapCanvas;

    public Function1<? super Float, String> getLeftCaption;

    public Function2<? super Integer, ? super Integer, String> getBottomCaption;

    public int width;

    public int height;

    /**
     * BarItem list in left-to-right order. Index i sets the bar's x position and picks the i-th
     * caption from each bottom row.
     */
    public final ArrayList bars;

    /**
     * Left-side captions whose position, read as a Number, is a value on the same scale as the
     * bars.
     */
    public final ArrayList topCaptions;

    /**
     * Rows of bottom captions, one list per row. Row j is drawn j+1 caption steps below bottomY,
     * and a row shorter than the bar list leaves the later bars without a caption in that row.
     */
    public final ArrayList bottomCaptions;

    /**
     * Pixel height that maxValue maps to. A bar at maxValue reaches topY, and a bar at 0 has its
     * top at topY + chartHeight.
     */
    public float chartHeight;

    public float topY;

    /**
     * Bottom edge of every track and bar, and the reference line for both kinds of caption.
     */
    public float bottomY;

    /**
     * Left x of the first bar. Left captions end 8dp, in pixels, before it.
     */
    public float originX;

    /**
     * Value drawn at full height. It must be non-zero, because bar tops and left-caption positions
     * divide by it.
     */
    public float maxValue;

    /**
     * Besides the bar width, this also sets the gap between bars (bars start 2 × barWidth apart)
     * and the corner radius (barWidth / 3).
     */
    public float barWidth;

    public float groupWidth;

    public float groupMaxWidth;

    public int groupCount;

    public int bottomCaptionCount;

    public final Paint paint;

    public final Path path;

    public final int topCaptionColor;

    public final float topCaptionSize;

    public final int bottomCaptionColor;

    public final float bottomCaptionSize;

    public int trackColor;

    public final ValueAnimator animator;

    public BarChartView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, so bar edges and text are antialiased.
        paint = new Paint(1);
        path = new Path();
        trackColor = ContextCompat.getColor(getContext(),R.color._F2F3F5);
        topCaptionColor = ContextCompat.getColor(getContext(),R.color._8E989E);
        SizeUtils component = SizeUtils.INSTANCE;
        // Both caption sizes are given in dp and converted to pixels by SizeUtils.getPx.
        topCaptionSize = component.getPx(12.0f);
        bottomCaptionColor = ContextCompat.getColor(getContext(),R.color._ACB2B7);
        bottomCaptionSize = component.getPx(11.0f);
        bars = new ArrayList();
        topCaptions = new ArrayList();
        bottomCaptions = new ArrayList();
        bottomCaptionCount = 1;
        // Animates from 0 to 1 over 500 ms with deceleration. Each frame raises
        // every bar to that fraction of its value.
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setFloatValues(0.0f, 1.0f);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(500L);
        // The listener changes displayHeight in place on the shared BarItem objects, so each frame
        // applies to whatever items are in bars at that moment.
        valueAnimator.addUpdateListener(animation -> {
            for (BarItem bar : (ArrayList<BarItem>) bars) {
                bar.displayHeight = bar.value * (Float) animation.getAnimatedValue();
            }
            invalidate();
        });
        animator = valueAnimator;
    }

    /**
     * Returns a radius array in Path.addRoundRect order: top-left, top-right, bottom-right and
     * bottom-left x/y pairs. Only the two top corners are rounded, with radius barWidth / 3; for
     * example, a 12px bar gets 4px corners. A new array is made on each call.
     */
    public static float[] getCornerRadii(BarChartView view) {
        float f = view.barWidth / 3f;
        return new float[]{f, f, f, f, 0f, 0f, 0f, 0f};
    }

    public final int getBottomCaptionCount() {
        return bottomCaptionCount;
    }

    public final Function2<Integer, Integer, String> getGetBottomCaption() {
        return (Function2<Integer, Integer, String>) getBottomCaption;
    }

    public final Function1<Float, String> getGetLeftCaption() {
        return (Function1<Float, String>) getLeftCaption;
    }

    public final float getGroupMaxWidth() {
        return groupMaxWidth;
    }

    public final float getGroupWidth() {
        return groupWidth;
    }

    public final void setBottomCaptionCount(int i) {
        bottomCaptionCount = i;
    }

    public final void setGetBottomCaption(Function2<? super Integer, ? super Integer, String> function) {
        getBottomCaption = function;
    }

    public final void setGetLeftCaption(Function1<? super Float, String> function1) {
        getLeftCaption = function1;
    }

    public final void setGroupMaxWidth(float f) {
        groupMaxWidth = f;
    }

    public final void setGroupWidth(float f) {
        groupWidth = f;
    }

    /**
     * Jumps straight to full or zero heights without animating. It does not stop the animator, so
     * a running animation's next frame overwrites these heights.
     */
    public final void showBars(boolean show) {
        for (BarItem bar : (ArrayList<BarItem>) bars) {
            bar.displayHeight = show ? bar.value : 0.0f;
        }
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            Canvas targetCanvas = bitmapCanvas;
            if (targetCanvas != null) {
                // CLEAR mode wipes the buffer to transparent, so a bar drawn taller in an earlier
                // frame does not linger.
                targetCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
            }
            int i = 0;

            for (BarItem bar : (ArrayList<BarItem>) bars) {
                // Example: with barWidth 10 and originX 40, bar 0 spans x 40 to 50 and bar 1 spans
                // 60 to 70, leaving a gap of one bar width.
                float x = (float) i * barWidth * 2f + originX;
                float top = topY;
                float right = x + barWidth;
                float bottom = bottomY;
                path.reset();
                // The track fills the whole column from topY to bottomY in trackColor, and the bar
                // is then drawn over it.
                path.addRoundRect(x, top, right, bottom, getCornerRadii(this), Path.Direction.CW);
                paint.setColor(trackColor);
                Canvas trackCanvas = bitmapCanvas;
                if (trackCanvas != null) {
                    trackCanvas.drawPath(path, paint);
                }
                // Example: chartHeight 200, topY 20, maxValue 100 and displayHeight 50 give 200 −
                // 100 + 20 = 120, so the bar starts halfway down the track.
                float barTop = chartHeight - bar.displayHeight / maxValue * chartHeight + topY;
                path.reset();
                path.addRoundRect(x, barTop, right, bottom, getCornerRadii(this), Path.Direction.CW);
                paint.setColor(bar.color);
                Canvas barCanvas = bitmapCanvas;
                if (barCanvas != null) {
                    barCanvas.drawPath(path, paint);
                }
                paint.setColor(bottomCaptionColor);
                paint.setTextSize(bottomCaptionSize);
                // Font bottom minus font top is the full line height.
                float bottomTopOffset = paint.getFontMetrics().bottom - paint.getFontMetrics().top;
                // Half the line height minus bottom is the distance from the text's vertical
                // center to its baseline. Adding it to a y value centers the text on that y.
                float bottomCaptionOffset = bottomTopOffset / 2f - paint.getFontMetrics().bottom;
                int j = 0;
                for (List<Caption> list : (ArrayList<List<Caption>>) bottomCaptions) {
                    // A row with no entry for this bar index is skipped, but it still takes up its
                    // row slot.
                    Caption bottomCaption = list.size() > i ? list.get(i) : null;
                    if (bottomCaption != null) {
                        // Centers the caption under the bar using its pre-measured width. Paint
                        // alignment is left by default, so this value is the text's left x.
                        float bottomCaptionLeft = x + barWidth / 2.0f - bottomCaption.width / 2f;
                        float bottomBase = bottomY;
                        float extra = SizeUtils.INSTANCE.getPx(8.0f);
                        float bottomCaptionOffset2 = (extra + bottomCaptionSize) * (float) (j + 1);
                        // Example: with a caption size of 30px and an 8dp gap of 24px, row 1 is
                        // centered at bottomY + (24 + 30) × 2 − 15, which is bottomY + 93.
                        float baselineY = bottomBase + bottomCaptionOffset2 - bottomCaptionSize / 2f + bottomCaptionOffset;
                        Canvas bottomCanvas = bitmapCanvas;
                        if (bottomCanvas != null) {
                            bottomCanvas.drawText(bottomCaption.text, bottomCaptionLeft, baselineY, paint);
                        }
                    }
                    j++;
                }
                i++;
            }
            // Left captions are drawn once, after all the bars, with their own color and size.
            paint.setColor(topCaptionColor);
            paint.setTextSize(topCaptionSize);
            float topTopOffset = paint.getFontMetrics().bottom - paint.getFontMetrics().top;
            float topCaptionOffset = topTopOffset / 2f - paint.getFontMetrics().bottom;
            for (Caption topCaption : (ArrayList<Caption>) topCaptions) {
                // Gives the left x for drawText, chosen so the left-aligned text ends 8dp, in
                // pixels, before originX.
                float textRight = originX - SizeUtils.INSTANCE.getPx(8.0f) - topCaption.width;
                // Example: position 50, maxValue 100 and chartHeight 200 put the caption's center
                // 100px above bottomY, level with the top of a bar of value 50.
                float baselineY = bottomY - ((Number) topCaption.position).floatValue() / maxValue * chartHeight + topCaptionOffset;
                Canvas topCanvas = bitmapCanvas;
                if (topCanvas != null) {
                    topCanvas.drawText(topCaption.text, textRight, baselineY, paint);
                }
            }
            if (canvas != null) {
                // Copies the finished buffer to the view at its top-left corner.
                canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
            }
        }
    }

    @Override
    public final void onSizeChanged(int n, int n2, int n3, int n4) {
        super.onSizeChanged(n, n2, n3, n4);
        width = n;
        height = n2;
        // Allocates a new buffer matching the new width (n) and height (n2) on every size change.
        Bitmap bitmap = Bitmap.createBitmap(n, n2, Bitmap.Config.ARGB_8888);
        bitmapCanvas = new Canvas(bitmap);
        this.bitmap = bitmap;
    }

    /**
     * Holds a caption's text, its pre-measured pixel width (used to center or place the text), and
     * a position value. For left captions, the position is a value on the chart scale.
     */
    public static final class Caption<T> {
        public T position;
        public String text;
        public float width;

        public Caption(T t, String s, float f) {
            position = t;
            text = s;
            width = f;
        }

        @Override
        public final int hashCode() {
            T t = position;
            int n;
            if (t == null) {
                n = 0;
            } else {
                n = t.hashCode();
            }
            // Combines the fields as ((positionHash × 31 + textHash) × 31) +
            // floatToIntBits(width), with a null position counting as 0. These are the same fields
            // that equals compares.
            int textHash = (n * 31 + text.hashCode()) * 31;
            return Float.floatToIntBits(width) + textHash;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Caption(position=");
            sb.append(position);
            sb.append(", text=");
            sb.append(text);
            sb.append(", width=");
            sb.append(width);
            sb.append(')');
            return sb.toString();
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof Caption)) {
                return false;
            }
            if (!Intrinsics.areEqual(position, ((Caption) object).position)) {
                return false;
            }
            if (!Intrinsics.areEqual(text, ((Caption) object).text)) {
                return false;
            }
            // Float.compare treats NaN as equal to NaN and 0.0f as different from −0.0f. This
            // matches floatToIntBits in hashCode.
            if (Float.compare(width, ((Caption) object).width) != 0) {
                return false;
            }
            return true;
        }
    }

    /**
     * Holds a bar's target value and color. displayHeight is the animated height that onDraw uses;
     * it is left out of equals and hashCode, so animation progress never affects equality.
     */
    public static final class BarItem {
        public float displayHeight;

        public float value;

        public int color;

        public BarItem(float f, int i) {
            value = f;
            color = i;
        }

        @Override
        public final int hashCode() {
            return Float.floatToIntBits(value) * 31 + color;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Item(value=");
            sb.append(value);
            sb.append(", color=");
            sb.append(color);
            sb.append(')');
            return sb.toString();
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof BarItem)) {
                return false;
            }
            if (Float.compare(value, ((BarItem) object).value) != 0) {
                return false;
            }
            return color == ((BarItem) object).color;
        }

        /**
         * The default item has value 0 and color 0, which is fully transparent.
         */
        public BarItem() {
            this(0.0f, 0);
        }
    }

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
