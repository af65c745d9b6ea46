/*
 * Implements ViewBinding with a single getRoot method that returns null, so no root view is
 * supplied.
 */
package com.melvitix.tools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutTestBinding implements ViewBinding {
  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }
}
