/*
 * Wraps an already inflated item view, whose root must be a ConstraintLayout, together with one
 * required ImageView found inside it.
 */
package com.bravivan.miaowu.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemConcentrateSucMedalBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    public ItemConcentrateSucMedalBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConcentrateSucMedalBinding bind(@NonNull View rootView) {
        // id is written only on the path that breaks out, so the code after the labelled block
        // always has the id of the missing image.
        int id;
        missingId:
        {
            ImageView imageView = ViewBindings.findChildViewById(rootView, 2131230956);
            if (imageView == null) {
                id = 2131230956;
                break missingId;
            }

            // The cast throws ClassCastException if the item's root is not a ConstraintLayout,
            // even when the image was found.
            return new ItemConcentrateSucMedalBinding((ConstraintLayout) rootView, imageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
