/*
 * A no-argument function object that returns the root ConstraintLayout of a FocusSuccessActivity's
 * binding. It reads the binding from the activity each time it is invoked and checks the result
 * for null before returning it.
 */
package com.bravivan.miaowu.mvvm.view.activity;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class FocusSuccessRootViewLambda extends Lambda implements Function0 {

    public final FocusSuccessActivity activity;

    public FocusSuccessRootViewLambda(FocusSuccessActivity focusSuccessActivity) {
        super(0);
        this.activity = focusSuccessActivity;
    }

    @Override
    public final Object invoke() {
        ConstraintLayout constraintLayout = this.activity.inflateBinding().root;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
        return constraintLayout;
    }
}
