package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import b1.a_2;

import com.bravivan.miaowu.mvvm.view.widget.SwitchView;

/**
 * Root and content are two separate ConstraintLayouts. a() returns the outer root, not content.
 */
public final class SwitchRowBinding implements a_2 {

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
    public final View a() {
        return root;
    }
}
