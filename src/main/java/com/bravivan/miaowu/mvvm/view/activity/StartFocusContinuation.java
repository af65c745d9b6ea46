/*
 * Runs as a coroutine body that starts white-noise setup for the focusing activity. It launches
 * WhiteNoiseInitCoroutine on the activity's lifecycle scope with the IO dispatcher and returns at
 * once without waiting. Because the job belongs to the lifecycle scope and not to this body's
 * caller, it is cancelled when the activity is destroyed.
 */
package com.bravivan.miaowu.mvvm.view.activity;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.coroutines.WhiteNoiseInitCoroutine;

import kotlin.jvm.functions.Function2;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.Dispatchers;

@DebugMetadata(c = "com.bravivan.miaowu.mvvm.view.activity.FocusingActivity$onClick$3$1$1$1$3$3", f = "FocusingActivity.kt", l = {}, m = "invokeSuspend")
public final class StartFocusContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FocusingActivity activity;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        FocusingActivity activity = this.activity;
        int classInit = FocusingActivity.classInit;
        // With CoroutineStart.DEFAULT the new job is scheduled immediately on the IO dispatcher.
        // The WhiteNoiseInitCoroutine gets the activity and a null second argument; launch
        // supplies the coroutine's own continuation.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new WhiteNoiseInitCoroutine(activity, null));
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
        // Passes arity 2 to the base class, matching the (scope, continuation) call shape of
        // invoke.
        super(2, (Continuation) continuation);
        this.activity = focusingActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StartFocusContinuation(this.activity, (Continuation) continuation);
    }
}
