/*
 * Binds a coin item layout to a group, two images and two text views, and also checks a further
 * image that is required but not stored. bind walks six IDs in order: g_coin, iv, iv_coin, iv_new,
 * tv, tv_coin. It throws a NullPointerException naming the first one it cannot find, so a layout
 * missing several views reports only the earliest. The constructor stores whatever it receives
 * without checks.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;

import com.bravivan.miaowu.R;

public final class CoinBinding implements ViewBinding {

    public final ConstraintLayout root;
    /**
     * A ConstraintLayout Group, which is a helper view; it is located by ID like the other
     * children.
     */
    public final Group group;
    public final ImageView imageView;
    public final ImageView newView;
    public final TextView textView;
    public final TextView coinView;

    public CoinBinding(ConstraintLayout root,
            Group group,
            ImageView imageView,
            ImageView newView,
            TextView textView,
            TextView coinView) {
        this.root = root;
        this.group = group;
        this.imageView = imageView;
        this.newView = newView;
        this.textView = textView;
        this.coinView = coinView;
    }

    public static CoinBinding bind(View view) {
        // Holds the ID being looked up so the shared error path can name it. Each assignment
        // happens inside the lookup call itself.
        int id;

        Group group;
        if ((group = (Group) ViewBindings.findChildViewById(view, id = R.id.g_coin)) == null) {
            // The resource name is resolved only on failure, so a successful bind never touches
            // Resources.
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        ImageView imageView;
        if ((imageView = (ImageView) ViewBindings.findChildViewById(view, id = R.id.iv)) == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // iv_coin must be present in the layout, but is not kept as a field
        if (ViewBindings.findChildViewById(view, id = R.id.iv_coin) == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        ImageView newView;
        if ((newView = (ImageView) ViewBindings.findChildViewById(view, id = R.id.iv_new)) == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView textView;
        if ((textView = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv)) == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView coinView;
        if ((coinView = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_coin)) == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Reached only when all six IDs resolve. Casting the root throws ClassCastException if it
        // is not a ConstraintLayout.
        return new CoinBinding((ConstraintLayout) view, group, imageView, newView, textView, coinView);
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
