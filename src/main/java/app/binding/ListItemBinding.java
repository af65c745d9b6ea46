/*
 * Binds a list-item layout to an image and three text views, stored as timeView, subtitleView and
 * titleView. bind looks up iv, tv_get_time, tv_subtitle and tv_title in that order. It stops at
 * the first missing one with a NullPointerException naming its resource. The constructor stores
 * its arguments unchecked.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.bravivan.miaowu.R;

public final class ListItemBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final ImageView imageView;
    public final TextView timeView;
    public final TextView subtitleView;
    public final TextView titleView;

    public ListItemBinding(ConstraintLayout root,
            ImageView imageView,
            TextView timeView,
            TextView subtitleView,
            TextView titleView) {
        this.root = root;
        this.imageView = imageView;
        this.timeView = timeView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    public static ListItemBinding bind(View view) {
        // Assigned inside each lookup's argument list so the shared failure branch can resolve the
        // name of the ID that was just missed.
        int id;

        ImageView imageView;
        if ((imageView = (ImageView) ViewBindings.findChildViewById(view, id = R.id.iv)) == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView timeView;
        // If both tv_get_time and tv_title are missing, only tv_get_time is reported, because the
        // lookups stop at the first failure.
        if ((timeView = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_get_time)) == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView subtitleView;
        if ((subtitleView = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_subtitle)) == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView titleView;
        if ((titleView = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_title)) == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Arguments follow the constructor's order. Swapping the two TextView-typed subtitle and
        // title arguments would still compile but would silently cross the fields.
        return new ListItemBinding((ConstraintLayout) view, imageView, timeView, subtitleView, titleView);
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
