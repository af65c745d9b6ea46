package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.bravivan.miaowu.mvvm.view.widget.SwitchView;

/**
 * Holds three SwitchViews in a fixed order: switchOne, switchTwo, switchThree. The constructor
 * takes them in that order, so swapping arguments silently swaps which switch each field names.
 */
public final class SwitchPanelBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final ImageView imageView;
    public final SwitchView switchOne;
    public final SwitchView switchTwo;
    public final SwitchView switchThree;
    public final TextView textView;

    public SwitchPanelBinding(ConstraintLayout root,
            ImageView imageView,
            SwitchView switchOne,
            SwitchView switchTwo,
            SwitchView switchThree,
            TextView textView) {
        this.root = root;
        this.imageView = imageView;
        this.switchOne = switchOne;
        this.switchTwo = switchTwo;
        this.switchThree = switchThree;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
