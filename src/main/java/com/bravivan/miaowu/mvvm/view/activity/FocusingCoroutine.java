/*
 * Pushes the running focus duration into the activity's time display while a session is in
 * progress. The activity and duration are fixed at construction, and create and invoke copy both
 * into a new instance. invoke runs the body immediately with no suspension points, so the update
 * happens on the thread that invokes it.
 */
package com.bravivan.miaowu.mvvm.view.activity;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bravivan.miaowu.mvvm.view.activity.FocusingActivity$onFocusing$1", f = "FocusingActivity.kt", l = {}, m = "invokeSuspend")
public final class FocusingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long $duration;
    public final FocusingActivity focusingActivity;

    // The argument order is activity then duration, the reverse of FocusPausingCoroutine's
    // constructor, so the two are not interchangeable at call sites.
    public FocusingCoroutine(FocusingActivity focusingActivity, long duration, Continuation<? super FocusingCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.focusingActivity = focusingActivity;
        this.$duration = duration;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FocusingCoroutine(this.focusingActivity, this.$duration, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is ignored; only the continuation is kept.
        FocusingCoroutine focusingCoroutine = new FocusingCoroutine(this.focusingActivity, this.$duration, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        focusingCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed result so updateFocusTime is not called after a failed start.
        ResultKt.throwOnFailure(obj);
        this.focusingActivity.updateFocusTime(this.$duration);
        return Unit.INSTANCE;
    }
}
