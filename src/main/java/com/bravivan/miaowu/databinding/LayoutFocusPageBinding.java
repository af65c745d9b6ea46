package com.bravivan.miaowu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutFocusPageBinding implements ViewBinding {
  /**
   * This binding holds no views, and getRoot returns null here.
   */
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
