/*
 * Binds a layout whose root is a ConstraintLayout to its RecyclerView, found under the rv ID.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.bravivan.miaowu.R;

public final class ListOnlyBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final RecyclerView recyclerView;

    public ListOnlyBinding(ConstraintLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    public static ListOnlyBinding bind(View view) {
        RecyclerView recyclerView;
        // Uses R.id.rv directly, since there is only one lookup. A missing rv throws a
        // NullPointerException with its resource name.
        if ((recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv)) == null) {
            String resName = view.getResources().getResourceName(R.id.rv);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        // A root that is not a ConstraintLayout fails here with ClassCastException.
        return new ListOnlyBinding((ConstraintLayout) view, recyclerView);
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
