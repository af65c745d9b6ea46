package com.bravivan.miaowu.mvvm.view.activity;

import app.engine.k1_2;

import c4.Unit;

import f2.i_2;

import f4.Continuation;

import app.coroutine.DebugMetadata;
import app.coroutine.SuspendLambda;

import app.coroutines.WhiteNoiseInitCoroutine;

import l4.Function2;

import r.d_2;

import app.coroutine2.c0_2;

@DebugMetadata(c = "com.bravivan.miaowu.mvvm.view.activity.FocusingActivity$onClick$3$1$1$1$3$3", f = "FocusingActivity.kt", l = {}, m = "invokeSuspend")
public final class StartFocusContinuation extends SuspendLambda implements Function2 {
    public final FocusingActivity activity;

    @Override
    public final Object invokeSuspend(Object obj) {
        k1_2.s(obj);
        FocusingActivity activity = this.activity;
        int classInit = FocusingActivity.classInit;
        i_2.f(d_2.v(activity), c0_2.b, new WhiteNoiseInitCoroutine(activity, null), 2);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Continuation continuation2 = (Continuation) o1;
        StartFocusContinuation lambda = new StartFocusContinuation(this.activity, continuation2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    public StartFocusContinuation(FocusingActivity focusingActivity, Continuation<? super StartFocusContinuation> continuation) {
        super(continuation);
        this.activity = focusingActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StartFocusContinuation(this.activity, (Continuation) continuation);
    }
}
