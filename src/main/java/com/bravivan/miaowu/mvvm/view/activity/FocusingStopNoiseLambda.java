/*
 * A no-argument callback that moves playback from the CatFocusStartSpine it was built with to the
 * spine held by FocusingActivity.boneFactory. It keeps no state beyond those two references and
 * returns Unit.
 */
package com.bravivan.miaowu.mvvm.view.activity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.bravivan.miaowu.mvvm.view.widget.spine.cat.focus.CatFocusStartSpine;
import com.bravivan.miaowu.mvvm.view.widget.spine.Spine;

public final class FocusingStopNoiseLambda extends Lambda implements Function0 {

    public final CatFocusStartSpine spine;

    public final FocusingActivity activity;

    /**
     * Both references are captured when the callback is built, so the callback acts on this spine
     * and activity whenever it is later run.
     */
    public FocusingStopNoiseLambda(CatFocusStartSpine catBoringSpine, FocusingActivity focusingActivity) {
        super(0);
        this.spine = catBoringSpine;
        this.activity = focusingActivity;
    }

    @Override
    public final Object invoke() {
        // The spine is turned off first, then the spine taken from activity.boneFactory is
        // turned on.
        this.spine.setPlaying(false);
        ((Spine) this.activity.boneFactory.getValue()).setPlaying(true);
        return Unit.INSTANCE;
    }
}
