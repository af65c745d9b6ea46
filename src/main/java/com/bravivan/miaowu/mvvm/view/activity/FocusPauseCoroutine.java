/*
 * Refreshes the focusing activity's state once when focus is paused. The activity is captured at
 * construction, and create or invoke each build a fresh instance bound to it and the given
 * continuation. invoke then runs invokeSuspend directly, and since the body has no suspension
 * points it completes in that single call unless it throws. The work is delegated entirely to
 * updateFocusState.
 */
package com.bravivan.miaowu.mvvm.view.activity;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bravivan.miaowu.mvvm.view.activity.FocusingActivity$onFocusPause$1", f = "FocusingActivity.kt", l = {}, m = "invokeSuspend")
public final class FocusPauseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FocusingActivity focusingActivity;

    public FocusPauseCoroutine(FocusingActivity focusingActivity, Continuation<? super FocusPauseCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.focusingActivity = focusingActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FocusPauseCoroutine(this.focusingActivity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument, the coroutine scope, is ignored; only the continuation is carried
        // into the new instance.
        FocusPauseCoroutine focusPauseCoroutine = new FocusPauseCoroutine(this.focusingActivity, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        focusPauseCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the resumed value carries a failure, so the state refresh is skipped on a
        // failed start.
        ResultKt.throwOnFailure(obj);
        FocusingActivity focusingActivity = this.focusingActivity;
        int ignored = FocusingActivity.DEFAULT_VALUE;
        focusingActivity.updateFocusState();
        return Unit.INSTANCE;
    }
}
