/*
 * Updates the pause-time label while a focus session is paused, showing the formatted remaining
 * duration followed by a fixed suffix, with the time part highlighted in a set color. The duration
 * and activity are captured at construction and copied into each new instance made by create or
 * invoke. invoke runs invokeSuspend at once, with no suspension. The label is reached through the
 * activity's binding, so the binding must already be inflated when this runs.
 */
package com.bravivan.miaowu.mvvm.view.activity;

import kotlin.ResultKt;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.bravivan.miaowu.R;
import com.bravivan.miaowu.app.focus.FocusUtils;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.Objects;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;
import com.melvitix.tools.utils.AppUtils;

@DebugMetadata(c = "com.bravivan.miaowu.mvvm.view.activity.FocusingActivity$onFocusPausing$1", f = "FocusingActivity.kt", l = {}, m = "invokeSuspend")
public final class FocusPausingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Time to display, handed unchanged to FocusUtils.format.
    public final long $duration;
    public final FocusingActivity focusingActivity;

    public FocusPausingCoroutine(long duration, FocusingActivity focusingActivity, Continuation<? super FocusPausingCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$duration = duration;
        this.focusingActivity = focusingActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FocusPausingCoroutine(this.$duration, this.focusingActivity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FocusPausingCoroutine focusPausingCoroutine = new FocusPausingCoroutine(this.$duration, this.focusingActivity, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        focusPausingCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String format = FocusUtils.INSTANCE.format(this.$duration);
        // The formatted time is also passed on its own to highlight as the part to mark within the
        // full text.
        String text = format + " 后自动结束";
        FocusingActivity focusingActivity = this.focusingActivity;
        Objects.requireNonNull(focusingActivity);
        // The color is resolved against the activity as context, which is why the activity is
        // null-checked first.
        int color = ContextCompat.getColor(focusingActivity, R.color._F7764F);
        Integer valueOf = Integer.valueOf(color);
        // The color goes in boxed, with null as the fourth argument; how those and 22 are used is
        // set by AppUtils.highlight.
        SpannableString spannable = AppUtils.highlight(text, format, valueOf, null, 22);
        TextView textView = this.focusingActivity.getBinding().tvPauseTime;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvPauseTime");
        // Only when the text holds ClickableSpans does the label get a LinkMovementMethod, needed
        // for taps to reach the spans, and a highlight color of 0, which is fully transparent, so
        // a tapped span is not shaded.
        if (((ClickableSpan[]) spannable.getSpans(0, spannable.length(), ClickableSpan.class)).length != 0) {
            textView.setHighlightColor(0);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(spannable);
        return Unit.INSTANCE;
    }
}
