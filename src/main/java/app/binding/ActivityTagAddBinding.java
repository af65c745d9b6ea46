/*
 * Holds the add-tag screen's views, set once by the constructor with no lookups or null checks, so
 * the caller must supply each one in parameter order; getRoot returns the root passed in.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The add-tag screen (activity_tag_add); TagAddActivityInflater builds it.
 */
public final class ActivityTagAddBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final EditText et;
    public final ImageView iv;
    public final ImageView ivAdd;
    public final ImageView ivBack;
    public final ImageView ivClean;
    public final RecyclerView rv;

    /**
     * Parameters are matched by position only: swapping two views of the same type, such as two
     * ImageViews, still compiles but binds the wrong views.
     */
    public ActivityTagAddBinding(ConstraintLayout root, EditText et, ImageView iv, ImageView ivAdd, ImageView ivBack, ImageView ivClean, RecyclerView rv) {
        this.root = root;
        this.et = et;
        this.iv = iv;
        this.ivAdd = ivAdd;
        this.ivBack = ivBack;
        this.ivClean = ivClean;
        this.rv = rv;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
