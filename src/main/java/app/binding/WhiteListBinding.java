/*
 * Holds the white-list panel's views in final fields set once by the constructor, with no lookups
 * or checks, so the builder must pass each view in order; getRoot returns the FrameLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

/**
 * The white-list panel shown while focusing (dialog_focusing_app_white_list); WhiteListBindingInflater builds it.
 */
public final class WhiteListBinding implements ViewBinding {

    public final FrameLayout root;
    /**
     * A ConstraintLayout Group sets the visibility of all the views it references together.
     */
    public final Group nullGroup;
    public final RecyclerView recyclerView;
    public final SpringLayout springLayout;

    public WhiteListBinding(FrameLayout root, Group nullGroup, RecyclerView recyclerView, SpringLayout springLayout) {
        this.root = root;
        this.nullGroup = nullGroup;
        this.recyclerView = recyclerView;
        this.springLayout = springLayout;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
