/*
 * Holds a root ConstraintLayout, a pie chart view and a total text view, and returns the root from
 * getRoot. There is no lookup of its own, so the views come straight from the caller.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bravivan.miaowu.mvvm.view.widget.AntonRegularTextView;
import com.bravivan.miaowu.mvvm.view.widget.PieChartView;

public final class PieChartBinding implements androidx.viewbinding.ViewBinding {
   public final PieChartView pieChartView;
   public final ConstraintLayout rootView;
   public final AntonRegularTextView tvTotal;

   // rvLegend is accepted but not kept
   public PieChartBinding(ConstraintLayout rootView2, PieChartView pieChartView2, RecyclerView rvLegend, AntonRegularTextView tvTotal2) {
      this.rootView = rootView2;
      this.pieChartView = pieChartView2;
      this.tvTotal = tvTotal2;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
