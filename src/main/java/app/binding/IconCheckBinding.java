/*
 * Binds an item layout to a round icon and a text view, and also requires an iv_check child that
 * it does not keep. bind checks iv_check, iv_icon and tv in that order. It throws a
 * NullPointerException naming the first missing one. The root must be a ConstraintLayout or the
 * final cast fails.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.RoundImageView;
import com.bravivan.miaowu.R;

public final class IconCheckBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final RoundImageView iconView;
    public final TextView textView;

    public IconCheckBinding(ConstraintLayout root,
            RoundImageView iconView,
            TextView textView) {
        this.root = root;
        this.iconView = iconView;
        this.textView = textView;
    }

    public static IconCheckBinding bind(View view) {
        // Reassigned inside each lookup so the failure message names the ID just tried.
        int id;

        // iv_check must be present in the layout, but is not kept as a field
        if (ViewBindings.findChildViewById(view, id = R.id.iv_check) == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast to RoundImageView throws ClassCastException if iv_icon exists but is a
        // different view type, an error distinct from the missing-view one.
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

        return new IconCheckBinding((ConstraintLayout) view, iconView, textView);
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
