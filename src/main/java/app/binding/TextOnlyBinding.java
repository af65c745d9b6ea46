package app.binding;

import app.engine.k1_2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import b1.a_2;

import com.bravivan.miaowu.R;
import com.bravivan.miaowu.mvvm.view.widget.AntonRegularTextView;

public final class TextOnlyBinding implements a_2 {

    public final ConstraintLayout root;
    public final AntonRegularTextView textView;

    public TextOnlyBinding(ConstraintLayout root, AntonRegularTextView textView) {
        this.root = root;
        this.textView = textView;
    }

    /**
     * With only one lookup there is no id variable. R.id.tv is used directly for both the lookup
     * and the error message.
     */
    public static TextOnlyBinding bind(View view) {
        AntonRegularTextView textView;
        if ((textView = (AntonRegularTextView) k1_2.o(view, R.id.tv)) == null) {
            String resName = view.getResources().getResourceName(R.id.tv);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        // view must be a ConstraintLayout, or the cast throws.
        return new TextOnlyBinding((ConstraintLayout) view, textView);
    }

    @Override
    public final View a() {
        return root;
    }
}
