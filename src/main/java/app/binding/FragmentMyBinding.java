/*
 * Holds the my tab's views in final fields assigned once by the constructor. It has no lookups or
 * null checks, so the builder must find all thirteen child views and pass them in order; getRoot
 * returns the outer ConstraintLayout, not clMedal.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.bravivan.miaowu.mvvm.view.widget.SwitchView;

/**
 * The my tab (fragment_my); MyBindingInflater builds it.
 */
public final class FragmentMyBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final ConstraintLayout clMedal;
    public final ImageView ivCoin;
    public final RecyclerView rvMedal;
    public final SwitchView svSetting0;
    public final SwitchView svSetting1;
    public final SwitchView svSetting2;
    public final TextView tvCoin;
    public final TextView tvMedalCount;
    public final View vOtherClick0;
    public final View vOtherClick1;
    public final View vSettingClick3;
    public final View vSettingClick4;
    public final View vShowClick0;

    /**
     * Several parameters share a type, such as the three SwitchViews and the five plain Views, so
     * swapping two of them compiles and silently binds the wrong view; the numbered names are the
     * only guide to order.
     */
    public FragmentMyBinding(ConstraintLayout root, ConstraintLayout clMedal, ImageView ivCoin, RecyclerView rvMedal, SwitchView svSetting0, SwitchView svSetting1, SwitchView svSetting2, TextView tvCoin, TextView tvMedalCount, View vOtherClick0, View vOtherClick1, View vSettingClick3, View vSettingClick4, View vShowClick0) {
        this.root = root;
        this.clMedal = clMedal;
        this.ivCoin = ivCoin;
        this.rvMedal = rvMedal;
        this.svSetting0 = svSetting0;
        this.svSetting1 = svSetting1;
        this.svSetting2 = svSetting2;
        this.tvCoin = tvCoin;
        this.tvMedalCount = tvMedalCount;
        this.vOtherClick0 = vOtherClick0;
        this.vOtherClick1 = vOtherClick1;
        this.vSettingClick3 = vSettingClick3;
        this.vSettingClick4 = vSettingClick4;
        this.vShowClick0 = vShowClick0;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
