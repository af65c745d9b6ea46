/*
 * Groups the main screen's ConstraintLayout root with a BottomDrawerLayout and a RecyclerView
 * passed in through the constructor. No lookup or null check happens here, so the caller must
 * supply views that match the layout.
 */
package com.bravivan.miaowu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bravivan.miaowu.app.widget.BottomDrawerLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BottomDrawerLayout drawerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomDrawerLayout drawerLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the root as given, not the drawer.
    return rootView;
  }
}
