/*
 * Keeps an item layout's root, an image, a RoundImageView avatar, and title, subtitle and time
 * text views, set only through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.RoundImageView;

public final class ProfileItemBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final ImageView imageView;
    public final RoundImageView avatarView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView timeView;

    /**
     * Stores its arguments without checks. The three TextView parameters share a type, so their
     * order decides which field gets which view.
     */
    public ProfileItemBinding(ConstraintLayout root,
            ImageView imageView,
            RoundImageView avatarView,
            TextView titleView,
            TextView subtitleView,
            TextView timeView) {
        this.root = root;
        this.imageView = imageView;
        this.avatarView = avatarView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.timeView = timeView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
