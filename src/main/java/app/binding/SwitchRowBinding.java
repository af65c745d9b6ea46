/*
 * Holds a row layout's root, an inner content ConstraintLayout and a SwitchView, all set by the
 * constructor. Both layouts share a type, so swapping the first two arguments compiles but makes
 * getRoot return the inner layout.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.bravivan.miaowu.mvvm.view.widget.SwitchView;

public final class SwitchRowBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final ConstraintLayout content;
    public final SwitchView switchView;

    public SwitchRowBinding(ConstraintLayout root,
            ConstraintLayout content,
            SwitchView switchView) {
        this.root = root;
        this.content = content;
        this.switchView = switchView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
