/*
 * Binds a tag item whose ConstraintLayout root is also exposed as its content layout, along with
 * one required TextView looked up beneath it.
 */
package com.bravivan.miaowu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemConcentrateTagsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView textView;

    public ItemConcentrateTagsBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ConstraintLayout contentLayout, @NonNull TextView textView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConcentrateTagsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // No lookup is needed here: the content layout is the root itself, so contentLayout
            // and rootView end up as the same object.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            // Only the text can be absent, so it is the only view that sets id and breaks to the
            // throw below.
            TextView textView = ViewBindings.findChildViewById(rootView, 2131231301);
            if (textView == null) {
                id = 2131231301;
                break missingId;
            }

            return new ItemConcentrateTagsBinding((ConstraintLayout) rootView, contentLayout, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
