/*
 * A coroutine body that writes a white-noise purchase to the database and then updates the dialog
 * showing the list. All DAO writes run on whichever dispatcher launched this body. Only after
 * those writes return does it post RemoveWhiteNoiseCoroutine to the main dispatcher in the given
 * lifecycle scope. create and invoke make a fresh instance holding the same captured values, so
 * each run starts from these six fields.
 */
package com.bravivan.miaowu.mvvm.view.activity;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.bravivan.miaowu.mvvm.model.bean.WhiteNoiseBean;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.dao.WhiteNoiseDao;

import app.share.dialog.WhiteNoiseDialog;

/* compiled from: FocusingActivity.kt */
@DebugMetadata(c = "com.bravivan.miaowu.mvvm.view.activity.FocusingActivity$onClick$3$1$1$1$2$1$1$1", f = "FocusingActivity.kt", l = {}, m = "invokeSuspend")
public final class GainWhiteNoiseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // Marks bean as gained and worn at time, and clears the worn flag on previousBean when there
    // is one. It then starts RemoveWhiteNoiseCoroutine to select bean in the dialog list.
    public final WhiteNoiseBean bean;

    // The item worn before this one, or null when there is none; when it is null only bean is
    // written.
    public final WhiteNoiseBean previousBean;
    // The selection step is launched in this scope. As a LifecycleCoroutineScope, it is cancelled
    // when its lifecycle is destroyed.
    public final LifecycleCoroutineScope scope;

    // A single timestamp used for both the gain time and the wear time, so the two always match
    // for this purchase.
    public final long time;

    public final WhiteNoiseDao dao;

    public final WhiteNoiseDialog dialog;

    public GainWhiteNoiseCoroutine(WhiteNoiseBean whiteNoiseBean, WhiteNoiseBean whiteNoiseBean2, LifecycleCoroutineScope scope, long time, WhiteNoiseDao whiteNoiseDao, WhiteNoiseDialog whiteNoiseDialog, Continuation<? super GainWhiteNoiseCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.bean = whiteNoiseBean;
        this.previousBean = whiteNoiseBean2;
        this.scope = scope;
        this.time = time;
        this.dao = whiteNoiseDao;
        this.dialog = whiteNoiseDialog;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies every captured value into a new instance. The scope argument passed to create is
        // not stored, because this body never reads it.
        return (Continuation<Unit>) (Continuation) new GainWhiteNoiseCoroutine(this.bean, this.previousBean, this.scope, this.time, this.dao, this.dialog, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        WhiteNoiseBean whiteNoiseBean = this.bean;
        long gainTime = this.time;
        WhiteNoiseDao whiteNoiseDao = this.dao;
        // For example, with time t this sets gained and wore to 1 and gainTime and wearTime to t,
        // then stores all four with one update call.
        whiteNoiseBean.setGained(1);
        whiteNoiseBean.setGainTime(gainTime);
        whiteNoiseBean.setWore(1);
        whiteNoiseBean.setWearTime(gainTime);
        whiteNoiseDao.update(whiteNoiseBean);
        WhiteNoiseBean whiteNoiseBean2 = this.previousBean;
        if (whiteNoiseBean2 != null) {
            WhiteNoiseDao whiteNoiseDao2 = this.dao;
            whiteNoiseBean2.setWore(0);
            whiteNoiseDao2.update(whiteNoiseBean2);
        }
        // The main dispatcher is used because the dialog's adapter is touched there. Launching
        // here guarantees that both rows are already written before the selection starts.
        BuildersKt.launch(this.scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new RemoveWhiteNoiseCoroutine(this.dialog, this.bean, null));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance through create and runs its body at once. The body contains no
        // suspension points, so it finishes within this call.
        GainWhiteNoiseCoroutine gainWhiteNoiseCoroutine = (GainWhiteNoiseCoroutine) (Continuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        gainWhiteNoiseCoroutine.invokeSuspend(unit);
        return unit;
    }
}
