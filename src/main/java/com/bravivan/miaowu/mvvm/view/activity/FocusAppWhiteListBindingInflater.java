/*
 * Turns a LayoutInflater into a SearchListBinding for the app white list layout, in the
 * single-argument function form used with viewBindingLazy. invoke inflates the layout without a
 * parent. It then looks up the edit text, back icon, clear icon, recycler view, spring layout and
 * title bar in that order, and builds the binding only if all six are found.
 */
package com.bravivan.miaowu.mvvm.view.activity;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SearchListBinding;

import com.melvitix.tools.widget.TitleBar;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.bravivan.miaowu.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Inflates the app white list layout and binds its required views.
public final class FocusAppWhiteListBindingInflater extends FunctionReferenceImpl implements Function1 {

    /**
     * The instance holds no state, so one shared object can serve every inflation.
     */
    public static final FocusAppWhiteListBindingInflater INSTANCE = new FocusAppWhiteListBindingInflater();

    public FocusAppWhiteListBindingInflater() {
        super(1, SearchListBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/bravivan/miaowu/databinding/ActivityFocusAppWhiteListBinding;", 0);
    }

    @Override
    public final Object invoke(Object p) {
        LayoutInflater layoutInflater = (LayoutInflater) p;
        View inflate = layoutInflater.inflate(R.layout.activity_focus_app_white_list, null, false);
        // i moves forward before each lookup; when a lookup returns null, control falls out of the
        // nested ifs and the message uses that id, so a missing rv reports the rv entry.
        int i = R.id.et;
        EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.et);
        if (editText != null) {
            i = R.id.iv_back;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_back);
            if (imageView != null) {
                i = R.id.iv_clean;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_clean);
                if (imageView2 != null) {
                    i = R.id.rv;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv);
                    if (recyclerView != null) {
                        i = R.id.sl;
                        SpringLayout springLayout = (SpringLayout) ViewBindings.findChildViewById(inflate, R.id.sl);
                        if (springLayout != null) {
                            i = R.id.tb;
                            TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(inflate, R.id.tb);
                            // The title bar is looked up and required but is not among the views
                            // passed to SearchListBinding.
                            if (titleBar != null) {
                                return new SearchListBinding((ConstraintLayout) inflate, editText, imageView, imageView2, recyclerView, springLayout);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/name form, so the message identifies the
        // exact view.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
