/*
 * Binds a white-list app row: a ConstraintLayout root, also exposed as the content layout, with a
 * required check box, icon image and text. bind checks the check box, image and text in turn. Any
 * absent one stores its id and breaks to the throw after the block, which names it by resource
 * name.
 */
package com.bravivan.miaowu.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemWhiteListAppBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    public ItemWhiteListAppBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
                                    @NonNull ConstraintLayout contentLayout, @NonNull ImageView imageView,
                                    @NonNull TextView textView) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWhiteListAppBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The check box id is taken from the androidx.appcompat package's constants rather
            // than the app's own, so the row layout must give the box that id.
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, R.id.checkbox);
            if (checkBox == null) {
                id = R.id.checkbox;
                break missingId;
            }

            // The content layout needs no lookup because it is the root itself; contentLayout and
            // rootView are the same object.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, 2131230977);
            if (imageView == null) {
                id = 2131230977;
                break missingId;
            }

            TextView textView = ViewBindings.findChildViewById(rootView, 2131231282);
            if (textView == null) {
                id = 2131231282;
                break missingId;
            }

            // All three lookups passed, so the binding gets non-null references.
            return new ItemWhiteListAppBinding((ConstraintLayout) rootView, checkBox, contentLayout, imageView,
                    textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
