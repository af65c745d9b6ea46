/*
 * A coroutine body that calls TagActivity.refreshList. The launcher chooses the dispatcher it runs
 * on. create copies the activity into a fresh instance. invoke runs that instance's body at once,
 * because the body never suspends.
 */
package com.bravivan.miaowu.mvvm.view.activity;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/* compiled from: TagActivity.kt */
@DebugMetadata(c = "com.bravivan.miaowu.mvvm.view.activity.TagActivity$initData$1$1$1", f = "TagActivity.kt", l = {}, m = "invokeSuspend")
public final class TagInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TagActivity activity;

    public TagInitCoroutine(TagActivity tagActivity, Continuation<? super TagInitCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = tagActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TagInitCoroutine(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TagInitCoroutine tagInitCoroutine = (TagInitCoroutine) (Continuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        tagInitCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the result passed in carries an exception, it is rethrown here and refreshList is not
        // called.
        ResultKt.throwOnFailure(obj);
        TagActivity tagActivity = this.activity;
        // Any exception thrown by refreshList propagates out of invokeSuspend to the scope that
        // launched this body.
        tagActivity.refreshList();
        return Unit.INSTANCE;
    }
}
