package com.bravivan.miaowu.mvvm.view.activity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.spine.cat2.CatBoringSpine;
import app.spine.BoneFactory;

public final class FocusingStopNoiseLambda extends Lambda implements Function0 {

    public final CatBoringSpine spine;

    public final FocusingActivity activity;

    public FocusingStopNoiseLambda(CatBoringSpine catBoringSpine, FocusingActivity focusingActivity) {
        super(0);
        this.spine = catBoringSpine;
        this.activity = focusingActivity;
    }

    @Override
    public final Object invoke() {
        // The spine is turned off first, then the BoneFactory taken from activity.boneFactory is
        // turned on.
        this.spine.setActive(false);
        ((BoneFactory) this.activity.boneFactory.getValue()).setActive(true);
        return Unit.INSTANCE;
    }
}
