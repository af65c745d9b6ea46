/*
 * Inflates the success screen and holds its thirteen views and ConstraintLayout root in final
 * fields. inflate builds the view tree, looks up each view by id in a fixed order and passes them
 * to the constructor in that same order. The first view absent from the layout ends the lookups
 * with a NullPointerException naming its resource. getRoot returns the inflated root.
 */
package com.bravivan.miaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravivan.miaowu.R;
import com.bravivan.miaowu.mvvm.view.widget.fall.FallView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

/**
 * The other version's success screen (activity_concentrate_success): the minutes focused, today's and
 * all time, the medals gained, with blossoms falling.
 */
public final class ActivityConcentrateSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SpringLayout springLayout;

  @NonNull
  public final ConstraintLayout medalLayout;

  @NonNull
  public final RecyclerView medalList;

  @NonNull
  public final FallView fallView;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvDebug;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvMedal;

  /**
   * Parameters follow the lookup order in inflate, root first, and nothing here checks for null.
   */
  public ActivityConcentrateSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull SpringLayout springLayout, @NonNull ConstraintLayout medalLayout, @NonNull RecyclerView medalList, @NonNull FallView fallView, @NonNull TextView tvTag, @NonNull TextView tvCount, @NonNull TextView tvDuration, @NonNull TextView tvToday, @NonNull TextView tvTotal, @NonNull TextView tvDebug, @NonNull TextView tvComplete, @NonNull TextView tvShare, @NonNull TextView tvMedal) {
    this.rootView = rootView;
    this.springLayout = springLayout;
    this.medalLayout = medalLayout;
    this.medalList = medalList;
    this.fallView = fallView;
    this.tvTag = tvTag;
    this.tvCount = tvCount;
    this.tvDuration = tvDuration;
    this.tvToday = tvToday;
    this.tvTotal = tvTotal;
    this.tvDebug = tvDebug;
    this.tvComplete = tvComplete;
    this.tvShare = tvShare;
    this.tvMedal = tvMedal;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConcentrateSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the root comes back detached, so the layout_width and
    // layout_height attributes on its top view are not applied.
    View root = inflater.inflate(R.layout.activity_concentrate_success, null, false);
    // Set just before each lookup, so after a break it still holds the id that was not found. With
    // tv_total missing, it equals R.id.tv_total when the throw below runs.
    int id;
    // Leaves the block at the first view missing from the layout, with its id.
    missingId: {
      // Lookups run in field order and stop at the first miss, so if several views are absent only
      // the earliest one is reported.
      id = R.id.spring_layout;
      // findChildViewById returns null when no view under root carries the id, and each check
      // below tests for exactly that.
      SpringLayout springLayout = ViewBindings.findChildViewById(root, id);
      if (springLayout == null) {
        break missingId;
      }
      id = R.id.medal_layout;
      ConstraintLayout medalLayout = ViewBindings.findChildViewById(root, id);
      if (medalLayout == null) {
        break missingId;
      }
      id = R.id.medal_list;
      RecyclerView medalList = ViewBindings.findChildViewById(root, id);
      if (medalList == null) {
        break missingId;
      }
      id = R.id.fall_view;
      FallView fallView = ViewBindings.findChildViewById(root, id);
      if (fallView == null) {
        break missingId;
      }
      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(root, id);
      if (tvTag == null) {
        break missingId;
      }
      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(root, id);
      if (tvCount == null) {
        break missingId;
      }
      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(root, id);
      if (tvDuration == null) {
        break missingId;
      }
      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(root, id);
      if (tvToday == null) {
        break missingId;
      }
      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(root, id);
      if (tvTotal == null) {
        break missingId;
      }
      id = R.id.tv_debug;
      TextView tvDebug = ViewBindings.findChildViewById(root, id);
      if (tvDebug == null) {
        break missingId;
      }
      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(root, id);
      if (tvComplete == null) {
        break missingId;
      }
      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(root, id);
      if (tvShare == null) {
        break missingId;
      }
      id = R.id.tv_medal;
      TextView tvMedal = ViewBindings.findChildViewById(root, id);
      if (tvMedal == null) {
        break missingId;
      }
      // Reached only when all thirteen lookups succeeded. The cast expects the layout's top view
      // to be a ConstraintLayout and throws ClassCastException otherwise; returning here skips the
      // throw after the block.
      return new ActivityConcentrateSuccessBinding((ConstraintLayout) root, springLayout, medalLayout, medalList, fallView, tvTag, tvCount, tvDuration, tvToday, tvTotal, tvDebug, tvComplete, tvShare, tvMedal);
    }
    // getResourceName gives the package:type/entry form, for example
    // "com.bravivan.miaowu:id/tv_total".
    String missingId = root.getResources().getResourceName(id);
    // The failure happens inside inflate itself, so a layout without one of these ids fails at
    // once instead of leaving a field null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
