package app.binding;

import app.engine.k1_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import b1.a_2;

import com.melvitix.tools.widget.RoundImageView;
import com.bravivan.miaowu.R;

/**
 * Holds a check mark, an icon and a label for one item. bind requires all three.
 */
public final class CheckableItemBinding implements a_2 {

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

    /**
     * Binds an already inflated item view. Lookups run in order iv_check, iv_icon, tv. The first
     * one missing throws, so only that id is reported.
     */
    public static CheckableItemBinding bind(View view) {
        int id;

        ImageView checkView;
        if ((checkView = (ImageView) k1_2.o(view, id = R.id.iv_check)) == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        RoundImageView iconView;
        if ((iconView = (RoundImageView) k1_2.o(view, id = R.id.iv_icon)) == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView textView;
        if ((textView = (TextView) k1_2.o(view, id = R.id.tv)) == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // view itself must be a ConstraintLayout or this cast throws.
        return new CheckableItemBinding((ConstraintLayout) view, checkView, iconView, textView);
    }

    @Override
    public final View a() {
        return root;
    }
}
