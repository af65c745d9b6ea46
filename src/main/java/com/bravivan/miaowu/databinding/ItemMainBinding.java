/*
 * Wraps an inflated main-list item, a ConstraintLayout root with one required ImageView, failing
 * fast if that image is absent.
 */
package com.bravivan.miaowu.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    public ItemMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Searches the root's children and their subtrees but not the root itself; null sends
            // control past the block to the throw.
            ImageView imageView = ViewBindings.findChildViewById(rootView, 2131230956);
            if (imageView == null) {
                id = 2131230956;
                break missingId;
            }

            // This cast assumes the item's root is a ConstraintLayout and throws
            // ClassCastException otherwise.
            return new ItemMainBinding((ConstraintLayout) rootView, imageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
