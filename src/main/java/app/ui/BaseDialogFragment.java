/*
 * Base for view-binding dialogs whose look comes from public fields. onCreateDialog always builds
 * an OutsideTouchDialog with themeRes, and onCreateView inflates and stores the binding and runs
 * bindingAction on it. onViewCreated registers with EventBus and calls initViews and then
 * initData. Only after that does it apply the cancel flags, the key listener and the window
 * settings. onDestroyView unregisters from EventBus, and showSafely and dismissDialog add and
 * remove the fragment while allowing state loss.
 */
package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bravivan.miaowu.R;

import com.melvitix.tools.event.BaseEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import org.greenrobot.eventbus.ThreadMode;

import androidx.viewbinding.ViewBinding;

public abstract class BaseDialogFragment<B extends ViewBinding> extends DialogFragment implements View.OnClickListener {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Optional hook run on the freshly inflated binding during each onCreateView, before the root
     * view is returned.
     */
    public Function1<? super B, Unit> bindingAction;
    public B binding;
    /**
     * themeRes is read in onCreateDialog and the fields below it in onViewCreated. Changing them
     * after the dialog's view exists has no effect until that view is created again.
     */
    public int themeRes = R.style.BaseDialogStyle;
    public int gravity = Gravity.CENTER;
    public float dimAmount = 0.5f;
    public int animationRes = R.style.dialog_anim_center_scale;
    public int width = -1;
    public int height = -2;
    public boolean cancelOnTouchOutside = true;
    public boolean cancelable = true;
    /**
     * DialogKeyListener consults this on every key event, and returning true consumes the key.
     */
    public Function3<? super DialogInterface, ? super Integer, ? super KeyEvent, Boolean> keyListener;

    public abstract Function1<LayoutInflater, B> bindingInflater();

    public abstract void initViews();

    public abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ViewBinding inflated = (ViewBinding) bindingInflater().invoke(inflater);
        // Throws NullPointerException if the inflater function returned null, before the binding
        // field is written.
        Intrinsics.checkNotNullParameter(inflated, "<set-?>");
        binding = (B) inflated;
        Function1<? super B, Unit> bindingAction = this.bindingAction;
        if (bindingAction != null) {
            ((Function1) bindingAction).invoke(inflated);
        }
        View view = inflated.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "inflate(inflater).apply \u2026?.invoke(this)\n    }.root");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with registering in onViewCreated. A view recreated later
        // therefore registers again without EventBus rejecting a duplicate.
        EventBus eventBus = EventBus.getDefault();
        boolean registered;
        synchronized (eventBus) {
            registered = eventBus.isRegistered(this);
        }
        if (registered) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent<Object> event) {
        // Provides the @Subscribe method that EventBus needs before register will accept this
        // class.
        Intrinsics.checkNotNullParameter(event, "event");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        EventBus eventBus = EventBus.getDefault();
        boolean registered;
        synchronized (eventBus) {
            registered = eventBus.isRegistered(this);
        }
        if (!registered) {
            EventBus.getDefault().register(this);
        }
        // Subclass setup runs before the dialog and window are configured, so public-field values
        // set in initViews or initData are still applied below.
        initViews();
        initData();
        // getDialog is null when the fragment is not shown as a dialog. In that case only the
        // binding and EventBus steps take effect.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
            // onCreateDialog is final and returns an OutsideTouchDialog, so this check holds for
            // every dialog the fragment creates. The installed callback only checks the fragment
            // reference.
            if (dialog instanceof OutsideTouchDialog) {
                final class OutsideTouchCallback extends Lambda implements Function0 {
                    @Override
                    public final Object invoke() {
                        Objects.requireNonNull(BaseDialogFragment.this);
                        return Unit.INSTANCE;
                    }

                    public OutsideTouchCallback() {
                        super(0);
                    }
                }
                ((OutsideTouchDialog) dialog).onOutsideTouch = new OutsideTouchCallback();
            }
            dialog.setCancelable(cancelable);
            // DialogKeyListener reads keyListener when each key event arrives, so keyListener can
            // be assigned after this point.
            dialog.setOnKeyListener(new DialogKeyListener(this));
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = null;
                // Lay out behind a transparent status bar
                window.getDecorView().setSystemUiVisibility(1280);
                window.clearFlags(67108864);
                window.addFlags(Integer.MIN_VALUE);
                window.setStatusBarColor(0);
                WindowManager.LayoutParams it = window.getAttributes();
                if (it != null) {
                    it.gravity = gravity;
                    it.windowAnimations = animationRes;
                    it.width = width;
                    it.height = height;
                    if (Build.VERSION.SDK_INT >= 28) {
                        it.layoutInDisplayCutoutMode = 1;
                    }
                    it.dimAmount = dimAmount;
                    layoutParams = it;
                }
                // Gravity, animation, size and dim are written back in one call, so they are
                // applied together.
                window.setAttributes(layoutParams);
            }
        }
    }

    public final void showSafely(FragmentManager manager) {
        try {
            // Adding an already added fragment throws, so a repeated call is ignored.
            if (BaseDialogFragment.this.isAdded()) {
                return;
            }
            // Added without a tag
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(BaseDialogFragment.this, null);
            // commitAllowingStateLoss avoids the IllegalStateException that commit raises after
            // state is saved, but the transaction may then be lost on restore. With a null tag,
            // findFragmentByTag cannot find this dialog.
            transaction.commitAllowingStateLoss();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return new OutsideTouchDialog(requireContext(), themeRes);
    }

    public final void dismissDialog() {
        dismissAllowingStateLoss();
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
    }

    public final B getBinding() {
        // Throws UninitializedPropertyAccessException if read before onCreateView has stored a
        // binding.
        B b2 = binding;
        if (b2 != null) {
            return b2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked at runtime, so checked throwables pass through
        // undeclared. The return type only lets callers write throw; the method never returns.
        throw (T) thrown;
    }
}
