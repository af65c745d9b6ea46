package com.bravivan.miaowu.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bravivan.miaowu.mvvm.view.widget.GlassView;

/**
 * Holds the root and three views, all final and set once by the constructor, which stores them
 * without null checks.
 */
public final class DialogGetMedalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final GlassView glassView;

  @NonNull
  public final ImageView imageView;

  public DialogGetMedalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 viewPager, @NonNull GlassView glassView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.glassView = glassView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
