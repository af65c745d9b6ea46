/*
 * Bundles a search list layout's EditText, two image views, RecyclerView and SpringLayout under a
 * ConstraintLayout root. Only the constructor fills these fields, and it does no checks.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

public final class SearchListBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final EditText editText;
    public final ImageView imageView;
    public final ImageView clearView;
    public final RecyclerView recyclerView;
    public final SpringLayout springLayout;

    /**
     * The two ImageView parameters come in the order imageView then clearView. Swapping them
     * compiles but crosses the fields.
     */
    public SearchListBinding(ConstraintLayout root,
            EditText editText,
            ImageView imageView,
            ImageView clearView,
            RecyclerView recyclerView,
            SpringLayout springLayout) {
        this.root = root;
        this.editText = editText;
        this.imageView = imageView;
        this.clearView = clearView;
        this.recyclerView = recyclerView;
        this.springLayout = springLayout;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
