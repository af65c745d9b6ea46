/*
 * Holds the views of a medal share dialog: a ConstraintLayout root, two inner ConstraintLayouts, a
 * GlassView, three ImageViews, a SpringLayout and three TextViews. It only stores what the
 * constructor receives and does no lookup, so every reference comes from the caller.
 */
package com.bravivan.miaowu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.bravivan.miaowu.mvvm.view.widget.GlassView;

public final class DialogMedalShareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final GlassView glassView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final SpringLayout springLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Same-typed parameters sit side by side (two layouts, three images, three texts); swapping two
   * of them still compiles, so callers must keep the order.
   */
  public DialogMedalShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout1, @NonNull ConstraintLayout constraintLayout2,
      @NonNull GlassView glassView, @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull SpringLayout springLayout,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.glassView = glassView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.springLayout = springLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the outer root, not constraintLayout1 or constraintLayout2.
    return rootView;
  }
}
