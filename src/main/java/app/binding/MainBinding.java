/*
 * Collects a screen's group, two images, a tab layout, a ViewPager2, an AntonRegularTextView and
 * three text views. There is no bind or inflate method, so callers must build it with the
 * constructor. Its ten arguments are stored unchecked, each in the field of the same position.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.bravivan.miaowu.mvvm.view.widget.AntonRegularTextView;

public final class MainBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final Group group;
    public final ImageView imageView;
    public final ImageView imageTwo;
    public final TabLayout tabLayout;
    public final AntonRegularTextView titleView;
    public final TextView textView;
    public final TextView textTwo;
    public final TextView textThree;
    public final ViewPager2 viewPager;

    /**
     * Several parameters share a type, such as the three TextViews and the two ImageViews. A wrong
     * argument order still compiles and quietly swaps those fields.
     */
    public MainBinding(ConstraintLayout root,
            Group group,
            ImageView imageView,
            ImageView imageTwo,
            TabLayout tabLayout,
            AntonRegularTextView titleView,
            TextView textView,
            TextView textTwo,
            TextView textThree,
            ViewPager2 viewPager) {
        this.root = root;
        this.group = group;
        this.imageView = imageView;
        this.imageTwo = imageTwo;
        this.tabLayout = tabLayout;
        this.titleView = titleView;
        this.textView = textView;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.viewPager = viewPager;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
