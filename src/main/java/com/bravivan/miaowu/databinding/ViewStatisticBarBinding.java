/*
 * Inflates the statistic bar layout, adds it to a parent when one is given, and checks that two
 * required child views exist before returning a binding that exposes the root and the bar chart.
 * The lookups run inside a labelled block. A failed lookup breaks out with id still holding the
 * missing view's resource id, which is turned into a resource name for the exception.
 */
package com.bravivan.miaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravivan.miaowu.R;
import com.bravivan.miaowu.mvvm.view.widget.BarChartView;

public final class ViewStatisticBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BarChartView barChart;

  public ViewStatisticBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarChartView barChart) {
    this.rootView = rootView;
    this.barChart = barChart;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatisticBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Inflated with attachToRoot false and then added to parent by hand when a parent is given,
    // so the returned root is then already in parent's hierarchy.
    View root = inflater.inflate(R.layout.view_statistic_bar, parent, false);
    if (parent != null) {
      parent.addView(root);
    }
    int id;
    // Leaving this block by break skips the return, so the throw below is reached only when a
    // lookup returned null.
    missingId: {
      id = 2131230809;
      BarChartView barChart = ViewBindings.findChildViewById(root, id);
      if (barChart == null) {
        break missingId;
      }

      // This view is also required: if it is absent, inflate throws even though the chart was
      // found, and 2131231231 is the id named in the message.
      id = 2131231231;
      TextView tvSecond = ViewBindings.findChildViewById(root, id);
      if (tvSecond == null) {
        break missingId;
      }

      return new ViewStatisticBarBinding((ConstraintLayout) root, barChart);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
