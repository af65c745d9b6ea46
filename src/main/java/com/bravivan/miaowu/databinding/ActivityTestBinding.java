/*
 * Binds the activity_test layout: inflate parses it without a parent, looks up a CatSpineView and
 * a NestedViewPager by id, and wraps them with the ConstraintLayout root.
 */
package com.bravivan.miaowu.databinding;

import android.view.LayoutInflater;
import com.bravivan.miaowu.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.NestedViewPager;
import com.bravivan.miaowu.mvvm.view.widget.spine.cat.CatSpineView;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CatSpineView catSpineView;

  @NonNull
  public final NestedViewPager nestedViewPager;

  public ActivityTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull CatSpineView catSpineView, @NonNull NestedViewPager nestedViewPager) {
    this.rootView = rootView;
    this.catSpineView = catSpineView;
    this.nestedViewPager = nestedViewPager;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.activity_test, null, false);
    CatSpineView catSpineView = view.findViewById(R.id.sv);
    NestedViewPager nestedViewPager = view.findViewById(R.id.nested_view_pager);
    // Both views are checked in one condition, and the ternary tests catSpineView first, so when
    // both are missing only sv is named. Example: sv present and nested_view_pager missing gives
    // the nested_view_pager name.
    if (catSpineView == null || nestedViewPager == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(catSpineView == null ? R.id.sv : R.id.nested_view_pager)));
    }
    return new ActivityTestBinding((ConstraintLayout) view, catSpineView, nestedViewPager);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
