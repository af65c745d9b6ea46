/*
 * Binds a row layout to an image, a text view and a plain View stored as dividerView. bind
 * resolves iv, tv and v in that order and throws a NullPointerException naming the first ID it
 * cannot find. Only after all three are found does it cast the root to ConstraintLayout and build
 * the instance.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.bravivan.miaowu.R;

public final class IconTextBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final ImageView imageView;
    public final TextView textView;
    /**
     * Typed as plain View, so any view class under the v ID satisfies bind.
     */
    public final View dividerView;

    public IconTextBinding(ConstraintLayout root,
            ImageView imageView,
            TextView textView,
            View dividerView) {
        this.root = root;
        this.imageView = imageView;
        this.textView = textView;
        this.dividerView = dividerView;
    }

    public static IconTextBinding bind(View view) {
        // Tracks the ID under lookup for the error message.
        int id;

        ImageView imageView;
        if ((imageView = (ImageView) ViewBindings.findChildViewById(view, id = R.id.iv)) == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView textView;
        if ((textView = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv)) == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        View dividerView;
        // There is no cast here, unlike the image and text lookups, so only absence can make this
        // step fail.
        if ((dividerView = ViewBindings.findChildViewById(view, id = R.id.v)) == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new IconTextBinding((ConstraintLayout) view, imageView, textView, dividerView);
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
