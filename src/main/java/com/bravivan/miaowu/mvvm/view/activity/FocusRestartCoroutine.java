/*
 * Refreshes the focusing activity's state once when a focus session restarts. The activity is
 * captured at construction, and create or invoke each build a new instance bound to it and the
 * supplied continuation. invoke runs invokeSuspend immediately; the body has no suspension points,
 * so it finishes in that call unless an exception is thrown. The refresh is delegated to
 * updateFocusState.
 */
package com.bravivan.miaowu.mvvm.view.activity;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bravivan.miaowu.mvvm.view.activity.FocusingActivity$onFocusRestart$1", f = "FocusingActivity.kt", l = {}, m = "invokeSuspend")
public final class FocusRestartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FocusingActivity focusingActivity;

    public FocusRestartCoroutine(FocusingActivity focusingActivity, Continuation<? super FocusRestartCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.focusingActivity = focusingActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FocusRestartCoroutine(this.focusingActivity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is discarded; only the continuation passed as the second argument is
        // used.
        FocusRestartCoroutine focusRestartCoroutine = new FocusRestartCoroutine(this.focusingActivity, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        focusRestartCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed result so the state refresh never runs after a failed start.
        ResultKt.throwOnFailure(obj);
        FocusingActivity focusingActivity = this.focusingActivity;
        int ignored = FocusingActivity.DEFAULT_VALUE;
        focusingActivity.updateFocusState();
        return Unit.INSTANCE;
    }
}
