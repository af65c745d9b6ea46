/*
 * Inflates the share card layout and holds its eleven views and ConstraintLayout root. inflate
 * looks up each view by id in field order and hands them to the constructor in that order. It
 * throws a NullPointerException naming the first id it cannot find. getRoot returns the inflated
 * root.
 */
package com.bravivan.miaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravivan.miaowu.R;
import com.bravivan.miaowu.mvvm.view.widget.GlassView;

/**
 * The share card of the other version's success screen (dialog_concentrate_success_share): the card
 * (sl) and its footer are what is saved; the blurred background closes it.
 */
public final class DialogConcentrateSuccessShareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GlassView btnCancel;

  @NonNull
  public final ConstraintLayout sl;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvGoldCoins;

  @NonNull
  public final TextView tvTodayDuration;

  @NonNull
  public final TextView tvTotalDuration;

  @NonNull
  public final ConstraintLayout clFooter;

  @NonNull
  public final ImageView btnSave;

  @NonNull
  public final ImageView btnShare;

  /**
   * Takes the root and views in the lookup order of inflate. The arguments are stored unchecked,
   * so a direct caller must pass views already found, in exactly this order.
   */
  public DialogConcentrateSuccessShareBinding(@NonNull ConstraintLayout rootView, @NonNull GlassView btnCancel, @NonNull ConstraintLayout sl, @NonNull TextView tvDescription, @NonNull TextView tvTag, @NonNull TextView tvDuration, @NonNull TextView tvGoldCoins, @NonNull TextView tvTodayDuration, @NonNull TextView tvTotalDuration, @NonNull ConstraintLayout clFooter, @NonNull ImageView btnSave, @NonNull ImageView btnShare) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.sl = sl;
    this.tvDescription = tvDescription;
    this.tvTag = tvTag;
    this.tvDuration = tvDuration;
    this.tvGoldCoins = tvGoldCoins;
    this.tvTodayDuration = tvTodayDuration;
    this.tvTotalDuration = tvTotalDuration;
    this.clFooter = clFooter;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConcentrateSuccessShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated detached, with no parent, so the width and height attributes on the layout's top
    // view are not applied.
    View root = inflater.inflate(R.layout.dialog_concentrate_success_share, null, false);
    // Holds the id of the lookup in progress, so after a break it names the missing view: for
    // example, R.id.cl_footer if the footer is absent.
    int id;
    // Leaves the block at the first view missing from the layout, with its id.
    missingId: {
      // The first missing view in this order is the one reported, even when later ones are absent
      // too.
      id = R.id.btn_cancel;
      // A null result means no view under root has this id.
      GlassView btnCancel = ViewBindings.findChildViewById(root, id);
      if (btnCancel == null) {
        break missingId;
      }
      id = R.id.sl;
      ConstraintLayout sl = ViewBindings.findChildViewById(root, id);
      if (sl == null) {
        break missingId;
      }
      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(root, id);
      if (tvDescription == null) {
        break missingId;
      }
      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(root, id);
      if (tvTag == null) {
        break missingId;
      }
      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(root, id);
      if (tvDuration == null) {
        break missingId;
      }
      id = R.id.tv_gold_coins;
      TextView tvGoldCoins = ViewBindings.findChildViewById(root, id);
      if (tvGoldCoins == null) {
        break missingId;
      }
      id = R.id.tv_today_duration;
      TextView tvTodayDuration = ViewBindings.findChildViewById(root, id);
      if (tvTodayDuration == null) {
        break missingId;
      }
      id = R.id.tv_total_duration;
      TextView tvTotalDuration = ViewBindings.findChildViewById(root, id);
      if (tvTotalDuration == null) {
        break missingId;
      }
      id = R.id.cl_footer;
      ConstraintLayout clFooter = ViewBindings.findChildViewById(root, id);
      if (clFooter == null) {
        break missingId;
      }
      id = R.id.btn_save;
      ImageView btnSave = ViewBindings.findChildViewById(root, id);
      if (btnSave == null) {
        break missingId;
      }
      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(root, id);
      if (btnShare == null) {
        break missingId;
      }
      // Runs only when all eleven lookups found a view. The cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout, and the return bypasses the throw after the
      // block.
      return new DialogConcentrateSuccessShareBinding((ConstraintLayout) root, btnCancel, sl, tvDescription, tvTag, tvDuration, tvGoldCoins, tvTodayDuration, tvTotalDuration, clFooter, btnSave, btnShare);
    }
    // Resolved in package:type/entry form, for example "com.bravivan.miaowu:id/cl_footer".
    String missingId = root.getResources().getResourceName(id);
    // Because inflate fails here, it never returns a binding with a null field; callers get an
    // unchecked exception instead of a half-filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
