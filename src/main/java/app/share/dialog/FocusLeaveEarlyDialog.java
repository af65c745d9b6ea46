/*
 * Full-screen dialog shown when a focus session is about to be left early. Over a blurred copy of
 * the caller's view it explains the consequence and shows the time so far or the time left.
 * initViews blurs the view, registers with FocusManager and fills the subtitle and time from the
 * current FocusContext. After that, each onFocusing tick posts a coroutine on the view lifecycle
 * that calls updateDuration. The observer registration starts in initViews and ends in
 * onDestroyView, so ticks reach the dialog only while its view exists. Tapping the glass view
 * dismisses it.
 */
package app.share.dialog;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.bravivan.miaowu.R;
import com.bravivan.miaowu.app.focus.FocusContext;
import com.bravivan.miaowu.app.focus.FocusLifecycle;
import com.bravivan.miaowu.app.focus.FocusManager;
import com.bravivan.miaowu.app.focus.FocusStopEnum;
import com.bravivan.miaowu.app.focus.FocusUtils;

import androidx.core.content.ContextCompat;

import com.bravivan.miaowu.databinding.DialogFocusLeaveEarlyBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.ui.BaseDialogFragment;

import com.melvitix.tools.utils.AppUtils;

public final class FocusLeaveEarlyDialog extends BaseDialogFragment<DialogFocusLeaveEarlyBinding> implements FocusLifecycle {

    public static final int NO_VALUE = 0;
    public final Function0<View> viewProvider;
    public final FocusLeaveEarlyBindingInflater bindingInflater;

    public FocusLeaveEarlyDialog(Function0<? extends View> viewProvider) {
        this.viewProvider = (Function0<View>) viewProvider;
        this.bindingInflater = FocusLeaveEarlyBindingInflater.INSTANCE;
    }

    @Override
    public final void initData() {
        // The glass view fills the layout, so this listener is how the user closes the dialog;
        // onClick filters on its id.
        getBinding().glassView.setOnClickListener(this);
    }

    @Override
    public final void initViews() {
        super.height = -1;
        super.animationRes = R.style.dialog_anim_fade;

        // viewProvider is invoked once here, and the view it returns is what the glass view blurs
        // behind the text.
        getBinding().glassView.blurView(viewProvider.invoke());

        // Paired with removeObserver in onDestroyView; without it, onFocusing would never refresh
        // the time.
        FocusManager.INSTANCE.observe(this);

        FocusContext focusContext = FocusManager.INSTANCE.getFocusContext();
        if (focusContext != null) {
            int timingType = focusContext.getTimingType();
            // Timing type 1 counts up, so the subtitle is a fixed text with the "5" highlighted in
            // the accent colour. Type 0 is a countdown with its own fixed text, and any other type
            // keeps the layout's default subtitle.
            if (timingType == 1) {
                SpannableString highlight = AppUtils.highlight(
                        "少于 5 分钟的专注会被记录为失败喵", "5",
                        ContextCompat.getColor(requireContext(), R.color._F7764F),
                        null,
                        22
                );
                TextView tvSubtitle = getBinding().tvSubtitle;
                Object[] spans = highlight.getSpans(0, highlight.length(), ClickableSpan.class);
                // Link handling is only needed when the text carries clickable spans.
                if (spans.length != 0) {
                    // Highlight colour 0 is transparent, so tapping a link shows no selection
                    // background; the movement method is what makes clickable spans respond to
                    // taps.
                    tvSubtitle.setHighlightColor(0);
                    tvSubtitle.setMovementMethod(LinkMovementMethod.getInstance());
                }
                tvSubtitle.setText(highlight);
            } else if (timingType == 0) {
                getBinding().tvSubtitle.setText("倒计时未结束，此次专注将被记录为失败喵");
            }

            // Fills the time at once, without waiting for the first onFocusing tick; with no
            // FocusContext the time is left unset.
            updateDuration(focusContext.getThisDuration());
        }
    }

    /**
     * Reads the current FocusContext on every call, so the display follows the session's current
     * timing type.
     */
    public final void updateDuration(long elapsed) {
        FocusContext focusContext = FocusManager.INSTANCE.getFocusContext();
        if (focusContext != null) {
            int timingType = focusContext.getTimingType();
            if (timingType == 1) {
                getBinding().tvR.setText(FocusUtils.INSTANCE.format(elapsed));
            } else if (timingType == 0) {
                // A countdown shows the remainder: with a duration of 1500000 and an elapsed value
                // of 300000, format receives 1200000. Other timing types or a missing context
                // leave the text unchanged.
                getBinding().tvR.setText(FocusUtils.INSTANCE.format(focusContext.getDuration() - elapsed));
            }
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Stops ticks that would otherwise be launched against a destroyed view lifecycle owner.
        FocusManager.INSTANCE.removeObserver(this);
    }

    @Override
    public final void onFocusPause() {
        FocusLifecycle.DefaultImpls.onFocusPause(this);
    }

    @Override
    public final void onFocusPausing(long elapsed) {
        FocusLifecycle.DefaultImpls.onFocusPausing(this, elapsed);
    }

    @Override
    public final void onFocusRestart() {
        FocusLifecycle.DefaultImpls.onFocusRestart(this);
    }

    @Override
    public final void onFocusStart() {
        FocusLifecycle.DefaultImpls.onFocusStart(this);
    }

    @Override
    public final void onFocusStop(FocusStopEnum focusStopEnum) {
        FocusLifecycle.DefaultImpls.onFocusStop(this, focusStopEnum);
    }

    @Override
    public final void onFocusing(long elapsed) {
        // The view lifecycle scope runs on the main dispatcher and is cancelled when the view is
        // destroyed, so the text update happens on the UI thread and is dropped after teardown.
        BuildersKt.launch(
                LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new FocusLeaveEarlyOnFocusing(this, elapsed, null)
        );
    }

    @Override
    public final void onClick(View view) {
        Integer val = view == null ? null : view.getId();
        // Only the glass view's id dismisses; a null view or any other id is ignored.
        if (val != null && val == R.id.gv) {
            dismissDialog();
        }
    }

    @Override
    public final Function1<LayoutInflater, DialogFocusLeaveEarlyBinding> bindingInflater() {
        return bindingInflater;
    }
}
