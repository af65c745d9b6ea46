/*
 * Inflates the statistic pie layout, attaches it to a parent if one is given, and checks four
 * child views before returning a binding that holds the root, the pie chart, the recycler view and
 * the total text. The TextView looked up third only has to exist and is not stored. A failed
 * lookup breaks out of the labelled block with id still set to the missing view's id, which is
 * then reported by resource name.
 */
package com.bravivan.miaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravivan.miaowu.R;
import com.bravivan.miaowu.mvvm.view.widget.AntonRegularTextView;
import com.bravivan.miaowu.mvvm.view.widget.PieChartView;

public final class ViewStatisticPieBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PieChartView pieChart;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AntonRegularTextView totalText;

  public ViewStatisticPieBinding(@NonNull ConstraintLayout rootView,
      @NonNull PieChartView pieChart, @NonNull RecyclerView recyclerView,
      @NonNull AntonRegularTextView totalText) {
    this.rootView = rootView;
    this.pieChart = pieChart;
    this.recyclerView = recyclerView;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatisticPieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The view is inflated unattached, then added to parent (if any) explicitly before the
    // children are looked up.
    View root = inflater.inflate(R.layout.view_statistic_pie, parent, false);
    if (parent != null) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // Lookups stop at the first missing view, so if the chart is absent the recycler view is
      // never searched for.
      id = 2131231085;
      PieChartView pieChart = ViewBindings.findChildViewById(root, id);
      if (pieChart == null) {
        break missingId;
      }

      id = 2131231108;
      RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131231233;
      TextView tvSecond = ViewBindings.findChildViewById(root, id);
      if (tvSecond == null) {
        break missingId;
      }

      // This is the same id the kanban layout binds as thirdText; here the view is exposed as
      // totalText.
      id = 2131231263;
      AntonRegularTextView totalText = ViewBindings.findChildViewById(root, id);
      if (totalText == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ViewStatisticPieBinding((ConstraintLayout) root, pieChart, recyclerView,
          totalText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
