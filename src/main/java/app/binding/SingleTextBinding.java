/*
 * Holds a root ConstraintLayout and two TextViews handed in by the caller, and returns the root
 * from getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * tv and the button beside it (float_focus_lock's tv_continue); the constructor checks nothing.
 */
public final class SingleTextBinding implements androidx.viewbinding.ViewBinding {
   public final ConstraintLayout rootView;
   public final TextView tv;
   public final TextView tvContinue;

   /**
    * otherTv is stored as tvContinue, so the argument order alone decides which text view lands in
    * which field.
    */
   public SingleTextBinding(ConstraintLayout rootView2, TextView tv2, TextView otherTv) {
      this.rootView = rootView2;
      this.tv = tv2;
      this.tvContinue = otherTv;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
