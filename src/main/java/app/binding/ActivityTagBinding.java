/*
 * Holds the tag list screen's views in final fields filled only by the constructor. Nothing is
 * looked up or validated here, so whoever builds it must find every view first; getRoot returns
 * the outer root, not the inner cl layout.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The tag list screen (activity_tag); TagActivity$b builds it.
 */
public final class ActivityTagBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final ConstraintLayout cl;
    public final EditText et;
    public final ImageView ivBack;
    public final ImageView ivClean;
    public final RecyclerView rv;
    public final TextView tvAdd;
    public final TextView tvDash;

    /**
     * root and cl are both ConstraintLayouts, so passing them in swapped order compiles but makes
     * getRoot return the inner layout.
     */
    public ActivityTagBinding(ConstraintLayout root, ConstraintLayout cl, EditText et, ImageView ivBack, ImageView ivClean, RecyclerView rv, TextView tvAdd, TextView tvDash) {
        this.root = root;
        this.cl = cl;
        this.et = et;
        this.ivBack = ivBack;
        this.ivClean = ivClean;
        this.rv = rv;
        this.tvAdd = tvAdd;
        this.tvDash = tvDash;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
