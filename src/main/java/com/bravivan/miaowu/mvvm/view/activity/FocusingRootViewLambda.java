/*
 * A no-argument function object that returns the topmost view of a FocusingActivity's window,
 * reached through the window's decor view. The view is looked up again on every call and checked
 * for null before it is returned.
 */
package com.bravivan.miaowu.mvvm.view.activity;

import android.view.View;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class FocusingRootViewLambda extends Lambda implements Function0 {

    public final FocusingActivity activity;

    public FocusingRootViewLambda(FocusingActivity focusingActivity) {
        super(0);
        this.activity = focusingActivity;
    }

    @Override
    public final Object invoke() {
        View rootView = this.activity.getWindow().getDecorView().getRootView();
        Intrinsics.checkNotNullExpressionValue(rootView, "window.decorView.rootView");
        return rootView;
    }
}
