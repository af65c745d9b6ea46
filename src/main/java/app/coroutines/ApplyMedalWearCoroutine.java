/*
 * Updates the medal screen's header on the main thread from the worn medal, which may be null.
 * MedalWearCoroutine reads that medal from the database and launches this coroutine with it. A
 * non-null medal shows its icon, title and subtitle and hides the empty-state text. Null shows a
 * placeholder icon and the empty-state text instead.
 */
package app.coroutines;

import com.bravivan.miaowu.R;
import com.bravivan.miaowu.mvvm.model.bean.MedalBean;
import com.bravivan.miaowu.mvvm.view.activity.MedalActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bravivan.miaowu.mvvm.view.activity.MedalActivity$initWear$1$1$1", f = "MedalActivity.kt", l = {}, m = "invokeSuspend")
public final class ApplyMedalWearCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Result of MedalDao.getWorn; null selects the placeholder branch in invokeSuspend.
    public final MedalBean $it;
    public final MedalActivity $this_run;

    public ApplyMedalWearCoroutine(MedalBean medalBean, MedalActivity medalActivity, Continuation<? super ApplyMedalWearCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$it = medalBean;
        this.$this_run = medalActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance carrying the same medal and activity, bound to the given
        // continuation; the receiver argument is not kept.
        return (Continuation<Unit>) (Continuation) new ApplyMedalWearCoroutine(this.$it, this.$this_run, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        ApplyMedalWearCoroutine applyMedalWearCoroutine = new ApplyMedalWearCoroutine(this.$it, this.$this_run, continuation);
        Unit unit = Unit.INSTANCE;
        // Runs the body directly and returns Unit, since the body never suspends.
        applyMedalWearCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        MedalBean medalBean = this.$it;
        if (medalBean != null) {
            this.$this_run.inflateBinding().imageView.setImageResource(medalBean.getIcon(this.$this_run));
            this.$this_run.inflateBinding().textTwo.setText(medalBean.getTitle());
            this.$this_run.inflateBinding().textView.setText(medalBean.getSubtitle());
            // 0 is View.VISIBLE and 8 is View.GONE.
            this.$this_run.inflateBinding().group.setVisibility(0);
            this.$this_run.inflateBinding().textThree.setVisibility(8);
        } else {
            this.$this_run.inflateBinding().imageView.setImageResource(R.mipmap.icon_medal_placeholder);
            this.$this_run.inflateBinding().group.setVisibility(8);
            this.$this_run.inflateBinding().textThree.setVisibility(0);
        }
        return Unit.INSTANCE;
    }
}
