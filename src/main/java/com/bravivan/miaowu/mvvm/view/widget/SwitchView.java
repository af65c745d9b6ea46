/*
 * Toggle switch drawn on a canvas: a rounded track that cross-fades from the off colour to the on
 * colour, a small fixed bar at the off thumb position, and a round shadowed thumb. A click flips
 * checked and animates progress from its current value to 0 or 1 over 200 ms. The update listener
 * moves thumbX and redraws. The animator's lifecycle events go to a SwitchAnimatorListener that is
 * given this view. onMeasure derives all geometry from the measured size, and setChecked changes
 * state without animation.
 */
package com.bravivan.miaowu.mvvm.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.widget.helpers.SwitchAnimatorListener;

import com.melvitix.tools.utils.SizeUtils;
import com.bravivan.miaowu.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchView extends View {

    /**
     * Flipped when the click arrives, before the animation runs, so isChecked already returns the
     * new state during the animation.
     */
    public boolean checked;
    /**
     * 0 means off and 1 means on; it drives both the thumb position and the alpha of the two track
     * layers.
     */
    public float progress;

    // 背景
    public int offColor;
    public int onColor;
    public float thumbOnX;
    public float thumbOffX;
    public float thumbX;
    public float thumbRadius;
    public float centerY;
    public int width;
    public int height;
    public float shadowRadius;
    public int thumbColor;

    // 正在执行动画中
    public boolean animating;

    public float textSize;

    public final Paint paint = new Paint();

    public Function1<? super Boolean, Unit> onCheckedChangeListener;

    public ValueAnimator animator;

    public SwitchView(
            Context context,
            AttributeSet attributeSet
    ) {
        super(context, attributeSet);

        offColor = -7829368;
        onColor = -16711936;
        thumbColor = -1;
        shadowRadius = 8f;
        textSize = 32f;

        offColor = ContextCompat.getColor(getContext(), R.color._CED2D6);
        onColor = ContextCompat.getColor(getContext(), R.color._00C6ED);
        ContextCompat.getColor(getContext(), R.color.transparent);
        ContextCompat.getColor(getContext(), R.color.transparent);
        // shadowRadius is subtracted from the thumb radius in onMeasure, so the shadow fits inside
        // the view's height.
        shadowRadius = SizeUtils.INSTANCE.getPx(2f);
        textSize = SizeUtils.INSTANCE.getPx(12f);

        paint.setAntiAlias(true);
        paint.setTextSize(textSize);

        float measureText = paint.getFontMetrics().bottom;
        float top = paint.getFontMetrics().top;
        float measureText2 = paint.getFontMetrics().bottom;

        animator = new ValueAnimator();
        animator.setDuration(200L);
        if (animator != null) {
            animator.setInterpolator(new DecelerateInterpolator());
        }

        if (animator != null) {
            animator.addUpdateListener(animation -> {
                // The thumb follows the animated progress between the off and on positions.
                progress = (Float) animation.getAnimatedValue();
                // Example: with thumbOffX 20, thumbOnX 80 and progress 0.5, thumbX is 20 + 60 ×
                // 0.5 = 50.
                thumbX = thumbOffX + (thumbOnX - thumbOffX) * progress;
                invalidate();
            });
        }

        if (animator != null) {
            animator.addListener(new SwitchAnimatorListener(SwitchView.this));
        }

        SwitchView.this.setOnClickListener(v -> {
            // Clicks during an animation are dropped; the listener hears the new state when the
            // animation ends.
            if (!animating) {
                checked = !checked;
                // Starting from the current progress lets the thumb move from wherever it rests to
                // the new end.
                animator.setFloatValues(progress, checked ? 1f : 0f);
                animator.start();
            }
        });
    }

    @Override // android.view.View
    public final void onDraw(
            @Nullable Canvas canvas
    ) {
        super.onDraw(canvas);

        // The shared paint still carries the thumb's shadow from the previous frame, so the shadow
        // is cleared before the tracks are drawn.
        paint.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
        paint.setColor(offColor);
        // Both tracks fill the same rectangle, and their alphas add up to 255. Example: at
        // progress 0.25, the off track gets alpha 191 and the on track gets 63.
        paint.setAlpha((int) ((1.0f - progress) * 255.0f));
        if (canvas != null) {
            canvas.drawRoundRect(0.0f, 0.0f, width, height, height / 2.0f, height / 2.0f, paint);
        }
        paint.setColor(onColor);
        paint.setAlpha((int) (progress * 255.0f));
        if (canvas != null) {
            canvas.drawRoundRect(0.0f, 0.0f, width, height, height / 2.0f, height / 2.0f, paint);
        }
        paint.setAlpha(255);

        SizeUtils sizeUtils = SizeUtils.INSTANCE;
        float px = sizeUtils.getPx(2f);
        float px2 = sizeUtils.getPx(12f);
        paint.setColor(thumbColor);
        if (canvas != null) {
            // A bar 2 dp wide and 12 dp tall, centred on the off position; it is drawn before the
            // thumb, so the thumb covers it when it rests there.
            canvas.drawRoundRect(thumbOffX - (px / 2.0f), centerY - (px2 / 2.0f),
                    thumbOffX + (px / 2.0f), centerY + (px2 / 2.0f), sizeUtils.getPx(1f), sizeUtils.getPx(1f), paint);
        }

        // The shadow is offset downward by half its radius and is set only for the thumb circle.
        paint.setShadowLayer(shadowRadius, 0.0f, shadowRadius / 2.0f,
                ContextCompat.getColor(getContext(), R.color.transparent_black_10));
        paint.setColor(thumbColor);
        if (canvas != null) {
            canvas.drawCircle(thumbX, centerY, thumbRadius, paint);
        }
    }

    @Override
    public final void onMeasure(
            int i,
            int i2
    ) {
        super.onMeasure(i, i2);
        // Uses the spec sizes directly. Example: 100 × 40 px with a 6 px shadow gives centerY 20,
        // thumbOffX 20, thumbOnX 80 and thumbRadius 14.
        width = MeasureSpec.getSize(i);
        height = MeasureSpec.getSize(i2);
        centerY = height / 2.0f;
        thumbOffX = height / 2.0f;
        thumbOnX = width - (height / 2.0f);
        thumbRadius = (height / 2.0f) - shadowRadius;
        // Puts the thumb and progress at the resting values for the current checked state.
        thumbX = checked ? thumbOnX : thumbOffX;
        progress = checked ? 1.0f : 0.0f;
    }

    public final void setChecked(boolean z) {
        // Does nothing when the state is unchanged or an animation is running; no animation starts
        // and the change listener is not called from here.
        if (checked != z && !animating) {
            checked = z;
            thumbX = checked ? thumbOnX : thumbOffX;
            progress = checked ? 1.0f : 0.0f;
            invalidate();
        }
    }

    public final boolean isChecked() {
        return checked;
    }

    public final Function1<Boolean, Unit> getOnCheckedChangeListener() {
        // Unchecked cast from the wildcard field type.
        return (Function1<Boolean, Unit>) onCheckedChangeListener;
    }

    public final void setOnCheckedChangeListener(
            Function1<? super Boolean, Unit> function1
    ) {
        onCheckedChangeListener = function1;
    }

    /**
     * A listener told the new state once the toggle animation ends.
     */
    public interface OnCheckedChangeListener extends Function1<Boolean, Unit> {
        /**
         * Implementations supply only onCheckedChanged; the default invoke forwards to it, so an
         * instance can be passed wherever a Function1 of Boolean is expected, such as
         * setOnCheckedChangeListener.
         */
        void onCheckedChanged(boolean isChecked);

        @Override
        default Unit invoke(Boolean isChecked) {
            onCheckedChanged(isChecked);
            return Unit.INSTANCE;
        }
    }
}
