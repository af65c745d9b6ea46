/*
 * Binds a layout with a ConstraintLayout root to its single image view, found by the iv ID.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.bravivan.miaowu.R;

public final class IconBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final ImageView imageView;

    public IconBinding(ConstraintLayout root, ImageView imageView) {
        this.root = root;
        this.imageView = imageView;
    }

    public static IconBinding bind(View view) {
        int id;
        // The lookup searches below the root rather than the root itself. If iv is absent, bind
        // throws a NullPointerException carrying the ID's resource name.
        ImageView imageView;
        if ((imageView = (ImageView) ViewBindings.findChildViewById(view, id = R.id.iv)) == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Casting fails with ClassCastException when the root is not a ConstraintLayout.
        return new IconBinding((ConstraintLayout) view, imageView);
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
