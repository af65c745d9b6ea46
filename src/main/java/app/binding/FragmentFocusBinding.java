/*
 * Binds the focus tab's views. inflate creates the fragment layout without a parent and gives the
 * root to bind, which looks up six required children in turn and throws at the first one absent.
 * On success each view becomes a final field, and getRoot returns the root ConstraintLayout, which
 * the fragment can hand back as its view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravivan.miaowu.R;
import com.bravivan.miaowu.mvvm.view.widget.ScrollSelectorView;
import com.bravivan.miaowu.mvvm.view.widget.spine.cat.CatSpineView;

/**
 * The focus tab (fragment_focus): the tag row, the duration picker, the cat and the start button.
 */
public final class FragmentFocusBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final ImageView ivShow;
    public final ScrollSelectorView ssv;
    public final CatSpineView sv;
    public final TextView tvFocus;
    public final TextView tvTag;
    public final View vTag;

    public FragmentFocusBinding(ConstraintLayout root, ImageView ivShow, ScrollSelectorView ssv, CatSpineView sv, TextView tvFocus, TextView tvTag, View vTag) {
        this.root = root;
        this.ivShow = ivShow;
        this.ssv = ssv;
        this.sv = sv;
        this.tvFocus = tvFocus;
        this.tvTag = tvTag;
        this.vTag = vTag;
    }

    public static FragmentFocusBinding inflate(LayoutInflater inflater) {
        // No parent and attachToRoot false, so the returned root is unattached and its layout_
        // attributes are not applied until a container adds it.
        return bind(inflater.inflate(R.layout.fragment_focus, null, false));
    }

    /**
     * Every view must exist; a missing one throws NullPointerException naming its id.
     */
    public static FragmentFocusBinding bind(View view) {
        ImageView ivShow = ViewBindings.findChildViewById(view, R.id.iv_show);
        if (ivShow == null) {
            return missing(view, R.id.iv_show);
        }
        ScrollSelectorView ssv = ViewBindings.findChildViewById(view, R.id.ssv);
        if (ssv == null) {
            return missing(view, R.id.ssv);
        }
        CatSpineView sv = ViewBindings.findChildViewById(view, R.id.sv);
        if (sv == null) {
            return missing(view, R.id.sv);
        }
        TextView tvFocus = ViewBindings.findChildViewById(view, R.id.tv_focus);
        if (tvFocus == null) {
            return missing(view, R.id.tv_focus);
        }
        TextView tvTag = ViewBindings.findChildViewById(view, R.id.tv_tag);
        if (tvTag == null) {
            return missing(view, R.id.tv_tag);
        }
        // vTag is typed as plain View, so any view with this id passes. For the other lookups the
        // generic result is assigned to a narrower type, so a wrong view type under an id shows up
        // as ClassCastException at the assignment, not as the missing-view error.
        View vTag = ViewBindings.findChildViewById(view, R.id.v_tag);
        if (vTag == null) {
            return missing(view, R.id.v_tag);
        }
        return new FragmentFocusBinding((ConstraintLayout) view, ivShow, ssv, sv, tvFocus, tvTag, vTag);
    }

    private static FragmentFocusBinding missing(View view, int id) {
        // Always throws; declaring the binding as return type lets bind write return missing(...).
        // The message carries the full resource name of the id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
