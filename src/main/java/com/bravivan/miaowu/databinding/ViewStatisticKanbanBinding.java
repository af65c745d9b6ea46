/*
 * Inflates the statistic kanban layout, adds it to a parent when one is given, and looks up ten
 * child views by id in a fixed order before building a binding. Only the root and the four
 * AntonRegularTextView fields are kept. The two guidelines and four plain TextViews are looked up
 * only so that a missing one stops inflation. The first missing id ends the labelled block and is
 * reported by resource name in a NullPointerException.
 */
package com.bravivan.miaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravivan.miaowu.R;
import com.bravivan.miaowu.mvvm.view.widget.AntonRegularTextView;

/**
 * Fields are final and set once in the constructor; the constructor does no lookups itself, so a
 * caller passing views to it directly bypasses the presence checks in inflate.
 */
public final class ViewStatisticKanbanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AntonRegularTextView firstText;

  @NonNull
  public final AntonRegularTextView secondText;

  @NonNull
  public final AntonRegularTextView thirdText;

  @NonNull
  public final AntonRegularTextView fourthText;

  public ViewStatisticKanbanBinding(@NonNull ConstraintLayout rootView,
      @NonNull AntonRegularTextView firstText, @NonNull AntonRegularTextView secondText,
      @NonNull AntonRegularTextView thirdText, @NonNull AntonRegularTextView fourthText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatisticKanbanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Attach is done by addView below rather than by the inflater, so the root ends up inside
    // parent whenever one is given.
    View root = inflater.inflate(R.layout.view_statistic_kanban, parent, false);
    if (parent != null) {
      parent.addView(root);
    }
    // id is reassigned before every lookup so that, after a break, it names exactly the view that
    // was not found.
    int id;
    missingId: {
      // Order decides the error message: if both guidelines are missing, only the first one,
      // 2131230927, is reported.
      id = 2131230927;
      Guideline guideline01 = ViewBindings.findChildViewById(root, id);
      if (guideline01 == null) {
        break missingId;
      }

      id = 2131230928;
      Guideline guideline02 = ViewBindings.findChildViewById(root, id);
      if (guideline02 == null) {
        break missingId;
      }

      id = 2131231233;
      TextView tvFirst = ViewBindings.findChildViewById(root, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = 2131231234;
      TextView tvSecond = ViewBindings.findChildViewById(root, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = 2131231235;
      TextView tvThird = ViewBindings.findChildViewById(root, id);
      if (tvThird == null) {
        break missingId;
      }

      id = 2131231236;
      TextView tvFourth = ViewBindings.findChildViewById(root, id);
      if (tvFourth == null) {
        break missingId;
      }

      // The four lookups from here supply the binding's fields.
      id = 2131231256;
      AntonRegularTextView firstText = ViewBindings.findChildViewById(root, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131231257;
      AntonRegularTextView secondText = ViewBindings.findChildViewById(root, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131231263;
      AntonRegularTextView thirdText = ViewBindings.findChildViewById(root, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131231264;
      AntonRegularTextView fourthText = ViewBindings.findChildViewById(root, id);
      if (fourthText == null) {
        break missingId;
      }

      return new ViewStatisticKanbanBinding((ConstraintLayout) root, firstText, secondText,
          thirdText, fourthText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, and throws
    // Resources.NotFoundException instead if the id is unknown to the resources.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
