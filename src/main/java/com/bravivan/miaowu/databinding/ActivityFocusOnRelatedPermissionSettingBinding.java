package com.bravivan.miaowu.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bravivan.miaowu.app.widget.SwitchView;

/**
 * Four SwitchView fields are told apart in code only by the numbers 1 to 4.
 */
public final class ActivityFocusOnRelatedPermissionSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SwitchView switchView1;

  @NonNull
  public final SwitchView switchView2;

  @NonNull
  public final SwitchView switchView3;

  @NonNull
  public final SwitchView switchView4;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView textView;

  /**
   * switchView1 to switchView4 share a type, so only argument position keeps them apart. A swap
   * compiles and wires the wrong switch to the wrong field.
   */
  public ActivityFocusOnRelatedPermissionSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull SwitchView switchView1,
      @NonNull SwitchView switchView2, @NonNull SwitchView switchView3,
      @NonNull SwitchView switchView4, @NonNull FrameLayout frameLayout,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.switchView1 = switchView1;
    this.switchView2 = switchView2;
    this.switchView3 = switchView3;
    this.switchView4 = switchView4;
    this.frameLayout = frameLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
