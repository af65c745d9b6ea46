/*
 * Runs as a coroutine body that stamps the show record held in the captured map with the current
 * wall-clock time as its wear time. It then saves that record through the show DAO of the app
 * database. Both invoke and create copy the map into a fresh instance before the body runs.
 */
package com.bravivan.miaowu.mvvm.view.activity;

import com.bravivan.miaowu.app.room.AppDatabase;
import com.bravivan.miaowu.mvvm.model.bean.ShowDaoMap;

import app.engine.k1_2;

import c4.Unit;

import f4.Continuation;

import app.coroutine.DebugMetadata;
import app.coroutine.SuspendLambda;

import l4.Function2;

import m4.Intrinsics;

@DebugMetadata(c = "com.bravivan.miaowu.mvvm.view.activity.ShowActivity$setListeners$2$1$1", f = "ShowActivity.kt", l = {}, m = "invokeSuspend")
public final class ShowWearTimeContinuation extends SuspendLambda implements Function2 {
    public final ShowDaoMap showMap;

    @Override
    public final Object invokeSuspend(Object obj) {
        k1_2.s(obj);

        // 更新佩戴时间
        this.showMap.getShow().setWearTime(System.currentTimeMillis());
        AppDatabase instance = AppDatabase.instance;
        // With no database instance the body throws instead of saving, but the in-memory wear time
        // has already been changed by then.
        if (instance != null) {
            instance.showDao().update(this.showMap.getShow());
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("db");
        throw null;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Continuation continuation2 = (Continuation) o1;
        ShowWearTimeContinuation lambda = new ShowWearTimeContinuation(this.showMap, continuation2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    public ShowWearTimeContinuation(ShowDaoMap showDaoMap, Continuation<? super ShowWearTimeContinuation> continuation) {
        super(continuation);
        this.showMap = showDaoMap;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowWearTimeContinuation(this.showMap, (Continuation) continuation);
    }
}
