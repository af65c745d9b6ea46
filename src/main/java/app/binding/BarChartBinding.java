/*
 * Holds a root ConstraintLayout and the bar chart view placed inside it, and returns that root
 * from getRoot. It has no bind or inflate method, so callers build it directly from both views.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravivan.miaowu.mvvm.view.widget.BarChartView;

public final class BarChartBinding implements androidx.viewbinding.ViewBinding {
   public final BarChartView barChartView;
   public final ConstraintLayout rootView;

   public BarChartBinding(ConstraintLayout rootView2, BarChartView barChartView2) {
      this.rootView = rootView2;
      this.barChartView = barChartView2;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
