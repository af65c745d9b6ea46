/*
 * Binds the activity_focus_on_related_permission_setting layout: a back ImageView, four
 * SwitchViews, a FrameLayout and a TextView, found by id under a ConstraintLayout root. inflate
 * feeds a parentless inflation into bind, which checks all seven lookups before building the
 * instance, so a binding built through bind never holds a null view.
 */
package com.bravivan.miaowu.databinding;

import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import com.bravivan.miaowu.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bravivan.miaowu.mvvm.view.widget.SwitchView;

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
   * bind passes views in exactly this parameter order, so reordering the parameters needs a
   * matching change there; the four SwitchView slots would accept each other's arguments without a
   * compile error.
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

  @NonNull
  public static ActivityFocusOnRelatedPermissionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; getRoot later exposes the root to the
    // caller.
    return bind(inflater.inflate(R.layout.activity_focus_on_related_permission_setting, null, false));
  }

  @NonNull
  public static ActivityFocusOnRelatedPermissionSettingBinding bind(@NonNull View view) {
    // Local names follow the layout ids: ivBack becomes imageView, topLine frameLayout and
    // tvTutorial textView.
    ImageView ivBack = ViewBindings.findChildViewById(view, R.id.iv_back);
    SwitchView switchView1 = ViewBindings.findChildViewById(view, R.id.switch_view_1);
    SwitchView switchView2 = ViewBindings.findChildViewById(view, R.id.switch_view_2);
    SwitchView switchView3 = ViewBindings.findChildViewById(view, R.id.switch_view_3);
    SwitchView switchView4 = ViewBindings.findChildViewById(view, R.id.switch_view_4);
    FrameLayout topLine = ViewBindings.findChildViewById(view, R.id.top_line);
    TextView tvTutorial = ViewBindings.findChildViewById(view, R.id.tv_tutorial);
    // Parallel arrays: entry i of ids is the id searched for entry i of views, so a new view must
    // go into both at the same index. Example: with switch_view_3 absent, views[3] is null and
    // getResourceName turns ids[3] into the message.
    int[] ids = {R.id.iv_back, R.id.switch_view_1, R.id.switch_view_2, R.id.switch_view_3, R.id.switch_view_4, R.id.top_line, R.id.tv_tutorial};
    View[] views = {ivBack, switchView1, switchView2, switchView3, switchView4, topLine, tvTutorial};
    for (int i = 0; i < ids.length; i++) {
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
      }
    }
    // Reached only when all seven lookups succeeded; the root must be a ConstraintLayout or the
    // cast throws.
    return new ActivityFocusOnRelatedPermissionSettingBinding((ConstraintLayout) view, ivBack, switchView1, switchView2, switchView3, switchView4, topLine, tvTutorial);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
