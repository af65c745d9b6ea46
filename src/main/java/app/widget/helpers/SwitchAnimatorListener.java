/*
 * Listener for a switch's toggle animation. When the animation starts, it marks the switch as
 * animating and calls VibratorUtils.vibrate(10). When it ends, it clears that flag and passes the
 * switch's checked value to the optional change listener.
 */
package app.widget.helpers;

import android.animation.Animator;

import kotlin.Unit;

import com.melvitix.tools.utils.VibratorUtils;
import com.bravivan.miaowu.mvvm.view.widget.SwitchView;

import kotlin.jvm.functions.Function1;

public final class SwitchAnimatorListener implements Animator.AnimatorListener {

    public final SwitchView switchView;

    public SwitchAnimatorListener(SwitchView switchView) {
        this.switchView = switchView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switchView.animating = true;
        VibratorUtils.INSTANCE.vibrate(10);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Animator also calls onAnimationEnd after a cancel, so the animating flag is cleared in
        // that case too.
        switchView.animating = false;
        Function1<Boolean, Unit> onCheckedChangeListener = switchView.getOnCheckedChangeListener();
        if (onCheckedChangeListener != null) {
            // The listener gets checked as read when the animation ends, not its value when the
            // animation started.
            onCheckedChangeListener.invoke(switchView.checked);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

}
