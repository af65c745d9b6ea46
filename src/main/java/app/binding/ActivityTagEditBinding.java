/*
 * Holds the edit-tag screen's views as final fields assigned once by the constructor, with no
 * lookup or null check, so the builder must supply each view itself; getRoot returns the root it
 * was given.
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
 * The edit-tag screen (activity_tag_edit); TagEditActivityInflater builds it.
 */
public final class ActivityTagEditBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final EditText et;
    public final ImageView iv;
    public final ImageView ivAdd;
    public final ImageView ivBack;
    public final ImageView ivClean;
    public final RecyclerView rv;
    public final TextView tvDelete;

    /**
     * The four ImageView parameters are matched by position only; passing them in another order
     * compiles and binds the wrong views.
     */
    public ActivityTagEditBinding(ConstraintLayout root, EditText et, ImageView iv, ImageView ivAdd, ImageView ivBack, ImageView ivClean, RecyclerView rv, TextView tvDelete) {
        this.root = root;
        this.et = et;
        this.iv = iv;
        this.ivAdd = ivAdd;
        this.ivBack = ivBack;
        this.ivClean = ivClean;
        this.rv = rv;
        this.tvDelete = tvDelete;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
