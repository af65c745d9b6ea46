/*
 * Binds a list-item layout with a ConstraintLayout root to its check image, round icon and text
 * view. The static bind method looks up each child by resource ID in a fixed order. It throws a
 * NullPointerException naming the first missing ID and only then builds the instance. The
 * constructor itself performs no checks.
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

public final class CheckableItemBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final ImageView checkView;
    public final RoundImageView iconView;
    public final TextView textView;

    public CheckableItemBinding(ConstraintLayout root,
            ImageView checkView,
            RoundImageView iconView,
            TextView textView) {
        this.root = root;
        this.checkView = checkView;
        this.iconView = iconView;
        this.textView = textView;
    }

    public static CheckableItemBinding bind(View view) {
        // Reassigned inside each lookup call so the shared error path reports the ID that actually
        // failed. For example, a missing tv gives tv's resource name, not iv_icon's.
        int id;

        ImageView checkView;
        if ((checkView = (ImageView) ViewBindings.findChildViewById(view, id = R.id.iv_check)) == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        RoundImageView iconView;
        if ((iconView = (RoundImageView) ViewBindings.findChildViewById(view, id = R.id.iv_icon)) == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView textView;
        if ((textView = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv)) == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the root passed in is not a ConstraintLayout. This cast
        // runs only after all three children were found.
        return new CheckableItemBinding((ConstraintLayout) view, checkView, iconView, textView);
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
