/*
 * Holds ten view references for a medal screen: the ConstraintLayout root, a Group, two
 * ImageViews, a TabLayout, an AntonRegularTextView, three TextViews and a ViewPager2. There is no
 * inflate or bind method; the class only stores what the constructor receives, so callers must
 * find the views and pass them in parameter order.
 */
package com.bravivan.miaowu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.bravivan.miaowu.mvvm.view.widget.AntonRegularTextView;

public final class ActivityMedalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; it references other views by id so their
   * visibility can be changed together.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AntonRegularTextView antonTextView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameter order mirrors field order; the two ImageView and three TextView slots share types,
   * so swapped arguments still compile.
   */
  public ActivityMedalBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull TabLayout tabLayout,
      @NonNull AntonRegularTextView antonTextView, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.group = group;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.tabLayout = tabLayout;
    this.antonTextView = antonTextView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
