/*
 * Holds the focus screen's fifteen views and its ConstraintLayout root in final fields. inflate
 * hands the LayoutInflater to ConcentrateActivityBindingInflater and returns what that builds, so
 * this class does no lookups itself. The public constructor is the other way to get an instance.
 * getRoot returns rootView unchanged.
 */
package com.bravivan.miaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.bravivan.miaowu.app.widget.BottomDrawerLayout;
import com.bravivan.miaowu.mvvm.view.concentration.activity.ConcentrateActivityBindingInflater;
import com.bravivan.miaowu.mvvm.view.widget.spine.cat.CatSpineView;

/**
 * The focus screen of the other version (activity_concentrate): the cat, the focus time, the pause
 * time and the buttons, with the white list in a bottom drawer. ConcentrateActivityBindingInflater
 * looks the views up, in the order of this constructor.
 */
public final class ActivityConcentrateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BottomDrawerLayout bottomDrawer;

  /** The pause countdown and its label, shown only while paused. */
  @NonNull
  public final Group layoutPauseTime;

  @NonNull
  public final ImageView ivTerminate;

  @NonNull
  public final ImageView ivWhiteList;

  @NonNull
  public final CatSpineView iv;

  /** Padded by the status bar's height. */
  @NonNull
  public final FrameLayout topLine;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvFocusOnTimeMinute;

  @NonNull
  public final TextView tvPauseTimeMinute;

  @NonNull
  public final TextView tvPauseTimeSecond;

  @NonNull
  public final TextView tvControlBtn;

  @NonNull
  public final TextView tvPauseCount;

  @NonNull
  public final TextView tvFocusOnTimeColon;

  @NonNull
  public final TextView tvFocusOnTimeSecond;

  @NonNull
  public final TextView tvTestData;

  public ActivityConcentrateBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomDrawerLayout bottomDrawer, @NonNull Group layoutPauseTime,
      @NonNull ImageView ivTerminate, @NonNull ImageView ivWhiteList, @NonNull CatSpineView iv,
      @NonNull FrameLayout topLine, @NonNull TextView tvTag, @NonNull TextView tvFocusOnTimeMinute,
      @NonNull TextView tvPauseTimeMinute, @NonNull TextView tvPauseTimeSecond,
      @NonNull TextView tvControlBtn, @NonNull TextView tvPauseCount,
      @NonNull TextView tvFocusOnTimeColon, @NonNull TextView tvFocusOnTimeSecond,
      @NonNull TextView tvTestData) {
    this.rootView = rootView;
    this.bottomDrawer = bottomDrawer;
    this.layoutPauseTime = layoutPauseTime;
    this.ivTerminate = ivTerminate;
    this.ivWhiteList = ivWhiteList;
    this.iv = iv;
    this.topLine = topLine;
    this.tvTag = tvTag;
    this.tvFocusOnTimeMinute = tvFocusOnTimeMinute;
    this.tvPauseTimeMinute = tvPauseTimeMinute;
    this.tvPauseTimeSecond = tvPauseTimeSecond;
    this.tvControlBtn = tvControlBtn;
    this.tvPauseCount = tvPauseCount;
    this.tvFocusOnTimeColon = tvFocusOnTimeColon;
    this.tvFocusOnTimeSecond = tvFocusOnTimeSecond;
    this.tvTestData = tvTestData;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The same object that was passed in as rootView, not a child of it.
    return rootView;
  }

  @NonNull
  public static ActivityConcentrateBinding inflate(@NonNull LayoutInflater inflater) {
    // From Java, a Kotlin object's single instance is reached through its INSTANCE field. A change
    // to the views this layout holds has to match both that inflater and this constructor's
    // parameter order.
    return ConcentrateActivityBindingInflater.INSTANCE.inflate(inflater);
  }
}
