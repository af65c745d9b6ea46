/*
 * Wraps a ConstraintLayout root and its single ImageView found by ID. bind throws a
 * NullPointerException naming iv when that child is absent.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravivan.miaowu.R;

public final class ImageBinding implements androidx.viewbinding.ViewBinding {
   public final ImageView iv;
   public final ConstraintLayout rootView;

   public ImageBinding(ConstraintLayout rootView2, ImageView iv2) {
      this.rootView = rootView2;
      this.iv = iv2;
   }

   public static ImageBinding bind(View rootView2) {
      // With only one lookup there is no id variable to track, and the error message always names
      // R.id.iv.
      ImageView iv2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.iv);
      if (iv2 != null) {
         // Throws ClassCastException if the root is not a ConstraintLayout.
         return new ImageBinding((ConstraintLayout) rootView2, iv2);
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.iv)));
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
