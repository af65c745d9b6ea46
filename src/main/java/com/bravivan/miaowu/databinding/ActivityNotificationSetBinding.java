/*
 * Binds the activity_notification_set layout: inflate parses it without a parent and passes the
 * result to bind, which finds a back ImageView, two SwitchViews and a FrameLayout by id. bind
 * builds the object only after every lookup succeeds, and the fields then stay fixed.
 */
package com.bravivan.miaowu.databinding;

import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import com.bravivan.miaowu.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bravivan.miaowu.mvvm.view.widget.SwitchView;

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

  public ActivityNotificationSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull SwitchView switchView1,
      @NonNull SwitchView switchView2, @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.switchView1 = switchView1;
    this.switchView2 = switchView2;
    this.frameLayout = frameLayout;
  }

  @NonNull
  public static ActivityNotificationSetBinding inflate(@NonNull LayoutInflater inflater) {
    // attachToRoot false with a null parent returns the inflated root itself, which bind then
    // expects to be a ConstraintLayout.
    return bind(inflater.inflate(R.layout.activity_notification_set, null, false));
  }

  @NonNull
  public static ActivityNotificationSetBinding bind(@NonNull View view) {
    ImageView ivBack = ViewBindings.findChildViewById(view, R.id.iv_back);
    SwitchView switchView1 = ViewBindings.findChildViewById(view, R.id.switch_view_1);
    SwitchView switchView2 = ViewBindings.findChildViewById(view, R.id.switch_view_2);
    FrameLayout topLine = ViewBindings.findChildViewById(view, R.id.top_line);
    // Both arrays are indexed together; the loop walks them in order and throws for the first
    // missing id. Example: with switch_view_2 absent, views[2] is null and the message names
    // ids[2].
    int[] ids = {R.id.iv_back, R.id.switch_view_1, R.id.switch_view_2, R.id.top_line};
    View[] views = {ivBack, switchView1, switchView2, topLine};
    for (int i = 0; i < ids.length; i++) {
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
      }
    }
    // ivBack fills imageView and topLine fills frameLayout; the root must be a ConstraintLayout
    // for the cast to pass.
    return new ActivityNotificationSetBinding((ConstraintLayout) view, ivBack, switchView1, switchView2, topLine);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
