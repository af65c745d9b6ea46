/*
 * Inflates the focus-permission layout and builds its SwitchPanelBinding after confirming that
 * each required child view is present. The lookups run in a fixed order, and missingId is set
 * before each one, so the thrown exception names the first absent view. Only the back icon, the
 * three permission switches and the course text view are handed to the binding. The remaining
 * labels, plain views and the title bar are checked for presence only. INSTANCE is the function
 * FocusPermissionActivity passes to viewBindingLazy.
 */
package com.bravivan.miaowu.mvvm.view.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.SwitchPanelBinding;

import com.melvitix.tools.widget.TitleBar;
import com.bravivan.miaowu.R;
import com.bravivan.miaowu.mvvm.view.widget.SwitchView;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final PermissionBindingInflater INSTANCE = new PermissionBindingInflater();

    public PermissionBindingInflater() {
        // Describes the function this reference stands for to the Kotlin runtime: arity one, owner
        // SwitchPanelBinding, plus its name and JVM signature; invoke below does the actual work.
        super(1, SwitchPanelBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/bravivan/miaowu/databinding/ActivityFocusPermissionBinding;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        // A null inflater throws NullPointerException naming the parameter p0 before anything is
        // inflated.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // No parent and not attached; the root is cast to ConstraintLayout when the binding is
        // built, so a different root type throws ClassCastException.
        final View rootView = layoutInflater.inflate(R.layout.activity_focus_permission, null, false);
        int missingId = R.id.cl_permission;
        // Presence check only; the permission container is not kept in the binding.
        if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_permission)) != null) {
            missingId = R.id.iv;
            if (((ImageView) ViewBindings.findChildViewById(rootView, R.id.iv)) != null) {
                missingId = R.id.iv_back;
                // Kept in the binding; FocusPermissionActivity gives this back icon its click
                // listener.
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_back);
                if (imageView != null) {
                    missingId = R.id.sv_ignoring_battery_optimizations;
                    // The three switches are found in the order battery optimizations, overlay,
                    // usage, and are passed to the constructor in that same order.
                    SwitchView switchView = (SwitchView) ViewBindings.findChildViewById(rootView, R.id.sv_ignoring_battery_optimizations);
                    if (switchView != null) {
                        missingId = R.id.sv_overlay;
                        SwitchView switchView2 = (SwitchView) ViewBindings.findChildViewById(rootView, R.id.sv_overlay);
                        if (switchView2 != null) {
                            missingId = R.id.sv_usage;
                            SwitchView switchView3 = (SwitchView) ViewBindings.findChildViewById(rootView, R.id.sv_usage);
                            if (switchView3 != null) {
                                // missingId is not set before this lookup; the matching else
                                // branch assigns R.id.tb instead, which gives the same report when
                                // the title bar is absent.
                                if (((TitleBar) ViewBindings.findChildViewById(rootView, R.id.tb)) != null) {
                                    missingId = R.id.tv_1;
                                    if (((TextView) ViewBindings.findChildViewById(rootView, R.id.tv_1)) != null) {
                                        missingId = R.id.tv_2;
                                        if (((TextView) ViewBindings.findChildViewById(rootView, R.id.tv_2)) != null) {
                                            missingId = R.id.tv_ignoring_battery_optimizations_1;
                                            if (((TextView) ViewBindings.findChildViewById(rootView, R.id.tv_ignoring_battery_optimizations_1)) != null) {
                                                missingId = R.id.tv_ignoring_battery_optimizations_2;
                                                if (((TextView) ViewBindings.findChildViewById(rootView, R.id.tv_ignoring_battery_optimizations_2)) != null) {
                                                    missingId = R.id.tv_other;
                                                    if (((TextView) ViewBindings.findChildViewById(rootView, R.id.tv_other)) != null) {
                                                        missingId = R.id.tv_other_1;
                                                        if (((TextView) ViewBindings.findChildViewById(rootView, R.id.tv_other_1)) != null) {
                                                            missingId = R.id.tv_other_2;
                                                            if (((TextView) ViewBindings.findChildViewById(rootView, R.id.tv_other_2)) != null) {
                                                                missingId = R.id.tv_other_course;
                                                                // Kept in the binding; this course link opens the
                                                                // agreement screen.
                                                                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_other_course);
                                                                if (textView != null) {
                                                                    missingId = R.id.tv_overlay_1;
                                                                    if (((TextView) ViewBindings.findChildViewById(rootView, R.id.tv_overlay_1)) != null) {
                                                                        missingId = R.id.tv_overlay_2;
                                                                        if (((TextView) ViewBindings.findChildViewById(rootView, R.id.tv_overlay_2)) != null) {
                                                                            missingId = R.id.tv_permission;
                                                                            if (((TextView) ViewBindings.findChildViewById(rootView, R.id.tv_permission)) != null) {
                                                                                missingId = R.id.tv_usage_1;
                                                                                if (((TextView) ViewBindings.findChildViewById(rootView, R.id.tv_usage_1)) != null) {
                                                                                    missingId = R.id.tv_usage_2;
                                                                                    if (((TextView) ViewBindings.findChildViewById(rootView, R.id.tv_usage_2)) != null) {
                                                                                        missingId = R.id.v_ignoring_battery_optimizations;
                                                                                        // The v_ ids are looked up as plain View, so a view
                                                                                        // of any type satisfies them.
                                                                                        if (ViewBindings.findChildViewById(rootView, R.id.v_ignoring_battery_optimizations) != null) {
                                                                                            missingId = R.id.v_other_1;
                                                                                            if (ViewBindings.findChildViewById(rootView, R.id.v_other_1) != null) {
                                                                                                missingId = R.id.v_other_2;
                                                                                                if (ViewBindings.findChildViewById(rootView, R.id.v_other_2) != null) {
                                                                                                    missingId = R.id.v_overlay;
                                                                                                    if (ViewBindings.findChildViewById(rootView, R.id.v_overlay) != null) {
                                                                                                        missingId = R.id.v_usage;
                                                                                                        if (ViewBindings.findChildViewById(rootView, R.id.v_usage) != null) {
                                                                                                            // Reached only when all 25 ids were found. The root
                                                                                                            // becomes the binding's root view.
                                                                                                            return new SwitchPanelBinding((ConstraintLayout) rootView, imageView, switchView, switchView2, switchView3, textView);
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
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // The title bar is missing, so its id is recorded here for the
                                    // message below.
                                    missingId = R.id.tb;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup lands here. For example, if sv_overlay is absent, the chain stops
        // right after missingId is set to R.id.sv_overlay, and the message ends with that view's
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
