/*
 * Applies the worn white noise on the focusing screen: it sets the bean's icon on the white-noise
 * image view and starts playing its sound. WhiteNoiseInitCoroutine launches this on the main
 * dispatcher and only with a non-null bean. The body does not suspend, so invoke runs it to
 * completion at once.
 */
package app.coroutines;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.bravivan.miaowu.app.focus.SoundPoolUtils;
import com.bravivan.miaowu.mvvm.model.bean.WhiteNoiseBean;
import com.bravivan.miaowu.mvvm.view.activity.FocusingActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bravivan.miaowu.mvvm.view.activity.FocusingActivity$initWhiteNoise$1$1$1$1", f = "FocusingActivity.kt", l = {}, m = "invokeSuspend")
public final class ApplyWhiteNoiseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FocusingActivity $this_run;
    // Dereferenced without a null check in invokeSuspend, so it must be non-null.
    public final WhiteNoiseBean $it;

    public ApplyWhiteNoiseCoroutine(FocusingActivity focusingActivity, WhiteNoiseBean whiteNoiseBean, Continuation<? super ApplyWhiteNoiseCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$this_run = focusingActivity;
        this.$it = whiteNoiseBean;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ApplyWhiteNoiseCoroutine(this.$this_run, this.$it, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        // The receiver argument is dropped; only the captured activity and bean carry over to the
        // new instance.
        ApplyWhiteNoiseCoroutine applyWhiteNoiseCoroutine = new ApplyWhiteNoiseCoroutine(this.$this_run, this.$it, continuation);
        Unit unit = Unit.INSTANCE;
        applyWhiteNoiseCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.$this_run.getBinding().ivWhiteNoise.setImageResource(this.$it.getIcon(this.$this_run));
        SoundPoolUtils soundPoolUtils = SoundPoolUtils.INSTANCE;
        FocusingActivity focusingActivity = this.$this_run;
        // The activity and the bean's index are all the player receives, and playback starts only
        // after the icon is set.
        soundPoolUtils.playWhiteNoise(focusingActivity, this.$it.getIndex());
        return Unit.INSTANCE;
    }
}
