/*
 * Turns a LayoutInflater into a ProfileItemBinding for the about layout, as the single-argument
 * function that AboutActivity hands to viewBindingLazy. invoke inflates the layout without a
 * parent and looks up each required child by id in a fixed order. It builds the binding only when
 * every lookup succeeds; otherwise it throws with the resource name of the first id that was not
 * found.
 */
package com.bravivan.miaowu.mvvm.view.activity;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ProfileItemBinding;

import com.melvitix.tools.widget.RoundImageView;
import com.melvitix.tools.widget.TitleBar;
import com.bravivan.miaowu.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Inflates the about layout and binds its required views.
public final class AboutActivityBindingInflater extends FunctionReferenceImpl implements Function1 {

    /**
     * Shared instance passed to viewBindingLazy; the class keeps no state, so one instance can
     * serve every inflation.
     */
    public static final AboutActivityBindingInflater INSTANCE = new AboutActivityBindingInflater();

    public AboutActivityBindingInflater() {
        super(1, ProfileItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/bravivan/miaowu/databinding/ActivityAboutBinding;", 0);
    }

    @Override
    public final Object invoke(Object p) {
        LayoutInflater layoutInflater = (LayoutInflater) p;
        // With a null parent and attachToRoot false the layout's own root is returned; it is later
        // cast to ConstraintLayout and left for the caller to attach.
        View inflate = layoutInflater.inflate(R.layout.activity_about, null, false);
        // i always holds the id being checked, so the exception below names the first missing
        // view; for example, if riv is absent, i is R.id.riv when control falls through.
        int i = R.id.iv_back;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_back);
        if (imageView != null) {
            i = R.id.riv;
            RoundImageView roundImageView = (RoundImageView) ViewBindings.findChildViewById(inflate, R.id.riv);
            if (roundImageView != null) {
                i = R.id.tb;
                // The title bar and the tv_company text are checked only for presence and are not
                // passed to the binding, yet a missing one still throws.
                if ((TitleBar) ViewBindings.findChildViewById(inflate, R.id.tb) != null) {
                    i = R.id.tv_agreement;
                    TextView agreementView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_agreement);
                    if (agreementView != null) {
                        i = R.id.tv_company;
                        if ((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_company) != null) {
                            i = R.id.tv_name;
                            TextView nameView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_name);
                            if (nameView != null) {
                                i = R.id.tv_version;
                                TextView versionView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_version);
                                if (versionView != null) {
                                    return new ProfileItemBinding((ConstraintLayout) inflate, imageView, roundImageView, agreementView, nameView, versionView);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
