package com.bravivan.miaowu.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bravivan.miaowu.app.widget.SwitchView;

/**
 * Fields are final and assigned only here, so to point at another view tree you need a new
 * binding.
 */
public final class ActivityNotificationSetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SwitchView switchView1;

  @NonNull
  public final SwitchView switchView2;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * switchView1 and switchView2 share a type; swapping them compiles and binds the wrong switch.
   */
  public ActivityNotificationSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull SwitchView switchView1,
      @NonNull SwitchView switchView2, @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.switchView1 = switchView1;
    this.switchView2 = switchView2;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
