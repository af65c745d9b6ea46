/*
 * Gathers the views of a list screen: root and content containers, a FallView, a nested
 * FocusTimeBinding, a RecyclerView, and title and subtitle text views. Instances come only from
 * the constructor, which stores each argument without checks.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.bravivan.miaowu.mvvm.view.widget.fall.FallView;

public final class FallListBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final ConstraintLayout content;
    public final FallView fallView;
    /**
     * A nested binding object rather than a view, unlike the other fields.
     */
    public final FocusTimeBinding dataView;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public final TextView subtitleView;

    /**
     * The two ConstraintLayout parameters share a type, so swapping them compiles but makes
     * getRoot return the inner layout.
     */
    public FallListBinding(ConstraintLayout root,
            ConstraintLayout content,
            FallView fallView,
            FocusTimeBinding dataView,
            RecyclerView recyclerView,
            TextView titleView,
            TextView subtitleView) {
        this.root = root;
        this.content = content;
        this.fallView = fallView;
        this.dataView = dataView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
