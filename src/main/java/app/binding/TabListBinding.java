/*
 * Combines a ConstraintLayout root with a RecyclerView and a TabLayout, filled only through the
 * constructor. getRoot hands back exactly the root argument, unchecked.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

public final class TabListBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final TabLayout tabLayout;

    /**
     * Nothing here verifies that the list and the tabs sit under root.
     */
    public TabListBinding(ConstraintLayout root,
            RecyclerView recyclerView,
            TabLayout tabLayout) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
