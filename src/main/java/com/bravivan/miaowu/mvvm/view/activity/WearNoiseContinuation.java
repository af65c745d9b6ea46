/*
 * Runs as a coroutine body that puts on a white noise and then starts focus setup. It sets wore to
 * 1 and stores the captured wear time on the chosen noise, and sets wore to 0 on the previously
 * worn noise when there is one. Each of these is saved through the DAO. It then launches
 * StartFocusContinuation on the main dispatcher in the coroutine scope it was invoked with. That
 * scope reaches the body through the scope field, which invoke and create set before the body
 * runs.
 */
package com.bravivan.miaowu.mvvm.view.activity;

import com.bravivan.miaowu.mvvm.model.bean.WhiteNoiseBean;

import kotlin.ResultKt;

import kotlin.Unit;

import app.dao.WhiteNoiseDao;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.bravivan.miaowu.mvvm.view.activity.FocusingActivity$onClick$3$1$1$1$3", f = "FocusingActivity.kt", l = {}, m = "invokeSuspend")
public final class WearNoiseContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FocusingActivity activity;
    public final WhiteNoiseBean noise;
    // Holds the CoroutineScope receiver. It stays null until invoke or create assigns it, and it
    // must be set before invokeSuspend runs, since the follow-up launch uses it.
    public Object scope;
    public final WhiteNoiseDao repository;
    public final WhiteNoiseBean previousNoise;
    public final long wearTime;

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // 更新当前白噪音佩戴状态
        WhiteNoiseBean noise = this.noise;
        // A wore value of 1 marks the noise as worn; 0 marks it as taken off. The chosen noise is
        // saved before the previous one is cleared.
        noise.setWore(1);
        noise.setWearTime(this.wearTime);
        this.repository.update(noise);
        // 脱下之前佩戴的白噪音
        if (this.previousNoise != null) {
            WhiteNoiseDao whiteNoiseDao = this.repository;
            this.previousNoise.setWore(0);
            whiteNoiseDao.update(this.previousNoise);
        }
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Launches only after both DAO updates have returned. The follow-up runs on the main
        // dispatcher, and launch does not wait for it.
        BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new StartFocusContinuation(this.activity, null));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Unlike a plain run, this keeps the first argument as the scope and returns whatever the
        // body returns.
        CoroutineScope coroutineScope2 = (CoroutineScope) o;
        Continuation continuation2 = (Continuation) o1;
        WearNoiseContinuation lambda = new WearNoiseContinuation(
                this.noise,
                this.previousNoise,
                this.wearTime,
                this.repository,
                this.activity,
                continuation2
        );
        lambda.scope = coroutineScope2;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    public WearNoiseContinuation(WhiteNoiseBean noise, WhiteNoiseBean previousNoise, long wearTime, WhiteNoiseDao repository, FocusingActivity focusingActivity, Continuation<? super WearNoiseContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.noise = noise;
        this.previousNoise = previousNoise;
        this.wearTime = wearTime;
        this.repository = repository;
        this.activity = focusingActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        WearNoiseContinuation lambda = new WearNoiseContinuation(
                this.noise,
                this.previousNoise,
                this.wearTime,
                this.repository,
                this.activity,
                (Continuation) continuation
        );
        // Stores the first argument as the scope so that a body started through create can launch
        // its follow-up.
        lambda.scope = obj;
        return (Continuation<Unit>) (Continuation) lambda;
    }
}
