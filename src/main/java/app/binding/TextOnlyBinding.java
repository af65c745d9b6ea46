/*
 * Binds a layout with a ConstraintLayout root to one AntonRegularTextView, found under the tv ID.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.bravivan.miaowu.R;
import com.bravivan.miaowu.mvvm.view.widget.AntonRegularTextView;

public final class TextOnlyBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final AntonRegularTextView textView;

    public TextOnlyBinding(ConstraintLayout root, AntonRegularTextView textView) {
        this.root = root;
        this.textView = textView;
    }

    public static TextOnlyBinding bind(View view) {
        AntonRegularTextView textView;
        // If tv is missing, bind throws a NullPointerException with the ID's resource name. If tv
        // is some other view class, the cast throws ClassCastException instead.
        if ((textView = (AntonRegularTextView) ViewBindings.findChildViewById(view, R.id.tv)) == null) {
            String resName = view.getResources().getResourceName(R.id.tv);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        // The cast of the root fails unless it is a ConstraintLayout.
        return new TextOnlyBinding((ConstraintLayout) view, textView);
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
