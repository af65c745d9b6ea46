/*
 * Shared function object that inflates the early-leave dialog layout and builds its binding, used
 * by FocusLeaveEarlyDialog as its bindingInflater. It inflates without a parent and then checks
 * each required child in a fixed order. Before each lookup it records that child's id, so when a
 * lookup fails the recorded id names the missing view. The constructor describes it as a
 * one-argument reference to the binding class's inflate method.
 */
package app.share.dialog;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravivan.miaowu.R;
import com.bravivan.miaowu.mvvm.view.widget.AntonRegularTextView;
import com.bravivan.miaowu.mvvm.view.widget.GlassView;

import com.bravivan.miaowu.databinding.DialogFocusLeaveEarlyBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class FocusLeaveEarlyBindingInflater extends FunctionReferenceImpl implements Function1 {

    public static final FocusLeaveEarlyBindingInflater INSTANCE = new FocusLeaveEarlyBindingInflater();

    @Override
    public final Object invoke(Object obj) {
        LayoutInflater inflater = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // A null root with attachToRoot false returns the layout's own root view, which becomes
        // the binding root and is cast to ConstraintLayout on success.
        View view = inflater.inflate(R.layout.dialog_focus_leave_early, null, false);
        int id = R.id.gv;
        GlassView glassView = (GlassView) ViewBindings.findChildViewById(view, R.id.gv);
        if (glassView != null) {
            id = R.id.tv_0;
            TextView tv0 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_0);
            if (tv0 != null) {
                id = R.id.tv_1;
                TextView tv1 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_1);
                if (tv1 != null) {
                    id = R.id.tv_l;
                    // tv_l and tv_title are required to exist but are not passed to the binding;
                    // only the glass view, tv_0, tv_1, tv_r and the subtitle are kept.
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_l) != null) {
                        id = R.id.tv_r;
                        AntonRegularTextView tvR = (AntonRegularTextView) ViewBindings.findChildViewById(view, R.id.tv_r);
                        if (tvR != null) {
                            id = R.id.tv_subtitle;
                            TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_subtitle);
                            if (tvSubtitle != null) {
                                id = R.id.tv_title;
                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_title) != null) {
                                    return new DialogFocusLeaveEarlyBinding((ConstraintLayout) view, glassView, tv0, tv1, tvR, tvSubtitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if tv_1 is missing, id still
        // holds R.id.tv_1 and the exception message ends with its resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public FocusLeaveEarlyBindingInflater() {
        super(1, DialogFocusLeaveEarlyBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/bravivan/miaowu/databinding/DialogFocusLeaveEarlyBinding;", 0);
    }
}
