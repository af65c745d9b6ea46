/*
 * Inflates the focusing screen's layout and binds its child views into an ActivityFocusingBinding,
 * offered as a one-argument function that takes a LayoutInflater. invoke inflates the layout
 * without a parent, then looks up each required view by id in a fixed order, storing the id before
 * each lookup. The first lookup that returns null ends the chain, and the stored id names the
 * missing view in the thrown exception. The binding is built only when every lookup succeeds, with
 * the root cast to ConstraintLayout.
 */
package com.bravivan.miaowu.mvvm.view.activity;

import androidx.viewbinding.ViewBindings;

import app.binding.ActivityFocusingBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.melvitix.tools.widget.TitleBar;
import com.bravivan.miaowu.R;
import com.bravivan.miaowu.mvvm.view.widget.AntonRegularTextView;
import com.bravivan.miaowu.mvvm.view.widget.spine.cat.CatSpineView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class FocusingBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * Holds no per-call state, so one shared instance serves every call.
     */
    public static final FocusingBindingInflater INSTANCE = new FocusingBindingInflater();

    public FocusingBindingInflater() {
        // Describes the referenced function as a one-argument inflate on ActivityFocusingBinding;
        // invoke does its own inflation and does not consult these values.
        super(1, ActivityFocusingBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/bravivan/miaowu/databinding/ActivityFocusingBinding;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutInflater p0 = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        // Inflates with no parent and attachToRoot false, so the returned root is not attached
        // anywhere until the caller adds it.
        View view = p0.inflate(R.layout.activity_focusing, null, false);
        // Tracks the id being looked up so the error can name the missing view
        int missingId = R.id.g_focus_type;
        // Each nested check runs only if the previous view was found, and missingId is updated
        // before each lookup so a null at any depth reports the right id. For example, if iv_stop
        // is absent, missingId holds iv_stop when control falls through to the throw.
        Group group = (Group) ViewBindings.findChildViewById(view, R.id.g_focus_type);
        if (group != null) {
            missingId = R.id.iv;
            ImageView iv = (ImageView) ViewBindings.findChildViewById(view, R.id.iv);
            if (iv != null) {
                missingId = R.id.iv_app_white_list;
                ImageView ivAppWhiteList = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_app_white_list);
                if (ivAppWhiteList != null) {
                    missingId = R.id.iv_orientation;
                    ImageView ivOrientation = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_orientation);
                    if (ivOrientation != null) {
                        missingId = R.id.iv_stop;
                        ImageView ivStop = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_stop);
                        if (ivStop != null) {
                            missingId = R.id.iv_white_noise;
                            ImageView ivWhiteNoise = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_white_noise);
                            if (ivWhiteNoise != null) {
                                missingId = R.id.sv;
                                CatSpineView catSpineView = (CatSpineView) ViewBindings.findChildViewById(view, R.id.sv);
                                if (catSpineView != null) {
                                    missingId = R.id.tb;
                                    TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, R.id.tb);
                                    if (titleBar != null) {
                                        missingId = R.id.tv;
                                        TextView tv = (TextView) ViewBindings.findChildViewById(view, R.id.tv);
                                        if (tv != null) {
                                            missingId = R.id.tv_pause;
                                            TextView tvPause = (TextView) ViewBindings.findChildViewById(view, R.id.tv_pause);
                                            if (tvPause != null) {
                                                missingId = R.id.tv_pause_count;
                                                TextView tvPauseCount = (TextView) ViewBindings.findChildViewById(view, R.id.tv_pause_count);
                                                if (tvPauseCount != null) {
                                                    missingId = R.id.tv_pause_time;
                                                    TextView tvPauseTime = (TextView) ViewBindings.findChildViewById(view, R.id.tv_pause_time);
                                                    if (tvPauseTime != null) {
                                                        missingId = R.id.tv_time;
                                                        // Cast to the custom text view type, so a view of
                                                        // another class under this id throws
                                                        // ClassCastException instead of reaching the null
                                                        // check.
                                                        AntonRegularTextView tvTime = (AntonRegularTextView) ViewBindings.findChildViewById(view, R.id.tv_time);
                                                        if (tvTime != null) {
                                                            missingId = R.id.v;
                                                            View v = ViewBindings.findChildViewById(view, R.id.v);
                                                            if (v != null) {
                                                                // The cast assumes the inflated root is a
                                                                // ConstraintLayout and throws ClassCastException
                                                                // otherwise.
                                                                return new ActivityFocusingBinding((ConstraintLayout) view, group, iv, ivAppWhiteList, ivOrientation, ivStop, ivWhiteNoise, catSpineView, tv, tvPause, tvPauseCount, tvPauseTime, tvTime);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; getResourceName turns the stored id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
