/*
 * Binds a personal medal item, a ConstraintLayout root with a required ImageView and TextView,
 * throwing with the absent view's resource name when either lookup fails.
 */
package com.bravivan.miaowu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMyMedalBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    public ItemMyMedalBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
                               @NonNull TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyMedalBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The image is checked before the text, so if both are absent the exception names the
            // image.
            ImageView imageView = ViewBindings.findChildViewById(rootView, 2131230956);
            if (imageView == null) {
                id = 2131230956;
                break missingId;
            }

            TextView textView = ViewBindings.findChildViewById(rootView, 2131231317);
            if (textView == null) {
                id = 2131231317;
                break missingId;
            }

            // Reached only after both lookups succeed; the root cast assumes the item's top
            // element is a ConstraintLayout.
            return new ItemMyMedalBinding((ConstraintLayout) rootView, imageView, textView);
        }
        // The name is resolved through the root view's own Resources, the same ones its layout was
        // built with.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
