/*
 * Binds a pie statistic row to an image, three texts and a round image view under a
 * ConstraintLayout root. bind checks the five children in the order the constructor takes them.
 * The first one absent records its id and leaves the labelled block, and the code after it throws
 * with that id's resource name, so a returned binding has every field set.
 */
package com.bravivan.miaowu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitix.tools.widget.RoundImageView;

public final class ItemStatisticPieBinding implements ViewBinding {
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

    @NonNull
    public final RoundImageView roundImage;

    public ItemStatisticPieBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
                                    @NonNull TextView firstText, @NonNull TextView secondText,
                                    @NonNull TextView thirdText, @NonNull RoundImageView roundImage) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.roundImage = roundImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStatisticPieBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            ImageView imageView = ViewBindings.findChildViewById(rootView, 2131230956);
            if (imageView == null) {
                id = 2131230956;
                break missingId;
            }

            // Each check runs only if all earlier ones passed; for example, an absent second text
            // with the image and first text present reports the second text's id.
            TextView firstText = ViewBindings.findChildViewById(rootView, 2131231263);
            if (firstText == null) {
                id = 2131231263;
                break missingId;
            }

            TextView secondText = ViewBindings.findChildViewById(rootView, 2131231291);
            if (secondText == null) {
                id = 2131231291;
                break missingId;
            }

            TextView thirdText = ViewBindings.findChildViewById(rootView, 2131231309);
            if (thirdText == null) {
                id = 2131231309;
                break missingId;
            }

            // The target type comes from the assignment, so a view with this id but of another
            // type would throw ClassCastException here rather than yield null.
            RoundImageView roundImage = ViewBindings.findChildViewById(rootView, 2131231326);
            if (roundImage == null) {
                id = 2131231326;
                break missingId;
            }

            return new ItemStatisticPieBinding((ConstraintLayout) rootView, imageView, firstText, secondText,
                    thirdText, roundImage);
        }
        // Turns the failing id into its resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
