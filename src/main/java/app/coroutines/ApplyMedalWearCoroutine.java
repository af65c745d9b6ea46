package app.coroutines;

import app.engine.CommonUtils;
import com.bravivan.miaowu.R;
import com.bravivan.miaowu.mvvm.model.bean.MedalBean;
import com.bravivan.miaowu.mvvm.view.activity.MedalActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

/**
 * Shows the worn medal, or the placeholder state when no medal is worn.
 */
@DebugMetadata(c = "com.bravivan.miaowu.mvvm.view.activity.MedalActivity$initWear$1$1$1", f = "MedalActivity.kt", l = {}, m = "invokeSuspend")
public final class ApplyMedalWearCoroutine extends h4.h_2 implements Function2 {
    public final MedalBean $it;
    public final MedalActivity $this_run;

    public ApplyMedalWearCoroutine(MedalBean medalBean, MedalActivity medalActivity, Continuation<? super ApplyMedalWearCoroutine> continuation) {
        super(continuation);
        this.$it = medalBean;
        this.$this_run = medalActivity;
    }

    // The scope argument is unused, because the body needs only the captured medal and activity.
    @Override
    public final Continuation<Unit> a(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ApplyMedalWearCoroutine(this.$it, this.$this_run, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        ApplyMedalWearCoroutine applyMedalWearCoroutine = new ApplyMedalWearCoroutine(this.$it, this.$this_run, continuation);
        Unit unit = Unit.INSTANCE;
        applyMedalWearCoroutine.i(unit);
        return unit;
    }

    @Override
    public final Object i(Object obj) {
        CommonUtils.throwOnFailure(obj);
        MedalBean medalBean = this.$it;
        // When a medal is worn, the worn view is shown (0 is VISIBLE) and the not-worn view is
        // hidden (8 is GONE).
        if (medalBean != null) {
            this.$this_run.getBinding().ivMedal.setImageResource(medalBean.getIcon(this.$this_run));
            this.$this_run.getBinding().tvMedalTitle.setText(medalBean.getTitle());
            this.$this_run.getBinding().tvMedalSubtitle.setText(medalBean.getSubtitle());
            this.$this_run.getBinding().viewWorn.setVisibility(0);
            this.$this_run.getBinding().viewNotWorn.setVisibility(8);
        } else {
            // The title and subtitle are not touched here, so they keep their previous text.
            this.$this_run.getBinding().ivMedal.setImageResource(R.mipmap.icon_medal_placeholder);
            this.$this_run.getBinding().viewWorn.setVisibility(8);
            this.$this_run.getBinding().viewNotWorn.setVisibility(0);
        }
        return Unit.INSTANCE;
    }
}
