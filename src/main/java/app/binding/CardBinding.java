/*
 * Keeps a card layout's root, an inner content layout, a FocusTimeBinding and a text view
 * together. There is no bind or inflate method here, so only the constructor fills these fields,
 * and it stores each argument as given.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class CardBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final ConstraintLayout content;
    /**
     * A nested binding object rather than a view, unlike the other fields.
     */
    public final FocusTimeBinding chartView;
    public final TextView textView;

    public CardBinding(ConstraintLayout root,
            ConstraintLayout content,
            FocusTimeBinding chartView,
            TextView textView) {
        this.root = root;
        this.content = content;
        this.chartView = chartView;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
