/*
 * Chains a second animation: when the first ends, the view is scaled back to full size over 400 ms
 * with a strong overshoot (tension 4). The start, cancel and repeat callbacks do nothing, so a
 * cancelled animation never scales back.
 */
package app.user;

import android.animation.Animator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

public final class ScaleUpAnimatorListener implements Animator.AnimatorListener {

    public final View view;

    public ScaleUpAnimatorListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Clearing the listener keeps any listener left on the view's animator, this one included,
        // from firing again when the scale-up ends.
        view.animate().scaleX(1.0F).scaleY(1.0F).setInterpolator(new OvershootInterpolator(4.0F)).setDuration(400L).setListener(null).start();
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}
