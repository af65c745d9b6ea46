/*
 * Runs as a coroutine body that removes one focus tag. It deletes the tag's row through the
 * focus-type DAO of the Room database, and clears the app-wide current focus tag when that tag is
 * the one removed. It then posts event 1005 carrying the tag's name on the default EventBus and
 * finishes the tag-editing activity. The tag and the activity are captured by the constructor and
 * copied into each new instance that invoke or create builds.
 */
package com.bravivan.miaowu.mvvm.view.activity;

import android.app.Activity;

import com.bravivan.miaowu.app.focus.FocusUtils;
import com.bravivan.miaowu.app.room.AppDatabase;
import com.bravivan.miaowu.mvvm.model.bean.FocusTypeBean;

import kotlin.ResultKt;

import kotlin.Unit;

import app.dao.FocusTypeDao;

import com.melvitix.tools.event.BaseEvent;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.ui.MutableValueLiveData;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

@DebugMetadata(c = "com.bravivan.miaowu.mvvm.view.activity.TagEditActivity$onClick$3$1$1$1$1", f = "TagEditActivity.kt", l = {}, m = "invokeSuspend")
public final class DeleteFocusTypeContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TagEditActivity activity;
    public final FocusTypeBean focusType;

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows if the resumed result carries a failure. The body has no suspension points, so
        // it runs straight through once.
        ResultKt.throwOnFailure($result);
        AppDatabase instance = AppDatabase.db;
        // A null database means it was never set up, so the method throws instead of touching any
        // tag.
        if (instance != null) {
            FocusTypeDao focusTypeDao = instance.focusTypeDao();
            // 删除标签
            FocusTypeBean focusTypeBean = this.focusType;
            Activity activity = this.activity;
            focusTypeDao.delete(focusTypeBean);
            // 清除专注标签
            MutableValueLiveData<FocusTypeBean> type = FocusUtils.INSTANCE.getFocusType();
            FocusTypeBean value = type.getValue();
            // Compares ids null-safely. With no current tag the left side is null, so the shared
            // tag is cleared only when the two ids are equal.
            if (Intrinsics.areEqual(value == null ? null : value.getId(), focusTypeBean.getId())) {
                type.post(null);
            }
            EventBus.getDefault().post(new BaseEvent<>(1005, focusTypeBean.getName()));
            activity.finish();
            return Unit.INSTANCE;
        }
        // This call always throws, so the throw null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("db");
        throw null;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Continuation continuation2 = (Continuation) o1;
        DeleteFocusTypeContinuation lambda = new DeleteFocusTypeContinuation(this.focusType, this.activity, continuation2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    public DeleteFocusTypeContinuation(FocusTypeBean focusTypeBean, TagEditActivity tagEditActivity, Continuation<? super DeleteFocusTypeContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.focusType = focusTypeBean;
        this.activity = tagEditActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteFocusTypeContinuation(this.focusType, this.activity, (Continuation) continuation);
    }
}
