/*
 * Holds the views of a fragment layout: a ConstraintLayout root, an inner ConstraintLayout, an
 * ImageView, a RecyclerView, three SwitchViews, two TextViews and six plain Views. Its SwitchView
 * is the com.bravivan.miaowu.app.widget type, not the mvvm.view.widget one other bindings here
 * import. Nothing is looked up; the constructor stores what it receives.
 */
package com.bravivan.miaowu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bravivan.miaowu.app.widget.SwitchView;

public final class FragmentMyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchView switchView1;

  @NonNull
  public final SwitchView switchView2;

  @NonNull
  public final SwitchView switchView3;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  /**
   * Fifteen parameters in field order; any view fits the six View slots, so a misplaced argument
   * there compiles and only shows at runtime.
   */
  public FragmentMyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView,
      @NonNull RecyclerView recyclerView, @NonNull SwitchView switchView1,
      @NonNull SwitchView switchView2, @NonNull SwitchView switchView3,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull View view1,
      @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull View view5,
      @NonNull View view6) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.switchView1 = switchView1;
    this.switchView2 = switchView2;
    this.switchView3 = switchView3;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
