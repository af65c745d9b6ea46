/*
 * Inflates the failed-focus layout and builds its CardBinding after checking that each required
 * child view exists. Each check sets missingId before looking up the view. When a lookup returns
 * null, the nested chain falls through to the throw carrying the id of the first absent view. Only
 * the medal container, the kanban child's binding and the tv_left text view go into the binding;
 * the other ids are checked for presence only. INSTANCE is the function handed to viewBindingLazy.
 */
package com.bravivan.miaowu.mvvm.view.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardBinding;
import app.binding.FocusTimeBinding;

import com.bravivan.miaowu.R;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class FocusFailBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final FocusFailBindingInflater INSTANCE = new FocusFailBindingInflater();

    public FocusFailBindingInflater() {
        super(1, CardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/bravivan/miaowu/databinding/ActivityFocusFailBinding;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflated with no parent and not attached. The returned root is cast to ConstraintLayout
        // below, which throws ClassCastException if the layout's root is another type.
        final View rootView = layoutInflater.inflate(R.layout.activity_focus_fail, null, false);
        int missingId = R.id.cl_medal;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_medal);
        if (constraintLayout != null) {
            missingId = R.id.iv;
            if (((ImageView) ViewBindings.findChildViewById(rootView, R.id.iv)) != null) {
                missingId = R.id.kanban;
                View kanbanView = ViewBindings.findChildViewById(rootView, R.id.kanban);
                if (kanbanView != null) {
                    // The kanban child is wrapped in its own FocusTimeBinding through bind rather
                    // than stored as a plain view.
                    FocusTimeBinding kanbanBinding = FocusTimeBinding.bind(kanbanView);
                    missingId = R.id.rv_medal;
                    if (((RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_medal)) != null) {
                        missingId = R.id.tv;
                        if (((TextView) ViewBindings.findChildViewById(rootView, R.id.tv)) != null) {
                            missingId = R.id.tv_left;
                            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_left);
                            if (textView != null) {
                                missingId = R.id.tv_medal_title;
                                if (((TextView) ViewBindings.findChildViewById(rootView, R.id.tv_medal_title)) != null) {
                                    return new CardBinding((ConstraintLayout) rootView, constraintLayout, kanbanBinding, textView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached for the first missing id. For example, if rv_medal is absent, missingId was just
        // set to R.id.rv_medal and the message ends with that view's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
