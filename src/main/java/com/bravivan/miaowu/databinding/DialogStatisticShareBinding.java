/*
 * Holds the views of a statistics share dialog under a ConstraintLayout root: a StatisticBarView,
 * a StatisticKanbanView and a StatisticPieView, two inner ConstraintLayouts, a GlassView, five
 * ImageViews, a SpringLayout and a TabLayout. The class does no lookup; the constructor stores the
 * thirteen child references it is given, and getRoot exposes the root.
 */
package com.bravivan.miaowu.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.bravivan.miaowu.mvvm.view.widget.GlassView;
import com.bravivan.miaowu.mvvm.view.widget.StatisticBarView;
import com.bravivan.miaowu.mvvm.view.widget.StatisticKanbanView;
import com.bravivan.miaowu.mvvm.view.widget.StatisticPieView;

public final class DialogStatisticShareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Fields are final and set only in the constructor, so an instance always points at the same
   * view objects.
   */
  @NonNull
  public final StatisticBarView statisticBarView;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final GlassView glassView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final StatisticKanbanView statisticKanbanView;

  @NonNull
  public final StatisticPieView statisticPieView;

  @NonNull
  public final SpringLayout springLayout;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Parameters are not grouped by kind: statisticBarView comes first, before the layouts, and the
   * kanban and pie views follow the images. Callers must match this order exactly, since the five
   * ImageView slots accept each other's arguments.
   */
  public DialogStatisticShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull StatisticBarView statisticBarView, @NonNull ConstraintLayout constraintLayout1,
      @NonNull ConstraintLayout constraintLayout2, @NonNull GlassView glassView,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ImageView imageView5,
      @NonNull StatisticKanbanView statisticKanbanView,
      @NonNull StatisticPieView statisticPieView, @NonNull SpringLayout springLayout,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.statisticBarView = statisticBarView;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.glassView = glassView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.statisticKanbanView = statisticKanbanView;
    this.statisticPieView = statisticPieView;
    this.springLayout = springLayout;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
