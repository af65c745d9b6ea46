package com.bravivan.miaowu.mvvm.view.activity;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.bravivan.miaowu.mvvm.model.bean.WhiteNoiseBean;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.Objects;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;

import app.share.dialog.WhiteNoiseDialog;

/* compiled from: FocusingActivity.kt */
@DebugMetadata(c = "com.bravivan.miaowu.mvvm.view.activity.FocusingActivity$onClick$3$1$1$1$2$1$1$1$3", f = "FocusingActivity.kt", l = {}, m = "invokeSuspend")
public final class RemoveWhiteNoiseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // Selects in the dialog's adapter the first entry whose id matches bean's id, as a tap would.
    public final WhiteNoiseDialog dialog;

    public final WhiteNoiseBean bean;

    public RemoveWhiteNoiseCoroutine(WhiteNoiseDialog whiteNoiseDialog, WhiteNoiseBean whiteNoiseBean, Continuation<? super RemoveWhiteNoiseCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.dialog = whiteNoiseDialog;
        this.bean = whiteNoiseBean;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RemoveWhiteNoiseCoroutine(this.dialog, this.bean, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RemoveWhiteNoiseCoroutine removeWhiteNoiseCoroutine = (RemoveWhiteNoiseCoroutine) (Continuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        removeWhiteNoiseCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        WhiteNoiseDialog whiteNoiseDialog = this.dialog;
        WhiteNoiseBean whiteNoiseBean = this.bean;
        // A null dialog throws NullPointerException here, before bean is checked.
        Objects.requireNonNull(whiteNoiseDialog);
        Intrinsics.checkNotNullParameter(whiteNoiseBean, "bean");
        int size = whiteNoiseDialog.getAdapter().data.size();
        // Entries are matched by getId, not by object identity. Only the first match is selected.
        // With no match, the selection stays unchanged.
        for (int index = 0; index < size; index++) {
            if (Intrinsics.areEqual(((WhiteNoiseBean) whiteNoiseDialog.getAdapter().data.get(index)).getId(), whiteNoiseBean.getId())) {
                // Selecting runs the dialog's matcher, which wears the noise that was just bought.
                whiteNoiseDialog.getAdapter().selectItem(index);
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
