package com.bravivan.miaowu.mvvm.view.activity;

import app.engine.k1_2;

import c4.i_2;

import f4.d_2;

import l4.p_2;

@h4.e_2(c = "com.bravivan.miaowu.mvvm.view.activity.FocusingActivity$onFocusPause$1", f = "FocusingActivity.kt", l = {}, m = "invokeSuspend")
public final class FocusPauseCoroutine extends h4.h_2 implements p_2 {
    public final FocusingActivity focusingActivity;

    public FocusPauseCoroutine(FocusingActivity focusingActivity, d_2<? super FocusPauseCoroutine> continuation) {
        super(continuation);
        this.focusingActivity = focusingActivity;
    }

    @Override
    public final d_2<i_2> a(Object obj, d_2<?> continuation) {
        return (d_2<i_2>) (d_2) new FocusPauseCoroutine(this.focusingActivity, (d_2) continuation);
    }

    @Override
    public final Object r(Object obj, Object obj2) {
        // Builds a fresh instance bound to the given continuation and runs its body at once, so
        // the caller gets Unit back directly.
        FocusPauseCoroutine focusPauseCoroutine = new FocusPauseCoroutine(this.focusingActivity, (d_2) obj2);
        i_2 unit = i_2.a;
        focusPauseCoroutine.i(unit);
        return unit;
    }

    @Override
    public final Object i(Object obj) {
        k1_2.s(obj);
        FocusingActivity focusingActivity = this.focusingActivity;
        int ignored = FocusingActivity.DEFAULT_VALUE;
        focusingActivity.updateFocusState();
        return i_2.a;
    }
}
