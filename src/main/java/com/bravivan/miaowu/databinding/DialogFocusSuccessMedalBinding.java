/*
 * Keeps the four views of the medals dialog in final fields given to the constructor: the glass
 * background, the close icon and the ViewPager2 of medals, plus the ConstraintLayout that getRoot
 * returns.
 */
package com.bravivan.miaowu.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.bravivan.miaowu.mvvm.view.widget.GlassView;

/**
 * The medals-gained dialog (dialog_focus_success_medal); FocusSuccessBindingInflater builds it.
 */
public final class DialogFocusSuccessMedalBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final GlassView glassView;
    public final ImageView ivClose;
    public final ViewPager2 viewPager;

    /**
     * The views are stored as they are passed, with no null checks, so the builder has to look
     * them up first.
     */
    public DialogFocusSuccessMedalBinding(ConstraintLayout root, GlassView glassView, ImageView ivClose, ViewPager2 viewPager) {
        this.root = root;
        this.glassView = glassView;
        this.ivClose = ivClose;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
