/*
 * Holds the focus settings panel's views in final fields set once by the constructor, which checks
 * nothing; the builder must find the tab row, save text and pager first, and getRoot returns the
 * FrameLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/**
 * The focus settings panel (dialog_focus_tag); FocusTagBindingInflater builds it.
 */
public final class FocusTagBinding implements ViewBinding {

    public final FrameLayout root;
    public final TabLayout tabLayout;
    public final TextView tvSave;
    public final ViewPager2 viewPager;

    public FocusTagBinding(FrameLayout root, TabLayout tabLayout, TextView tvSave, ViewPager2 viewPager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.tvSave = tvSave;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
