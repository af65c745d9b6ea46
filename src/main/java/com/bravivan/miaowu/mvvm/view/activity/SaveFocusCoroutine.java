package com.bravivan.miaowu.mvvm.view.activity;

import app.coroutine2.CoroutineDispatchers;
import app.coroutine2.CoroutineScope;
import async.SchedulerDispatcher;

import common.Utils;

import lang.Unit;

import com.bravivan.miaowu.app.focus.FocusUtils;
import com.bravivan.miaowu.app.room.AppDatabase;
import com.bravivan.miaowu.mvvm.model.bean.FocusBean;
import com.bravivan.miaowu.mvvm.model.bean.FocusTypeBean;

import continuation.Continuation;

import coroutine.CoroutineExtKt;

import dispatch.MainDispatcher;

import functions.BiFunction;

import runtime.NullSafety;

import suspend.DebugMetadata;
import app.coroutine.LambdaContinuation;

@DebugMetadata(c = "com.bravivan.miaowu.mvvm.view.activity.FocusFailActivity$init$1$1", f = "FocusFailActivity.kt", l = {}, m = "invokeSuspend")
public final class SaveFocusCoroutine extends LambdaContinuation implements BiFunction {

    public Object scope;
    public final FocusBean focusBean;
    public final FocusFailActivity activity;

    @Override
    public final Object invokeSuspend(Object obj) {
        Utils.throwOnFailure(obj);
        // The scope is set by create(). It is needed here so the UI update is launched as a child
        // of this coroutine.
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        
        // 保存专注记录
        FocusUtils.INSTANCE.insertFocus(this.focusBean);
        
        // 查询专注类型
        AppDatabase db = AppDatabase.instance;
        // AppDatabase.instance must be assigned before this runs. Otherwise an
        // uninitialized-property error is thrown after the record has already been inserted.
        if (db == null) {
            NullSafety.throwUninitializedProperty("db");
            throw null;
        }
        // The UI updater accepts a null type and falls back to the default icon and name.
        FocusTypeBean focusType = db.focusTimeDao().findFocusType(this.focusBean.getFocusType());
        
        // 计算分钟数
        float seconds = this.focusBean.getDuration() / 1000.0f;
        int minutes = (int) (seconds / 60.0f);
        
        // 更新UI
        SchedulerDispatcher dispatcher = CoroutineDispatchers.DEFAULT;
        // View changes must happen on the main dispatcher, so they are launched there with the
        // precomputed values.
        CoroutineExtKt.launch(coroutineScope, 
            MainDispatcher.INSTANCE, 
            new FocusFailUiUpdater(this.activity, focusType, minutes, null), 
            2);
        
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a fresh instance through create(), so the scope is never shared
        // between runs.
        return ((SaveFocusCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public SaveFocusCoroutine(FocusBean focusBean, FocusFailActivity focusFailActivity, Continuation<? super SaveFocusCoroutine> continuation) {
        super(continuation);
        this.focusBean = focusBean;
        this.activity = focusFailActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SaveFocusCoroutine saveFocusCoroutine = new SaveFocusCoroutine(this.focusBean, this.activity, (Continuation) continuation);
        // invokeSuspend reads this scope to launch the UI step.
        saveFocusCoroutine.scope = obj;
        return (Continuation<Unit>) (Continuation) saveFocusCoroutine;
    }
}
