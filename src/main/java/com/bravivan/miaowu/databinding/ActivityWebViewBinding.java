package com.bravivan.miaowu.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * viewTitleBinding is a binding object, not a View. Reach its views through its own fields, or
   * through its getRoot for its top view.
   */
  @NonNull
  public final ViewTitleBinding viewTitleBinding;

  @NonNull
  public final WebView webView;

  public ActivityWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ViewTitleBinding viewTitleBinding,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.viewTitleBinding = viewTitleBinding;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
