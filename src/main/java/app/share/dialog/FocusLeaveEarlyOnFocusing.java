/*
 * Coroutine body launched by FocusLeaveEarlyDialog.onFocusing; it captures the dialog and the
 * elapsed value and calls updateDuration once. It never suspends, so a single invokeSuspend call
 * completes it and returns Unit.
 */
package app.share.dialog;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

/**
 * The field named duration holds the elapsed value passed to onFocusing, not the session's total
 * duration.
 */
@DebugMetadata(c = "com.bravivan.miaowu.mvvm.view.dialog.FocusLeaveEarlyDialog$onFocusing$1", f = "FocusLeaveEarlyDialog.kt", l = {}, m = "invokeSuspend")
public final class FocusLeaveEarlyOnFocusing extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FocusLeaveEarlyDialog dialog;
    public final long duration;

    public FocusLeaveEarlyOnFocusing(FocusLeaveEarlyDialog focusLeaveEarlyDialog, long elapsed, Continuation<? super FocusLeaveEarlyOnFocusing> continuation) {
        super(2, (Continuation) continuation);
        this.dialog = focusLeaveEarlyDialog;
        this.duration = elapsed;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FocusLeaveEarlyOnFocusing(this.dialog, this.duration, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scopeObj, Object continuationObj) {
        CoroutineScope coroutineScope = (CoroutineScope) scopeObj;
        Continuation continuation = (Continuation) continuationObj;
        // Each invocation builds a fresh instance bound to the given continuation, so one launch
        // never shares state with another.
        return new FocusLeaveEarlyOnFocusing(this.dialog, this.duration, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure passed in as the resume value before touching the dialog.
        ResultKt.throwOnFailure(result);
        FocusLeaveEarlyDialog focusLeaveEarlyDialog = this.dialog;
        focusLeaveEarlyDialog.updateDuration(this.duration);
        return Unit.INSTANCE;
    }
}
