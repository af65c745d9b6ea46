package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Only tv is exposed; the constructor checks nothing, so a null tv stays null.
 */
public final class SingleTextBinding implements androidx.viewbinding.ViewBinding {
   public final ConstraintLayout rootView;
   public final TextView tv;

   // otherTv is accepted but not kept
   public SingleTextBinding(ConstraintLayout rootView2, TextView tv2, TextView otherTv) {
      this.rootView = rootView2;
      this.tv = tv2;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
