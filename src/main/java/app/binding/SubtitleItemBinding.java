package app.binding;

import app.engine.k1_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import b1.a_2;

import com.bravivan.miaowu.R;

/**
 * Holds an image, a title and a subtitle. Unlike ListItemBinding, there is no time label.
 */
public final class SubtitleItemBinding implements a_2 {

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

    /**
     * Binds an inflated item. iv, tv_subtitle and tv_title are all required, and the first one
     * missing throws, naming its id.
     */
    public static SubtitleItemBinding bind(View view) {
        int id;

        ImageView imageView;
        if ((imageView = (ImageView) k1_2.o(view, id = R.id.iv)) == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView subtitleView;
        if ((subtitleView = (TextView) k1_2.o(view, id = R.id.tv_subtitle)) == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView titleView;
        if ((titleView = (TextView) k1_2.o(view, id = R.id.tv_title)) == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // subtitleView comes before titleView here to match the constructor. view must be a
        // ConstraintLayout.
        return new SubtitleItemBinding((ConstraintLayout) view, imageView, subtitleView, titleView);
    }

    @Override
    public final View a() {
        return root;
    }
}
