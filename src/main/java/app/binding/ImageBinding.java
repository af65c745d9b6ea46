package app.binding;

import app.engine.k1_2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravivan.miaowu.R;

public final class ImageBinding implements b1.a_2 {
   public final ImageView iv;
   public final ConstraintLayout rootView;

   public ImageBinding(ConstraintLayout rootView2, ImageView iv2) {
      this.rootView = rootView2;
      this.iv = iv2;
   }

   /**
    * Fails fast when iv is absent instead of returning a binding with a null field; a root that is
    * not a ConstraintLayout throws ClassCastException.
    */
   public static ImageBinding bind(View rootView2) {
      ImageView iv2 = (ImageView) k1_2.o(rootView2, R.id.iv);
      if (iv2 != null) {
         return new ImageBinding((ConstraintLayout) rootView2, iv2);
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.iv)));
   }

   @Override
   public final View a() {
      return this.rootView;
   }
}
