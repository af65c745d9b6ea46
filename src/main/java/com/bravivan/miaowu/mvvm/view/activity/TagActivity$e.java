package com.bravivan.miaowu.mvvm.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import kotlin.Unit;

import com.melvitix.tools.utils.ActivityUtils;
import com.bravivan.miaowu.mvvm.model.bean.FocusTypeBean;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Lambda;

import m4.i_2;

import app.binding.ImageTextBinding;

/* compiled from: TagActivity.kt */
public final class TagActivity$e extends Lambda<Unit> implements Function4<View, ImageTextBinding, FocusTypeBean, Integer, Unit> {

    /**
     * Item click handler for tag rows. The view and position arguments are unused apart from
     * unboxing.
     */
    public static final TagActivity$e INSTANCE = new TagActivity$e();

    public TagActivity$e() {
        super(4);
    }

    @Override
    public final Unit invoke(View view, ImageTextBinding imageTextBinding, FocusTypeBean focusTypeBean, Integer num) {
        FocusTypeBean focusTypeBean2 = focusTypeBean;
        num.intValue();
        i_2.e(imageTextBinding, "binding");
        i_2.e(focusTypeBean2, "data");
        Long id = focusTypeBean2.getId();
        // An item whose id is exactly 0 opens nothing. A null id still opens TagEditActivity with
        // the bean under the key "bean".
        if (id == null || id.longValue() != 0) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("bean", focusTypeBean2);
            ActivityUtils activityUtils = ActivityUtils.INSTANCE;
            Context currentActivity = activityUtils.getCurrentActivity();
            // With no current activity, the click is dropped without starting anything.
            if (currentActivity != null) {
                Intent intent = new Intent(currentActivity, TagEditActivity.class);
                intent.putExtras(bundle);
                currentActivity.startActivity(intent);
            }
        }
        return Unit.INSTANCE;
    }
}
