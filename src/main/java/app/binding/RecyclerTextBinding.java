/*
 * Binds a layout with a RecyclerView and a TextView under a ConstraintLayout root. bind looks up
 * rv and then tv, and the first one missing is named by resource name in a NullPointerException.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bravivan.miaowu.R;

public final class RecyclerTextBinding implements androidx.viewbinding.ViewBinding {
   public final ConstraintLayout rootView;
   public final RecyclerView rv;
   public final TextView tv;

   public RecyclerTextBinding(ConstraintLayout rootView2, RecyclerView rv2, TextView tv2) {
      this.rootView = rootView2;
      this.rv = rv2;
      this.tv = tv2;
   }

   public static RecyclerTextBinding bind(View rootView2) {
      // id follows the lookup order. For example, if rv is found but tv is missing, id is R.id.tv
      // at the throw, so the message names tv.
      int id = R.id.rv;
      RecyclerView rv2 = (RecyclerView) ViewBindings.findChildViewById(rootView2, R.id.rv);
      if (rv2 != null) {
         id = R.id.tv;
         TextView tv2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv);
         if (tv2 != null) {
            // Throws ClassCastException if the root passed in is not a ConstraintLayout.
            return new RecyclerTextBinding((ConstraintLayout) rootView2, rv2, tv2);
         }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
