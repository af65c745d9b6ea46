package com.bravivan.miaowu.mvvm.view.activity;

import app.engine.k1_2;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.bravivan.miaowu.R;
import com.bravivan.miaowu.app.focus.FocusUtils;

import f4.d_2;

import java.util.Objects;

import l4.p_2;

import m4.i_2;

import w.a_2;

@h4.e_2(c = "com.bravivan.miaowu.mvvm.view.activity.FocusingActivity$onFocusPausing$1", f = "FocusingActivity.kt", l = {}, m = "invokeSuspend")
public final class FocusPausingCoroutine extends h4.h_2 implements p_2 {
    public final long $duration;
    public final FocusingActivity focusingActivity;

    public FocusPausingCoroutine(long duration, FocusingActivity focusingActivity, d_2<? super FocusPausingCoroutine> continuation) {
        super(continuation);
        this.$duration = duration;
        this.focusingActivity = focusingActivity;
    }

    @Override
    public final d_2<c4.i_2> a(Object obj, d_2<?> continuation) {
        return (d_2<c4.i_2>) (d_2) new FocusPausingCoroutine(this.$duration, this.focusingActivity, (d_2) continuation);
    }

    @Override
    public final Object r(Object obj, Object obj2) {
        FocusPausingCoroutine focusPausingCoroutine = new FocusPausingCoroutine(this.$duration, this.focusingActivity, (d_2) obj2);
        c4.i_2 unit = c4.i_2.a;
        focusPausingCoroutine.i(unit);
        return unit;
    }

    @Override
    public final Object i(Object obj) {
        k1_2.s(obj);
        String format = FocusUtils.INSTANCE.format(this.$duration);
        // The text is the formatted duration plus a fixed suffix. The same format string is passed
        // again below as the part to colour, so both must come from this one format call.
        String text = i_2.m(format, " 后自动结束");
        FocusingActivity focusingActivity = this.focusingActivity;
        // Fails fast with a NullPointerException before the activity is used as the colour
        // context.
        Objects.requireNonNull(focusingActivity);
        int color = a_2.b(focusingActivity, R.color._F7764F);
        Integer valueOf = Integer.valueOf(color);
        SpannableString spannable = r.d_2.h(text, format, valueOf, null, 22);
        TextView textView = this.focusingActivity.getBinding().tvPauseTime;
        i_2.d(textView, "binding.tvPauseTime");
        // Link movement and a transparent highlight (colour 0) are set only when clickable spans
        // exist. Text that is merely coloured leaves the view's touch handling unchanged.
        if (((ClickableSpan[]) spannable.getSpans(0, spannable.length(), ClickableSpan.class)).length != 0) {
            textView.setHighlightColor(0);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(spannable);
        return c4.i_2.a;
    }
}
