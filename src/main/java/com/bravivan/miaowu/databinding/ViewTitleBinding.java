/*
 * Binds the title-bar views found under a FrameLayout that is already inflated. bind looks up all
 * four children first, then checks them in a fixed order and throws for the first one that is
 * missing. Only when all four are present does it build the binding, and it casts the given view
 * to FrameLayout.
 */
package com.bravivan.miaowu.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravivan.miaowu.R;

/**
 * The title bar of the web page (view_title): back button with its icon, title and a right-hand
 * text.
 */
public final class ViewTitleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout ivBack;

  @NonNull
  public final ImageView ivBackIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvRight;

  public ViewTitleBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout ivBack,
      @NonNull ImageView ivBackIcon, @NonNull TextView title, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBackIcon = ivBackIcon;
    this.title = title;
    this.tvRight = tvRight;
  }

  @NonNull
  public static ViewTitleBinding bind(@NonNull View view) {
    FrameLayout ivBack = ViewBindings.findChildViewById(view, R.id.iv_back);
    ImageView ivBackIcon = ViewBindings.findChildViewById(view, R.id.iv_back_icon);
    TextView title = ViewBindings.findChildViewById(view, R.id.title);
    TextView tvRight = ViewBindings.findChildViewById(view, R.id.tv_right);
    // ids and views list the same views in the same order, so index i pairs each view with the id
    // it was looked up by. Reordering one array without the other would make the message name the
    // wrong view.
    int[] ids = {R.id.iv_back, R.id.iv_back_icon, R.id.title, R.id.tv_right};
    View[] views = {ivBack, ivBackIcon, title, tvRight};
    for (int i = 0; i < ids.length; i++) {
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
      }
    }
    // The given view becomes rootView, so it must itself be a FrameLayout or this cast throws.
    return new ViewTitleBinding((FrameLayout) view, ivBack, ivBackIcon, title, tvRight);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
