package app.binding;

import app.engine.k1_2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import b1.a_2;

import com.bravivan.miaowu.R;

/**
 * Holds the same two fields as SimpleListBinding, and adds bind, which requires rv in the layout.
 */
public final class ListOnlyBinding implements a_2 {

    public final ConstraintLayout root;
    public final RecyclerView recyclerView;

    public ListOnlyBinding(ConstraintLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    /**
     * Throws NullPointerException naming rv when it is absent. Throws ClassCastException if rv is
     * not a RecyclerView or view is not a ConstraintLayout.
     */
    public static ListOnlyBinding bind(View view) {
        RecyclerView recyclerView;
        if ((recyclerView = (RecyclerView) k1_2.o(view, R.id.rv)) == null) {
            String resName = view.getResources().getResourceName(R.id.rv);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        return new ListOnlyBinding((ConstraintLayout) view, recyclerView);
    }

    @Override
    public final View a() {
        return root;
    }
}
