package com.bravivan.miaowu.mvvm.view.activity;

import app.engine.k1_2;

import c4.i_2;

import f4.d_2;

import l4.p_2;

@h4.e_2(c = "com.bravivan.miaowu.mvvm.view.activity.FocusingActivity$onFocusing$1", f = "FocusingActivity.kt", l = {}, m = "invokeSuspend")
public final class FocusingCoroutine extends h4.h_2 implements p_2 {
    public final long $duration;
    public final FocusingActivity focusingActivity;

    // Parameter order is activity first, then duration, the reverse of FocusPausingCoroutine.
    public FocusingCoroutine(FocusingActivity focusingActivity, long duration, d_2<? super FocusingCoroutine> continuation) {
        super(continuation);
        this.focusingActivity = focusingActivity;
        this.$duration = duration;
    }

    @Override
    public final d_2<i_2> a(Object obj, d_2<?> continuation) {
        return (d_2<i_2>) (d_2) new FocusingCoroutine(this.focusingActivity, this.$duration, (d_2) continuation);
    }

    @Override
    public final Object r(Object obj, Object obj2) {
        FocusingCoroutine focusingCoroutine = new FocusingCoroutine(this.focusingActivity, this.$duration, (d_2) obj2);
        i_2 unit = i_2.a;
        focusingCoroutine.i(unit);
        return unit;
    }

    @Override
    public final Object i(Object obj) {
        k1_2.s(obj);
        this.focusingActivity.updateFocusTime(this.$duration);
        return i_2.a;
    }
}
