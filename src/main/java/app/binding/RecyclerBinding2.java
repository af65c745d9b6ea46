/*
 * Pairs a root ConstraintLayout with one RecyclerView supplied by the caller. There is no lookup,
 * so nothing checks that rv lives inside the root.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinding2 implements androidx.viewbinding.ViewBinding {
   public final ConstraintLayout rootView;
   public final RecyclerView rv;

   public RecyclerBinding2(ConstraintLayout rootView2, RecyclerView rv2) {
      this.rootView = rootView2;
      this.rv = rv2;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
