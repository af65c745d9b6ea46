/*
 * Background step of showing a failed focus session, launched by FocusFailActivity on the IO
 * dispatcher. It inserts the focus record through FocusUtils, looks up the record's focus type in
 * the database and converts the duration to whole minutes. It then launches FocusFailUiUpdater on
 * the main dispatcher as a child of its own scope, so the view changes run on the UI thread. The
 * scope field receives the coroutine's receiver in create, before invokeSuspend runs.
 */
package com.bravivan.miaowu.mvvm.view.activity;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.ResultKt;

import kotlin.Unit;

import com.bravivan.miaowu.app.focus.FocusUtils;
import com.bravivan.miaowu.app.room.AppDatabase;
import com.bravivan.miaowu.mvvm.model.bean.FocusBean;
import com.bravivan.miaowu.mvvm.model.bean.FocusTypeBean;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;


import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.bravivan.miaowu.mvvm.view.activity.FocusFailActivity$init$1$1", f = "FocusFailActivity.kt", l = {}, m = "invokeSuspend")
public final class SaveFocusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // The CoroutineScope receiver, set by create; the UI launch below uses it, so that job is
    // cancelled along with this coroutine.
    public Object scope;
    public final FocusBean focusBean;
    public final FocusFailActivity activity;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        
        // 保存专注记录
        FocusUtils.INSTANCE.insertFocus(this.focusBean);
        
        // 查询专注类型
        AppDatabase db = AppDatabase.db;
        // The database is a late-initialized static property. Reading it before it is set throws
        // UninitializedPropertyAccessException rather than continuing with null.
        if (db == null) {
            Intrinsics.throwUninitializedPropertyAccessException("db");
            throw null;
        }
        FocusTypeBean focusType = db.focusTypeDao().getById(this.focusBean.getFocusType());
        
        // 计算分钟数
        float seconds = this.focusBean.getDuration() / 1000.0f;
        // Duration is handled as milliseconds. For example, 150000 gives 150.0 seconds and 2.5
        // minutes, and the int cast truncates that to 2; a session under one minute shows 0.
        int minutes = (int) (seconds / 60.0f);
        
        // 更新UI
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Launched in this coroutine's own scope, so the UI job is its child, and the main
        // dispatcher moves the view changes to the UI thread.
        BuildersKt.launch(coroutineScope, 
            Dispatchers.getMain(), CoroutineStart.DEFAULT, 
            new FocusFailUiUpdater(this.activity, focusType, minutes, null));
        
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke always builds a fresh instance through create, so the scope field is set on that
        // copy before it runs.
        return ((SaveFocusCoroutine) (Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public SaveFocusCoroutine(FocusBean focusBean, FocusFailActivity focusFailActivity, Continuation<? super SaveFocusCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.focusBean = focusBean;
        this.activity = focusFailActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SaveFocusCoroutine saveFocusCoroutine = new SaveFocusCoroutine(this.focusBean, this.activity, (Continuation) continuation);
        saveFocusCoroutine.scope = obj;
        return (Continuation<Unit>) (Continuation) saveFocusCoroutine;
    }
}
