/*
 * Holds the views of the leave-early dialog in final fields that the constructor sets once, from
 * views the caller has already found. getRoot hands back the ConstraintLayout so the dialog can
 * show it.
 */
package com.bravivan.miaowu.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.bravivan.miaowu.mvvm.view.widget.AntonRegularTextView;
import com.bravivan.miaowu.mvvm.view.widget.GlassView;

/**
 * The leave-early dialog (dialog_focus_leave_early); FocusLeaveEarlyBindingInflater builds it.
 */
public final class DialogFocusLeaveEarlyBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final GlassView glassView;
    public final TextView tv0;
    public final TextView tv1;
    public final AntonRegularTextView tvR;
    public final TextView tvSubtitle;

    /**
     * Nothing here checks the views for null, so whoever builds the binding has to pass views that
     * exist.
     */
    public DialogFocusLeaveEarlyBinding(ConstraintLayout root, GlassView glassView, TextView tv0, TextView tv1, AntonRegularTextView tvR, TextView tvSubtitle) {
        this.root = root;
        this.glassView = glassView;
        this.tv0 = tv0;
        this.tv1 = tv1;
        this.tvR = tvR;
        this.tvSubtitle = tvSubtitle;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
