package com.bravivan.miaowu.mvvm.view.activity;

import app.engine.k1_2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.melvitix.tools.widget.TitleBar;
import com.bravivan.miaowu.R;
import com.bravivan.miaowu.mvvm.view.widget.AntonRegularTextView;

import kotlin.jvm.functions.Function1;

import m4.h_2;
import m4.i_2;

import app.binding.MainBinding;

/* compiled from: MedalActivity.kt */
public final class MedalActivity$b extends h_2 implements Function1 {

    /**
     * One shared instance, passed to viewBindingLazy in MedalActivity.
     */
    public static final MedalActivity$b INSTANCE = new MedalActivity$b();

    public MedalActivity$b() {
        super(MainBinding.class, "inflate(Landroid/view/LayoutInflater;)Lcom/bravivan/miaowu/databinding/ActivityMedalBinding;");
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        i_2.e(layoutInflater, "p0");
        // Inflated with no parent and not attached. The caller attaches the returned root.
        View inflate = layoutInflater.inflate(R.layout.activity_medal, null, false);
        // missingId always holds the id being checked, so the exception names the first required
        // view that is absent.
        int missingId = R.id.g;
        Group group = (Group) k1_2.o(inflate, R.id.g);
        if (group != null) {
            missingId = R.id.iv;
            ImageView imageView = (ImageView) k1_2.o(inflate, R.id.iv);
            if (imageView != null) {
                missingId = R.id.iv_back;
                ImageView imageView2 = (ImageView) k1_2.o(inflate, R.id.iv_back);
                if (imageView2 != null) {
                    missingId = R.id.iv_leaf_left;
                    ImageView imageView3 = (ImageView) k1_2.o(inflate, R.id.iv_leaf_left);
                    if (imageView3 != null) {
                        missingId = R.id.iv_leaf_right;
                        ImageView imageView4 = (ImageView) k1_2.o(inflate, R.id.iv_leaf_right);
                        if (imageView4 != null) {
                            missingId = R.id.tb;
                            // The title bar, tv_wear and R.id.v are only checked for presence.
                            // They are not passed to ActivityMedalBinding.
                            if (((TitleBar) k1_2.o(inflate, R.id.tb)) != null) {
                                missingId = R.id.tl;
                                TabLayout tabLayout = (TabLayout) k1_2.o(inflate, R.id.tl);
                                if (tabLayout != null) {
                                    missingId = R.id.tv_count;
                                    AntonRegularTextView antonRegularTextView = (AntonRegularTextView) k1_2.o(inflate, R.id.tv_count);
                                    if (antonRegularTextView != null) {
                                        missingId = R.id.tv_subtitle;
                                        TextView textView = (TextView) k1_2.o(inflate, R.id.tv_subtitle);
                                        if (textView != null) {
                                            missingId = R.id.tv_title;
                                            TextView textView2 = (TextView) k1_2.o(inflate, R.id.tv_title);
                                            if (textView2 != null) {
                                                missingId = R.id.tv_wear;
                                                if (((TextView) k1_2.o(inflate, R.id.tv_wear)) != null) {
                                                    missingId = R.id.tv_wear_null;
                                                    TextView textView3 = (TextView) k1_2.o(inflate, R.id.tv_wear_null);
                                                    if (textView3 != null) {
                                                        missingId = R.id.v;
                                                        if (k1_2.o(inflate, R.id.v) != null) {
                                                            missingId = R.id.vp;
                                                            ViewPager2 viewPager2 = (ViewPager2) k1_2.o(inflate, R.id.vp);
                                                            if (viewPager2 != null) {
                                                                // Argument order must match the ActivityMedalBinding
                                                                // constructor. The layout root must be a
                                                                // ConstraintLayout or this cast fails.
                                                                return new MainBinding((ConstraintLayout) inflate, group, imageView, imageView2, tabLayout, antonRegularTextView, textView, textView2, textView3, viewPager2);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns missingId into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
