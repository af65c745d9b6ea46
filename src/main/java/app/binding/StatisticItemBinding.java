/*
 * Binds a statistic row layout to an image, to duration, proportion and title text views, and to a
 * RoundImageView stored as dividerView. bind searches iv, tv_duration, tv_proportion, tv_title and
 * v in that order. It stops with a NullPointerException naming the first ID not found, and
 * otherwise casts the root to ConstraintLayout. The constructor stores its arguments without
 * checks.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.RoundImageView;
import com.bravivan.miaowu.R;

public final class StatisticItemBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final ImageView imageView;
    public final TextView durationView;
    public final TextView proportionView;
    public final TextView titleView;
    public final RoundImageView dividerView;

    public StatisticItemBinding(ConstraintLayout root,
            ImageView imageView,
            TextView durationView,
            TextView proportionView,
            TextView titleView,
            RoundImageView dividerView) {
        this.root = root;
        this.imageView = imageView;
        this.durationView = durationView;
        this.proportionView = proportionView;
        this.titleView = titleView;
        this.dividerView = dividerView;
    }

    public static StatisticItemBinding bind(View view) {
        // Holds the current lookup's ID so each failure branch reports the right resource name.
        // For example, a missing tv_proportion is named even though tv_duration was found just
        // before.
        int id;

        ImageView imageView;
        if ((imageView = (ImageView) ViewBindings.findChildViewById(view, id = R.id.iv)) == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView durationView;
        if ((durationView = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_duration)) == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView proportionView;
        if ((proportionView = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_proportion)) == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView titleView;
        if ((titleView = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_title)) == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        RoundImageView dividerView;
        // The v ID must hold a RoundImageView here. Any other view class throws ClassCastException
        // rather than the missing-view error.
        if ((dividerView = (RoundImageView) ViewBindings.findChildViewById(view, id = R.id.v)) == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The three TextView arguments share a type, so a wrong order would still compile and swap
        // the duration, proportion and title fields.
        return new StatisticItemBinding((ConstraintLayout) view, imageView, durationView, proportionView, titleView, dividerView);
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
