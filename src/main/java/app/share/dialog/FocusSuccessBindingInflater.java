/*
 * Shared function object that inflates the focus-success medal dialog layout and builds its
 * binding, used by FocusSuccessDialog. It checks the required children in order, recording each id
 * before its lookup so the first missing one can be named. It returns the binding from the root
 * ConstraintLayout, glass view, close icon and pager.
 */
package app.share.dialog;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.melvitix.tools.widget.nestedscrolling.HorizontalSpringLayout;
import com.bravivan.miaowu.R;
import com.bravivan.miaowu.mvvm.view.widget.GlassView;

import com.bravivan.miaowu.databinding.DialogFocusSuccessMedalBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class FocusSuccessBindingInflater extends FunctionReferenceImpl implements Function1 {

    public static final FocusSuccessBindingInflater INSTANCE = new FocusSuccessBindingInflater();

    @Override
    public final Object invoke(Object obj) {
        LayoutInflater inflater = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        View view = inflater.inflate(R.layout.dialog_focus_success_medal, null, false);
        int id = R.id.gv;
        GlassView glassView = (GlassView) ViewBindings.findChildViewById(view, R.id.gv);
        if (glassView != null) {
            id = R.id.hsl;
            // The spring layout must exist but is not passed to the binding.
            if ((HorizontalSpringLayout) ViewBindings.findChildViewById(view, R.id.hsl) != null) {
                id = R.id.iv_close;
                ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_close);
                if (ivClose != null) {
                    id = R.id.vp;
                    ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.vp);
                    if (viewPager != null) {
                        return new DialogFocusSuccessMedalBinding((ConstraintLayout) view, glassView, ivClose, viewPager);
                    }
                }
            }
        }
        // Reached only after a failed lookup; id then names the missing child, for example R.id.vp
        // when the pager is absent.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public FocusSuccessBindingInflater() {
        super(1, DialogFocusSuccessMedalBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/bravivan/miaowu/databinding/DialogFocusSuccessMedalBinding;", 0);
    }
}
