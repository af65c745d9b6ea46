package com.bravivan.miaowu.mvvm.view.activity;

import app.engine.k1_2;

import com.bravivan.miaowu.mvvm.model.bean.WhiteNoiseBean;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.Objects;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import m4.i_2;

import app.share.dialog.WhiteNoiseDialog;

/* compiled from: FocusingActivity.kt */
@DebugMetadata(c = "com.bravivan.miaowu.mvvm.view.activity.FocusingActivity$onClick$3$1$1$1$2$1$1$1$3", f = "FocusingActivity.kt", l = {}, m = "invokeSuspend")
public final class RemoveWhiteNoiseCoroutine extends h4.h_2 implements Function2 {

    // Removes from the dialog's adapter the first entry whose id matches bean's id.
    public final WhiteNoiseDialog dialog;

    public final WhiteNoiseBean bean;

    public RemoveWhiteNoiseCoroutine(WhiteNoiseDialog whiteNoiseDialog, WhiteNoiseBean whiteNoiseBean, Continuation<? super RemoveWhiteNoiseCoroutine> continuation) {
        super(continuation);
        this.dialog = whiteNoiseDialog;
        this.bean = whiteNoiseBean;
    }

    @Override
    public final Continuation<Unit> a(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RemoveWhiteNoiseCoroutine(this.dialog, this.bean, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RemoveWhiteNoiseCoroutine removeWhiteNoiseCoroutine = (RemoveWhiteNoiseCoroutine) (Continuation) a((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        removeWhiteNoiseCoroutine.i(unit);
        return unit;
    }

    @Override
    public final Object i(Object obj) {
        k1_2.s(obj);
        WhiteNoiseDialog whiteNoiseDialog = this.dialog;
        WhiteNoiseBean whiteNoiseBean = this.bean;
        // A null dialog throws NullPointerException here, before bean is checked.
        Objects.requireNonNull(whiteNoiseDialog);
        i_2.e(whiteNoiseBean, "bean");
        int size = whiteNoiseDialog.getAdapter().d.size();
        // Entries are matched by getId, not by object identity. Only the first match is removed.
        // With no match, the list stays unchanged.
        for (int index = 0; index < size; index++) {
            if (i_2.a(((WhiteNoiseBean) whiteNoiseDialog.getAdapter().d.get(index)).getId(), whiteNoiseBean.getId())) {
                // Returning right after removal keeps the size read before the loop valid.
                whiteNoiseDialog.getAdapter().v(index);
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
