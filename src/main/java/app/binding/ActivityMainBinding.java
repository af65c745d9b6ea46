/*
 * Binds the main screen's views. inflate builds the layout and hands its root to bind, which looks
 * up each required child and either returns a binding holding them or throws. Code that already
 * has an inflated view can call bind directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravivan.miaowu.R;

/**
 * The main screen (activity_main): the page container and the bottom menu.
 */
public final class ActivityMainBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final FrameLayout fl;
    public final RecyclerView rv;

    public ActivityMainBinding(ConstraintLayout root, FrameLayout fl, RecyclerView rv) {
        this.root = root;
        this.fl = fl;
        this.rv = rv;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's own root, unattached, so bind
        // receives that root itself.
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    /**
     * Every view must exist; a missing one throws NullPointerException naming its id.
     */
    public static ActivityMainBinding bind(View view) {
        FrameLayout fl = ViewBindings.findChildViewById(view, R.id.fl);
        if (fl == null) {
            return missing(view, R.id.fl);
        }
        RecyclerView rv = ViewBindings.findChildViewById(view, R.id.rv);
        if (rv == null) {
            return missing(view, R.id.rv);
        }
        // The root is cast without a check, so this throws ClassCastException if the layout's root
        // is not a ConstraintLayout.
        return new ActivityMainBinding((ConstraintLayout) view, fl, rv);
    }

    private static ActivityMainBinding missing(View view, int id) {
        // Declared to return the binding so bind can write return missing(...), though it always
        // throws; getResourceName turns the int id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
