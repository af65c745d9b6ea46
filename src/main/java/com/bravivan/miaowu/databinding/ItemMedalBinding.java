/*
 * Binds a medal item's ConstraintLayout root to one image and two text views. bind checks them in
 * the order image, first text, second text, and the first one absent decides which id the thrown
 * message reports. When all three exist it returns a binding whose fields are all non-null.
 */
package com.bravivan.miaowu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMedalBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    public ItemMedalBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
                             @NonNull TextView firstText, @NonNull TextView secondText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMedalBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            ImageView imageView = ViewBindings.findChildViewById(rootView, 2131230956);
            if (imageView == null) {
                id = 2131230956;
                break missingId;
            }

            // id has no value on this path until a failing check sets it, so each break is
            // preceded by its own assignment.
            TextView firstText = ViewBindings.findChildViewById(rootView, 2131231300);
            if (firstText == null) {
                id = 2131231300;
                break missingId;
            }

            TextView secondText = ViewBindings.findChildViewById(rootView, 2131231309);
            if (secondText == null) {
                id = 2131231309;
                break missingId;
            }

            return new ItemMedalBinding((ConstraintLayout) rootView, imageView, firstText, secondText);
        }
        // The resource name, not the integer, goes into the message, so an absent second text
        // reports that view's id name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
