/*
 * Binds an item layout to an image, a subtitle text view and a title text view. bind resolves iv,
 * tv_subtitle and tv_title in that order and throws a NullPointerException naming the first
 * missing ID. It builds the instance only after all three are found and the root is cast to
 * ConstraintLayout.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.bravivan.miaowu.R;

public final class SubtitleItemBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final ImageView imageView;
    public final TextView subtitleView;
    public final TextView titleView;

    public SubtitleItemBinding(ConstraintLayout root,
            ImageView imageView,
            TextView subtitleView,
            TextView titleView) {
        this.root = root;
        this.imageView = imageView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    public static SubtitleItemBinding bind(View view) {
        // Reassigned inside each lookup call so the shared error branch names the ID that failed.
        int id;

        ImageView imageView;
        if ((imageView = (ImageView) ViewBindings.findChildViewById(view, id = R.id.iv)) == null) {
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

        // subtitleView precedes titleView in the constructor. Both are TextViews, so swapping them
        // would compile and cross the fields.
        return new SubtitleItemBinding((ConstraintLayout) view, imageView, subtitleView, titleView);
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
