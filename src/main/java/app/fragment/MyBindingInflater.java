/*
 * Inflates the "my" screen layout and builds a FragmentMyBinding from it, as a Function1 that
 * MyFragment passes to lazyBinding. invoke checks every required child ID in a fixed order.
 * Thirteen of the found views, plus the root, go to the binding constructor; the rest are only
 * checked for presence. If any child is absent, invoke throws a NullPointerException that names
 * the resource of the first missing ID.
 */
package app.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.binding.FragmentMyBinding;
import com.melvitix.tools.widget.RoundImageView;
import com.bravivan.miaowu.R;
import com.bravivan.miaowu.mvvm.view.widget.SwitchView;

/**
 * The super arguments describe a one-argument reference to FragmentMyBinding.inflate: arity,
 * owner, name, JVM signature and flags.
 */
public final class MyBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared stateless instance, so callers need not allocate a new reference.
     */
    public static final MyBindingInflater INSTANCE = new MyBindingInflater();

    public MyBindingInflater() {
        super(1, FragmentMyBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/bravivan/miaowu/databinding/FragmentMyBinding;", 0);
    }

    @Override
    public final Object invoke(Object o) {
        LayoutInflater inflater = (LayoutInflater) o;
        // Inflating with a null parent and attach set to false returns the layout root itself.
        // That root becomes the binding's root view.
        View view = inflater.inflate(R.layout.fragment_my, null, false);
        // id of the first required child view that is missing
        int id;
        // Each step assigns id before its lookup, so a break leaves id holding the first absent
        // view. A successful run returns from inside the block, which means the code after the
        // block runs only on failure.
        missing: {
            id = R.id.cl_medal;
            // findChildViewById searches the root's descendants for the ID and returns null if
            // none is found; the cast does not check presence.
            ConstraintLayout clMedal = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_medal);
            if (clMedal == null) break missing;
            id = R.id.cl_other;
            // Views looked up but not stored, such as this one, must still exist in the layout or
            // inflation fails.
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_other) == null) break missing;
            id = R.id.cl_setting;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_setting) == null) break missing;
            id = R.id.cl_show;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_show) == null) break missing;
            // For example, if every view up to riv is found but rv_medal is not, the block breaks
            // with id equal to R.id.rv_medal.
            id = R.id.iv_coin;
            ImageView ivCoin = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_coin);
            if (ivCoin == null) break missing;
            id = R.id.iv_medal_more;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_medal_more) == null) break missing;
            id = R.id.riv;
            if ((RoundImageView) ViewBindings.findChildViewById(view, R.id.riv) == null) break missing;
            id = R.id.rv_medal;
            RecyclerView rvMedal = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_medal);
            if (rvMedal == null) break missing;
            id = R.id.sv_setting_0;
            SwitchView svSetting0 = (SwitchView) ViewBindings.findChildViewById(view, R.id.sv_setting_0);
            if (svSetting0 == null) break missing;
            id = R.id.sv_setting_1;
            SwitchView svSetting1 = (SwitchView) ViewBindings.findChildViewById(view, R.id.sv_setting_1);
            if (svSetting1 == null) break missing;
            id = R.id.sv_setting_2;
            SwitchView svSetting2 = (SwitchView) ViewBindings.findChildViewById(view, R.id.sv_setting_2);
            if (svSetting2 == null) break missing;
            id = R.id.tv_coin;
            TextView tvCoin = (TextView) ViewBindings.findChildViewById(view, R.id.tv_coin);
            if (tvCoin == null) break missing;
            id = R.id.tv_medal_count;
            TextView tvMedalCount = (TextView) ViewBindings.findChildViewById(view, R.id.tv_medal_count);
            if (tvMedalCount == null) break missing;
            id = R.id.tv_medal_title;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_medal_title) == null) break missing;
            id = R.id.tv_name;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_name) == null) break missing;
            id = R.id.tv_other_title;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_other_title) == null) break missing;
            id = R.id.tv_setting_title;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_setting_title) == null) break missing;
            id = R.id.tv_show_title;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_show_title) == null) break missing;
            id = R.id.tv_uid;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_uid) == null) break missing;
            id = R.id.v_coin;
            if (ViewBindings.findChildViewById(view, R.id.v_coin) == null) break missing;
            id = R.id.v_other_click_0;
            View vOtherClick0 = ViewBindings.findChildViewById(view, R.id.v_other_click_0);
            if (vOtherClick0 == null) break missing;
            id = R.id.v_other_click_1;
            View vOtherClick1 = ViewBindings.findChildViewById(view, R.id.v_other_click_1);
            if (vOtherClick1 == null) break missing;
            id = R.id.v_setting_click_0;
            if (ViewBindings.findChildViewById(view, R.id.v_setting_click_0) == null) break missing;
            id = R.id.v_setting_click_1;
            if (ViewBindings.findChildViewById(view, R.id.v_setting_click_1) == null) break missing;
            id = R.id.v_setting_click_2;
            if (ViewBindings.findChildViewById(view, R.id.v_setting_click_2) == null) break missing;
            id = R.id.v_setting_click_3;
            View vSettingClick3 = ViewBindings.findChildViewById(view, R.id.v_setting_click_3);
            if (vSettingClick3 == null) break missing;
            id = R.id.v_setting_click_4;
            View vSettingClick4 = ViewBindings.findChildViewById(view, R.id.v_setting_click_4);
            if (vSettingClick4 == null) break missing;
            id = R.id.v_show_click_0;
            View vShowClick0 = ViewBindings.findChildViewById(view, R.id.v_show_click_0);
            if (vShowClick0 == null) break missing;
            // The arguments are positional, so their order must follow the constructor. The root
            // cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new FragmentMyBinding((ConstraintLayout) view, clMedal, ivCoin, rvMedal, svSetting0, svSetting1,
                    svSetting2, tvCoin, tvMedalCount, vOtherClick0, vOtherClick1, vSettingClick3, vSettingClick4,
                    vShowClick0);
        }
        // getResourceName gives the package:type/entry form, so in the rv_medal example the
        // message ends with the package name followed by ":id/rv_medal".
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
