package com.bravivan.miaowu.mvvm.view.activity;

import android.widget.ImageView;

import app.coroutine2.CoroutineScope;

import common.Utils;

import lang.Unit;

import com.bravivan.miaowu.R;
import com.bravivan.miaowu.mvvm.model.bean.FocusTypeBean;

import continuation.Continuation;

import java.util.Objects;

import functions.BiFunction;

import suspend.DebugMetadata;
import app.coroutine.LambdaContinuation;

@DebugMetadata(c = "com.bravivan.miaowu.mvvm.view.activity.FocusFailActivity$init$1$1$1", f = "FocusFailActivity.kt", l = {}, m = "invokeSuspend")
public final class FocusFailUiUpdater extends LambdaContinuation implements BiFunction {

    public final FocusFailActivity activity;
    public final FocusTypeBean focusType;
    public final int minutes;

    @Override
    public final Object invokeSuspend(Object obj) {
        Utils.throwOnFailure(obj);
        
        // 更新焦点类型图标
        ImageView imageView = this.activity.inflateBinding().chartView.focusTypeImageView;
        // A null type falls back to icon_focus_type_0. getIcon needs the activity as a Context to
        // resolve the icon.
        int iconRes = this.focusType == null 
            ? R.mipmap.icon_focus_type_0 
            : this.focusType.getIcon(Objects.requireNonNull(this.activity));
        imageView.setImageResource(iconRes);
        
        // 更新焦点类型名称
        FocusTypeBean type = this.focusType;
        String name = type == null ? null : type.getName();
        // The fixed default label is used when the type or its name is null.
        if (name == null) {
            name = "默认";
        }
        this.activity.inflateBinding().chartView.focusTypeTextView.setText(name);
        
        // 8 is View.GONE and 0 is View.VISIBLE. The coin group is hidden for this screen.
        this.activity.inflateBinding().chartView.coinGroup.setVisibility(8);
        
        // 设置时间
        this.activity.inflateBinding().chartView.timeTextView.setText(String.valueOf(this.minutes));
        // The fail label is shown, while the time group and the content block are hidden.
        this.activity.inflateBinding().chartView.failTextView.setVisibility(0);
        this.activity.inflateBinding().chartView.timeGroup.setVisibility(8);
        this.activity.inflateBinding().content.setVisibility(8);
        
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FocusFailUiUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public FocusFailUiUpdater(FocusFailActivity focusFailActivity, FocusTypeBean focusTypeBean, int minutes, Continuation<? super FocusFailUiUpdater> continuation) {
        super(continuation);
        this.activity = focusFailActivity;
        this.focusType = focusTypeBean;
        this.minutes = minutes;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Only the captured fields are copied. The scope is not stored because this step launches
        // nothing.
        return (Continuation<Unit>) (Continuation) new FocusFailUiUpdater(this.activity, this.focusType, this.minutes, (Continuation) continuation);
    }
}
