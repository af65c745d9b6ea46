package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import b1.a_2;

/**
 * Holds one RecyclerView inside a ConstraintLayout root. a() returns that root.
 */
public final class SimpleListBinding implements a_2 {

    public final ConstraintLayout root;
    public final RecyclerView recyclerView;

    public SimpleListBinding(ConstraintLayout root,
            RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View a() {
        return root;
    }
}
