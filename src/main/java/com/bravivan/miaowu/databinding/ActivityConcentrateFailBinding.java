/*
 * Holds the fail screen's six views and its ConstraintLayout root. An instance can only be built
 * through the public constructor, and getRoot returns the root it was given.
 */
package com.bravivan.miaowu.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bravivan.miaowu.app.widget.NoSpaceTextView;

/**
 * The other version's fail screen (activity_concentrate_fail); ConcentrateFailBindingInflater
 * looks the views up.
 */
public final class ActivityConcentrateFailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout topLine;

  /**
   * The time is a NoSpaceTextView, the only field not typed as a plain TextView, FrameLayout or
   * ConstraintLayout.
   */
  @NonNull
  public final NoSpaceTextView tvTime;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvNextEffort;

  @NonNull
  public final TextView tvTestData;

  @NonNull
  public final TextView tvTimingTip;

  /**
   * No null checks are made, and arguments land in fields by position. A swapped pair of TextViews
   * compiles but shows its text in the wrong place.
   */
  public ActivityConcentrateFailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout topLine, @NonNull NoSpaceTextView tvTime, @NonNull TextView tvTag,
      @NonNull TextView tvNextEffort, @NonNull TextView tvTestData,
      @NonNull TextView tvTimingTip) {
    this.rootView = rootView;
    this.topLine = topLine;
    this.tvTime = tvTime;
    this.tvTag = tvTag;
    this.tvNextEffort = tvNextEffort;
    this.tvTestData = tvTestData;
    this.tvTimingTip = tvTimingTip;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
