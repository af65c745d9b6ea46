/*
 * Binds the statistics tab's views. inflate builds the layout without a parent and passes its root
 * to bind, which finds the share image, the tab row and the pager in that order, throwing on the
 * first one absent. A successful bind keeps them with the root in final fields, and getRoot
 * returns that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.bravivan.miaowu.R;
import com.google.android.material.tabs.TabLayout;

/**
 * The statistics tab (fragment_statistic): the period tabs, their pages and the share button.
 */
public final class FragmentStatisticBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final ImageView ivShare;
    public final TabLayout tl;
    public final ViewPager2 vp;

    public FragmentStatisticBinding(ConstraintLayout root, ImageView ivShare, TabLayout tl, ViewPager2 vp) {
        this.root = root;
        this.ivShare = ivShare;
        this.tl = tl;
        this.vp = vp;
    }

    public static FragmentStatisticBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_statistic, null, false));
    }

    /**
     * Every view must exist; a missing one throws NullPointerException naming its id.
     */
    public static FragmentStatisticBinding bind(View view) {
        // Lookups return null instead of throwing when an id is absent; each null check turns that
        // null into the error from missing.
        ImageView ivShare = ViewBindings.findChildViewById(view, R.id.iv_share);
        if (ivShare == null) {
            return missing(view, R.id.iv_share);
        }
        TabLayout tl = ViewBindings.findChildViewById(view, R.id.tl);
        if (tl == null) {
            return missing(view, R.id.tl);
        }
        ViewPager2 vp = ViewBindings.findChildViewById(view, R.id.vp);
        if (vp == null) {
            return missing(view, R.id.vp);
        }
        // The cast of view throws ClassCastException if the inflated root is not a
        // ConstraintLayout.
        return new FragmentStatisticBinding((ConstraintLayout) view, ivShare, tl, vp);
    }

    private static FragmentStatisticBinding missing(View view, int id) {
        // Always throws, so no binding is ever returned from here.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
