package app.binding;

import app.engine.k1_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import b1.a_2;

import com.bravivan.miaowu.R;

/**
 * Holds an image and a tv_wear label for one item.
 */
public final class WearItemBinding implements a_2 {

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

    /**
     * Binds an inflated item. iv is checked before tv_wear, so when both are missing only iv is
     * reported.
     */
    public static WearItemBinding bind(View view) {
        int id;

        ImageView imageView;
        if ((imageView = (ImageView) k1_2.o(view, id = R.id.iv)) == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView wearView;
        if ((wearView = (TextView) k1_2.o(view, id = R.id.tv_wear)) == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException unless view is a ConstraintLayout.
        return new WearItemBinding((ConstraintLayout) view, imageView, wearView);
    }

    @Override
    public final View a() {
        return root;
    }
}
