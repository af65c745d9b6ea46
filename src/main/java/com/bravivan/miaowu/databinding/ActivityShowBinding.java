/*
 * Binds the activity_show layout: inflate parses it with no parent, and bind looks up eight views
 * under a ConstraintLayout root, among them a FallView, a CatSpineView, a TabLayout and a
 * ViewPager2. Lookups are gathered first, checked in a single pass, then handed to the constructor
 * in its parameter order.
 */
package com.bravivan.miaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.bravivan.miaowu.R;
import com.bravivan.miaowu.mvvm.view.widget.fall.FallView;
import com.bravivan.miaowu.mvvm.view.widget.spine.cat.CatSpineView;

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
   * Assigns each argument to its field without checks; bind is the path that ensures none is null.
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

  @NonNull
  public static ActivityShowBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_show, null, false));
  }

  /**
   * Every view must exist; a missing one throws NullPointerException naming its id.
   */
  @NonNull
  public static ActivityShowBinding bind(@NonNull View view) {
    // Ids and local names differ from the fields: iv_add fills imageView1, iv_back imageView2, sv
    // catSpineView, tl tabLayout and vp viewPager.
    FallView fallView = ViewBindings.findChildViewById(view, R.id.fall_view);
    ImageView ivAdd = ViewBindings.findChildViewById(view, R.id.iv_add);
    ImageView ivBack = ViewBindings.findChildViewById(view, R.id.iv_back);
    CatSpineView catSpineView = ViewBindings.findChildViewById(view, R.id.sv);
    TabLayout tl = ViewBindings.findChildViewById(view, R.id.tl);
    TextView textView1 = ViewBindings.findChildViewById(view, R.id.textView1);
    TextView textView2 = ViewBindings.findChildViewById(view, R.id.textView2);
    ViewPager2 vp = ViewBindings.findChildViewById(view, R.id.vp);
    // ids[i] must be the id used to find views[i]; if the pairing breaks, the exception names the
    // wrong id. Example: with R.id.vp absent, views[7] is null and ids[7] is reported.
    int[] ids = {R.id.fall_view, R.id.iv_add, R.id.iv_back, R.id.sv, R.id.tl, R.id.textView1, R.id.textView2, R.id.vp};
    View[] views = {fallView, ivAdd, ivBack, catSpineView, tl, textView1, textView2, vp};
    for (int i = 0; i < ids.length; i++) {
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
      }
    }
    // The cast needs the passed view to be a ConstraintLayout itself, not a child of one.
    return new ActivityShowBinding((ConstraintLayout) view, fallView, ivAdd, ivBack, catSpineView, tl, textView1, textView2, vp);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
