/*
 * Keeps a panel layout's root, an image stored as ivBack, three SwitchView instances and a text
 * view, filled only by the constructor without checks.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.bravivan.miaowu.mvvm.view.widget.SwitchView;

public final class SwitchPanelBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final ImageView ivBack;
    public final SwitchView svIgnoringBatteryOptimizations;
    public final SwitchView svOverlay;
    public final SwitchView svUsage;
    public final TextView tvOtherCourse;

    /**
     * Parameters map by position: switchOne to svIgnoringBatteryOptimizations, switchTwo to
     * svOverlay and switchThree to svUsage. Passing the switches in another order crosses them
     * silently.
     */
    public SwitchPanelBinding(ConstraintLayout root,
            ImageView imageView,
            SwitchView switchOne,
            SwitchView switchTwo,
            SwitchView switchThree,
            TextView textView) {
        this.root = root;
        this.ivBack = imageView;
        this.svIgnoringBatteryOptimizations = switchOne;
        this.svOverlay = switchTwo;
        this.svUsage = switchThree;
        this.tvOtherCourse = textView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
