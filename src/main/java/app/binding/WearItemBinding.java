/*
 * Binds an item layout to an image under iv and a text view under tv_wear. bind checks them in
 * that order and throws a NullPointerException naming the first missing ID. Once both exist, it
 * casts the root to ConstraintLayout and builds the instance.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.bravivan.miaowu.R;

public final class WearItemBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final ImageView imageView;
    public final TextView wearView;

    public WearItemBinding(ConstraintLayout root,
            ImageView imageView,
            TextView wearView) {
        this.root = root;
        this.imageView = imageView;
        this.wearView = wearView;
    }

    public static WearItemBinding bind(View view) {
        // Reassigned in each lookup so the error message names the ID being searched, for example
        // tv_wear when only the image is present.
        int id;

        ImageView imageView;
        if ((imageView = (ImageView) ViewBindings.findChildViewById(view, id = R.id.iv)) == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView wearView;
        if ((wearView = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_wear)) == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new WearItemBinding((ConstraintLayout) view, imageView, wearView);
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
