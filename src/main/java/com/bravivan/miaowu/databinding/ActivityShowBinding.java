package com.bravivan.miaowu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.bravivan.miaowu.mvvm.view.widget.fall.FallView;
import com.bravivan.miaowu.mvvm.view.widget.spine.cat.CatSpineView;

/**
 * Only stores views. Nothing here links tabLayout to viewPager or starts fallView or catSpineView;
 * any such setup is left to the caller.
 */
public final class ActivityShowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FallView fallView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final CatSpineView catSpineView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * imageView1/imageView2 and textView1/textView2 are same-typed pairs, so only argument position
   * keeps each pair apart.
   */
  public ActivityShowBinding(@NonNull ConstraintLayout rootView, @NonNull FallView fallView,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull CatSpineView catSpineView, @NonNull TabLayout tabLayout,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.fallView = fallView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.catSpineView = catSpineView;
    this.tabLayout = tabLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
