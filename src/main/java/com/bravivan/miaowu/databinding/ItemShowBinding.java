/*
 * Binds a show item to a Group, two images and two texts under a ConstraintLayout root. bind
 * checks six children in a fixed order within a labelled block. Five are kept as fields, while one
 * extra image is checked for presence only, so a layout lacking it still fails here. The first
 * failed check stores its id and breaks to the throw after the block.
 */
package com.bravivan.miaowu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemShowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Group group;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    public ItemShowBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
                            @NonNull ImageView firstImage, @NonNull ImageView secondImage,
                            @NonNull TextView firstText, @NonNull TextView secondText) {
        this.rootView = rootView;
        this.group = group;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShowBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // A ConstraintLayout Group is itself a child view with an id, so it is found by the
            // same lookup as the widgets.
            Group group = ViewBindings.findChildViewById(rootView, 2131230926);
            if (group == null) {
                id = 2131230926;
                break missingId;
            }

            ImageView firstImage = ViewBindings.findChildViewById(rootView, 2131230956);
            if (firstImage == null) {
                id = 2131230956;
                break missingId;
            }

            // Required by the layout but not kept in the binding
            id = 2131230972;
            // Here id is set before the lookup instead of after; the outcome is the same, since a
            // later failing check overwrites id and success never reads it.
            ImageView imageView = ViewBindings.findChildViewById(rootView, 2131230972);
            if (imageView == null) {
                break missingId;
            }

            ImageView secondImage = ViewBindings.findChildViewById(rootView, 2131230983);
            if (secondImage == null) {
                id = 2131230983;
                break missingId;
            }

            TextView firstText = ViewBindings.findChildViewById(rootView, 2131231231);
            if (firstText == null) {
                id = 2131231231;
                break missingId;
            }

            TextView secondText = ViewBindings.findChildViewById(rootView, 2131231246);
            if (secondText == null) {
                id = 2131231246;
                break missingId;
            }

            // Only the five kept views are passed on; the presence-checked image is dropped once
            // its check has passed.
            return new ItemShowBinding((ConstraintLayout) rootView, group, firstImage,
                    secondImage, firstText, secondText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
