/*
 * TextView that measures and draws its text from the glyph bounds of the whole text instead of
 * font metrics, so the empty space above and below the glyphs is dropped. onMeasure first runs the
 * normal TextView measure to get a Layout. It then records the text bounds, copies each layout
 * line into lines and sets the size from them. onDraw draws only those lines and takes the place
 * of TextView's own drawing. Every line gets the same height, taken from the bounds of the entire
 * text.
 */
package com.bravivan.miaowu.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public final class NoSpaceTextView extends AppCompatTextView {

    public TextPaint paint;
    public Rect textBounds;

    public int lineWidth = -1;
    public String[] lines = new String[]{};
    public float lineSpacingExtra;
    public float lineSpacingMultiplier = 1f;

    public NoSpaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NoSpaceTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        paint = getPaint();
        textBounds = new Rect();
        lineSpacingExtra = getLineSpacingExtra();
        lineSpacingMultiplier = getLineSpacingMultiplier();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The baseline of line i is its row offset plus the part of the glyphs above the baseline.
        // Example: bounds top -30 and bottom 8 give height 38; with spacing 10, the second line's
        // baseline is 48 + 30 = 78. Every line starts at x 0.
        int lineHeight = (-textBounds.top) + textBounds.bottom;
        float spacingHeight = lineSpacingExtra * lineSpacingMultiplier;
        int count = lines.length;
        for (int i = 0; i < count; i++) {
            String line = lines[i];
            if (line != null && paint != null) {
                float posY = (lineHeight + spacingHeight) * i + (-textBounds.top);
                canvas.drawText(line, 0, posY, paint);
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Layout layout = getLayout();
        // With no layout yet there is nothing to split, so the measurement from super is kept.
        if (layout == null) return;

        String text;
        if (TextUtils.isEmpty(getText())) {
            text = "";
        } else {
            text = getText().toString();
        }
        int textLength = text.length();
        TextPaint textPaint = paint;
        textPaint.getTextBounds(text, 0, textLength, textBounds);
        textPaint.setTextSize(getTextSize());
        textPaint.setColor(getCurrentTextColor());

        int lineNum = layout.getLineCount();
        lines = new String[lineNum];
        for (int i = 0; i < lineNum; i++) {
            int start = layout.getLineStart(i);
            int end = layout.getLineEnd(i);
            // The layout's line ranges split the text exactly as TextView wrapped it at the width
            // super measured.
            lines[i] = getText().subSequence(start, end).toString();
        }

        int defaultLineHeight = (-textBounds.top) + textBounds.bottom;
        // Taken again on every measure that has a layout, so later width or text changes are
        // followed.
        lineWidth = layout.getWidth();
        boolean wrapContentW = wrapContentWidth(widthMeasureSpec);
        boolean wrapContentH = wrapContentHeight(heightMeasureSpec);
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (wrapContentW) measuredWidth = lineWidth - textBounds.left;
        // Any mode other than EXACTLY counts as wrap content. Example: three lines of height 38
        // with spacing 10 measure 114 + 20 = 134; zero lines measure 0.
        if (wrapContentH) {
            if (lineNum > 1) {
                measuredHeight = defaultLineHeight * lineNum +
                        (int) (lineSpacingExtra * lineSpacingMultiplier * (lineNum - 1));
            } else {
                measuredHeight = defaultLineHeight * lineNum;
            }
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    private boolean wrapContentWidth(int widthMeasureSpec) {
        return (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY);
    }

    private boolean wrapContentHeight(int heightMeasureSpec) {
        return (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY);
    }
}
