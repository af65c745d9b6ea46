/*
 * Binds a layout holding one ImageView and one TextView under a ConstraintLayout root. bind looks
 * up iv and then tv, stops at the first one missing, and names it in the thrown
 * NullPointerException.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravivan.miaowu.R;

public final class ImageTextBinding implements androidx.viewbinding.ViewBinding {
   public final ImageView iv;
   public final ConstraintLayout rootView;
   public final TextView tv;

   public ImageTextBinding(ConstraintLayout rootView2, ImageView iv2, TextView tv2) {
      this.rootView = rootView2;
      this.iv = iv2;
      this.tv = tv2;
   }

   public static ImageTextBinding bind(View rootView2) {
      // id follows the lookup order. For example, if iv is found but tv is not, id becomes R.id.tv
      // and the message names tv.
      int id = R.id.iv;
      ImageView iv2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.iv);
      if (iv2 != null) {
         id = R.id.tv;
         TextView tv2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv);
         if (tv2 != null) {
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ImageTextBinding((ConstraintLayout) rootView2, iv2, tv2);
         }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
