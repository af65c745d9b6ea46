/*
 * Wraps an already inflated layout root as a view binding with no child references: bind only
 * casts the given view, and getRoot hands that same view back.
 */
package com.bravivan.miaowu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutFocusPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutFocusPageBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static LayoutFocusPageBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException when the view is not a ConstraintLayout, and nothing else
    // about the view is checked.
    return new LayoutFocusPageBinding((ConstraintLayout) rootView);
  }

  /**
   * The result page (layout_focus_page); FocusTimeBinding binds its views.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
