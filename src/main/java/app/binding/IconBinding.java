package app.binding;

import app.engine.k1_2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import b1.a_2;

import com.bravivan.miaowu.R;

/**
 * Holds one image inside a ConstraintLayout root.
 */
public final class IconBinding implements a_2 {

    public final ConstraintLayout root;
    public final ImageView imageView;

    public IconBinding(ConstraintLayout root, ImageView imageView) {
        this.root = root;
        this.imageView = imageView;
    }

    /**
     * Throws NullPointerException naming iv when it is absent. Throws ClassCastException if iv is
     * not an ImageView or view is not a ConstraintLayout.
     */
    public static IconBinding bind(View view) {
        int id;
        ImageView imageView;
        if ((imageView = (ImageView) k1_2.o(view, id = R.id.iv)) == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new IconBinding((ConstraintLayout) view, imageView);
    }

    @Override
    public final View a() {
        return root;
    }
}
