/*
 * Binds an inflated medal item, rooted in a ConstraintLayout, to its image and three text views.
 * bind looks the four children up in a fixed order inside a labelled block. Each failed lookup
 * stores its id and breaks out, so the exception names the first view in that order that is
 * absent. A returned binding holds no nulls.
 */
package com.bravivan.miaowu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemConcentrateSuccessMedalBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    public ItemConcentrateSuccessMedalBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
                                               @NonNull TextView firstText, @NonNull TextView secondText,
                                               @NonNull TextView thirdText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConcentrateSuccessMedalBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Order matters for error reports: if both the image and the first text were absent,
            // only the image's id would appear in the message, because its check runs first and
            // stops the rest.
            ImageView imageView = ViewBindings.findChildViewById(rootView, 2131230981);
            if (imageView == null) {
                id = 2131230981;
                break missingId;
            }

            TextView firstText = ViewBindings.findChildViewById(rootView, 2131231270);
            if (firstText == null) {
                id = 2131231270;
                break missingId;
            }

            TextView secondText = ViewBindings.findChildViewById(rootView, 2131231300);
            if (secondText == null) {
                id = 2131231300;
                break missingId;
            }

            TextView thirdText = ViewBindings.findChildViewById(rootView, 2131231309);
            if (thirdText == null) {
                id = 2131231309;
                break missingId;
            }

            return new ItemConcentrateSuccessMedalBinding((ConstraintLayout) rootView, imageView, firstText, secondText,
                    thirdText);
        }
        // Converting the id to its resource name makes the NullPointerException name the view
        // rather than show a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
