/*
 * A main-thread coroutine body that writes a gained-medal count into MedalActivity's titleView.
 * InitCoroutine launches it with a count read on IO, which keeps the view access on the main
 * dispatcher. create copies the activity and the count into a new instance, and invoke runs that
 * instance's body straight away because the body never suspends.
 */
package com.bravivan.miaowu.mvvm.view.activity;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/* compiled from: MedalActivity.kt */
@DebugMetadata(c = "com.bravivan.miaowu.mvvm.view.activity.MedalActivity$init$1$1", f = "MedalActivity.kt", l = {}, m = "invokeSuspend")
public final class MedalCountCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MedalActivity activity;

    public final int count;

    public MedalCountCoroutine(MedalActivity medalActivity, int count, Continuation<? super MedalCountCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = medalActivity;
        this.count = count;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the activity and the count. The scope argument is dropped because the body does
        // not use it.
        return (Continuation<Unit>) (Continuation) new MedalCountCoroutine(this.activity, this.count, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MedalCountCoroutine medalCountCoroutine = (MedalCountCoroutine) (Continuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        medalCountCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the result passed in carries an exception, it is rethrown here before any view is
        // changed.
        ResultKt.throwOnFailure(obj);
        // String.valueOf turns the int into text, for example 0 becomes "0". inflateBinding hands
        // back the activity's existing binding rather than inflating a new one.
        this.activity.inflateBinding().titleView.setText(String.valueOf(this.count));
        return Unit.INSTANCE;
    }
}
