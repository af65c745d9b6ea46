/*
 * Main-thread step of showing a failed focus session. It receives the activity, the focus type
 * looked up from the database (possibly null) and the whole minutes. With these it fills the chart
 * section of the binding with the type icon, the type name and the minute count, then switches
 * view visibilities to the failed state. It is created by SaveFocusCoroutine and never suspends,
 * so invokeSuspend runs straight through once.
 */
package com.bravivan.miaowu.mvvm.view.activity;

import android.widget.ImageView;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;

import com.bravivan.miaowu.R;
import com.bravivan.miaowu.mvvm.model.bean.FocusTypeBean;

import kotlin.coroutines.Continuation;

import java.util.Objects;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.bravivan.miaowu.mvvm.view.activity.FocusFailActivity$init$1$1$1", f = "FocusFailActivity.kt", l = {}, m = "invokeSuspend")
public final class FocusFailUiUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FocusFailActivity activity;
    public final FocusTypeBean focusType;
    public final int minutes;

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, before any view is touched.
        ResultKt.throwOnFailure(obj);
        
        // 更新焦点类型图标
        ImageView imageView = this.activity.inflateBinding().chartView.ivFocusType;
        // A null type falls back to the type-0 mipmap icon; otherwise the type resolves its own
        // icon against the activity.
        int iconRes = this.focusType == null 
            ? R.mipmap.icon_focus_type_0 
            : this.focusType.getIcon(Objects.requireNonNull(this.activity));
        imageView.setImageResource(iconRes);
        
        // 更新焦点类型名称
        FocusTypeBean type = this.focusType;
        String name = type == null ? null : type.getName();
        // Covers both a null type and a type whose name is null, so the text view always receives
        // a non-null string.
        if (name == null) {
            name = "默认";
        }
        this.activity.inflateBinding().chartView.tvFocusType.setText(name);
        
        // 8 is View.GONE and 0 is View.VISIBLE. The coin group, the time group and the content
        // view are hidden, and the fail label is shown.
        this.activity.inflateBinding().chartView.gCoin.setVisibility(8);
        
        // 设置时间
        this.activity.inflateBinding().chartView.tvTime.setText(String.valueOf(this.minutes));
        this.activity.inflateBinding().chartView.tvFail.setVisibility(0);
        this.activity.inflateBinding().chartView.gTime.setVisibility(8);
        this.activity.inflateBinding().content.setVisibility(8);
        
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create builds a fresh copy bound to the given continuation, so each invocation runs on
        // its own instance.
        return ((FocusFailUiUpdater) (Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public FocusFailUiUpdater(FocusFailActivity focusFailActivity, FocusTypeBean focusTypeBean, int minutes, Continuation<? super FocusFailUiUpdater> continuation) {
        super(2, (Continuation) continuation);
        this.activity = focusFailActivity;
        this.focusType = focusTypeBean;
        this.minutes = minutes;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FocusFailUiUpdater(this.activity, this.focusType, this.minutes, (Continuation) continuation);
    }
}
