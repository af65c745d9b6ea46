/*
 * Shared Transition that hands the result's drawable straight to the target. A SuccessResult goes
 * to onSuccess and an ErrorResult goes to onError. Any other ImageResult type leaves the target
 * unchanged. toString returns a fixed class-name string.
 */
package transition;

import request.ErrorResult;
import request.ImageResult;
import request.SuccessResult;

/**
 * A [Transition] implementation that sets the drawable on the target without animation.
 */
public final class NoneTransition implements Transition {

    public static final NoneTransition INSTANCE = new NoneTransition();

    @Override
    public final void a(TransitionTarget target, ImageResult result) {
        if (result instanceof SuccessResult) {
            target.onSuccess(((SuccessResult) result).getDrawable());
        } else if (result instanceof ErrorResult) {
            target.onError(((ErrorResult) result).getDrawable());
        }
    }

    @Override
    public final String toString() {
        return "coil.transition.NoneTransition";
    }
}
