/*
 * Wraps a caller-supplied ConstraintLayout root and RecyclerView. Unlike ListOnlyBinding it has no
 * bind method, so nothing checks that the recycler lies under the root.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class SimpleListBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final RecyclerView recyclerView;

    public SimpleListBinding(ConstraintLayout root,
            RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
