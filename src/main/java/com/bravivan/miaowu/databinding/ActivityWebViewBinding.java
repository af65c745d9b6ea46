/*
 * Binds the activity_web_view layout: a FrameLayout, a title view and a WebView under a
 * ConstraintLayout root. bind checks all three lookups, then builds a nested ViewTitleBinding from
 * the title view, so that view's own children are bound through that class.
 */
package com.bravivan.miaowu.databinding;

import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import com.bravivan.miaowu.R;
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
  public final FrameLayout fl;

  @NonNull
  public final ViewTitleBinding viewTitleBinding;

  @NonNull
  public final WebView webView;

  public ActivityWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fl, @NonNull ViewTitleBinding viewTitleBinding,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.fl = fl;
    this.viewTitleBinding = viewTitleBinding;
    this.webView = webView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_web_view, null, false));
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View view) {
    FrameLayout fl = ViewBindings.findChildViewById(view, R.id.fl);
    // Typed as plain View because it is only handed to ViewTitleBinding.bind below, which binds
    // its children.
    View viewTitle = ViewBindings.findChildViewById(view, R.id.view_title);
    WebView webView = ViewBindings.findChildViewById(view, R.id.web_view);
    // Parallel to views; the first null in order is reported with its id's resource name.
    int[] ids = {R.id.fl, R.id.view_title, R.id.web_view};
    View[] views = {fl, viewTitle, webView};
    for (int i = 0; i < ids.length; i++) {
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
      }
    }
    // ViewTitleBinding.bind runs only after viewTitle passed the null check, and any exception it
    // throws propagates out of this bind.
    return new ActivityWebViewBinding((ConstraintLayout) view, fl, ViewTitleBinding.bind(viewTitle), webView);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
