/*
 * Base for dialogs whose content sits inside a full-screen SlidingPanelView and slides in and out
 * instead of using a window animation. The instance initializer sets the window defaults and a
 * back-key handler. onCreateView inflates the subclass binding, runs the optional bindingAction
 * and wraps the root in the panel body, keeping the panel in dialogView. After the view is created
 * a posted DialogActionRunnable shows the panel. A back press or a tap on the mask posts a hide,
 * and the panel's onHide callback, a DismissAction, then dismisses the fragment. dialogView stays
 * null until onCreateView runs, so showing or hiding before then does nothing.
 */
package app.share.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import app.ui.BaseDialogFragment;

import androidx.viewbinding.ViewBinding;

import app.widget.helpers.SlidingPanelView;

public abstract class BaseBindingDialog<B extends ViewBinding> extends BaseDialogFragment<B> {

    public static final int NO_VALUE = 0;
    public SlidingPanelView dialogView;

    {
        // The window is neither dimmed nor animated and uses full height (-1 is the MATCH_PARENT
        // value). Because it is not cancelable, the platform never closes it on back or outside
        // touches; the key listener below and the mask tap start the animated hide instead.
        super.dimAmount = 0;
        super.animationRes = 0;
        super.height = -1;
        super.cancelOnTouchOutside = false;
        super.cancelable = false;

        // A released, non-repeated back key hides the panel while the dialog is showing.
        final class BackKeyListener extends Lambda implements Function3 {

            BackKeyListener() {
                super(3);
            }

            @Override
            public final Object invoke(Object dialogInterfaceObj, Object keyCodeObj, Object eventObj) {
                DialogInterface dialogInterface = (DialogInterface) dialogInterfaceObj;
                int keyCode = ((Number) keyCodeObj).intValue();
                KeyEvent event = (KeyEvent) eventObj;
                boolean handled = false;

                // Only the release of the back key counts, and an auto-repeated release returns
                // false, so holding back starts one hide. The result is true only when a showing
                // dialog began hiding; otherwise the key event is passed on.
                if ((event != null && event.getAction() == KeyEvent.ACTION_UP) && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event == null || event.getRepeatCount() != 0) {
                        return false;
                    }

                    Dialog dialog = BaseBindingDialog.this.getDialog();
                    if (dialog != null && dialog.isShowing()) {
                        BaseBindingDialog.this.hideWithAnimation();
                        handled = true;
                    }
                }
                return handled;
            }
        }
        super.keyListener = new BackKeyListener();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding must be assigned before bindingAction runs and before getBinding() is read
        // below, or both would see the old value.
        ViewBinding inflate = (ViewBinding) bindingInflater().invoke(inflater);
        binding = (B) inflate;
        Function1<? super B, Unit> function1 = bindingAction;
        if (function1 != null) {
            ((Function1) function1).invoke(inflate);
        }

        SlidingPanelView slidingPanelView = new SlidingPanelView(requireContext());
        slidingPanelView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        slidingPanelView.setOnHide(new DismissAction(this));

        // A mask tap starts the animated hide rather than dismissing at once, so the fragment
        // closes only through the panel's onHide callback.
        slidingPanelView.getMask().setOnClickListener(v -> hideWithAnimation());

        slidingPanelView.getBody().addView(getBinding().getRoot());
        // The no-op listener makes the body clickable, so taps on the content are consumed by the
        // body instead of reaching views beneath it.
        slidingPanelView.getBody().setOnClickListener(EmptyClickListener.INSTANCE);
        dialogView = slidingPanelView;
        return slidingPanelView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SlidingPanelView slidingPanelView = dialogView;
        if (slidingPanelView != null) {
            // Showing is posted rather than called here, so it runs on a later turn of the main
            // thread once the panel is attached.
            slidingPanelView.post(new DialogActionRunnable(slidingPanelView, 0));
        }
    }

    public final void hideWithAnimation() {
        SlidingPanelView slidingPanelView = dialogView;
        if (slidingPanelView != null) {
            slidingPanelView.post(new DialogActionRunnable(slidingPanelView, 1));
        }
    }
}
