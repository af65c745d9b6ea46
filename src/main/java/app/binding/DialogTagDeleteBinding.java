/*
 * Inflates the tag-delete dialog layout, finds its glass view and four text views by ID, and keeps
 * them with the root in final fields. The lookups run in a fixed order and stop at the first
 * missing view, whose resource name goes into the thrown NullPointerException.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravivan.miaowu.R;
import com.bravivan.miaowu.mvvm.view.widget.GlassView;

public final class DialogTagDeleteBinding implements androidx.viewbinding.ViewBinding {
   public final GlassView gv;
   public final ConstraintLayout rootView;
   public final TextView tv0;
   public final TextView tv1;
   public final TextView tvSubtitle;
   public final TextView tvTitle;

   public DialogTagDeleteBinding(ConstraintLayout rootView2, GlassView gv2, TextView tv02, TextView tv12, TextView tvSubtitle2, TextView tvTitle2) {
      this.rootView = rootView2;
      this.gv = gv2;
      this.tv0 = tv02;
      this.tv1 = tv12;
      this.tvSubtitle = tvSubtitle2;
      this.tvTitle = tvTitle2;
   }

   public static DialogTagDeleteBinding inflate(LayoutInflater inflater) {
      // With a null parent and attachToRoot false, the new view tree comes back detached. The
      // caller must place getRoot into a dialog or window itself, and the root's own layout
      // parameters are not applied against any parent.
      View rootView2 = inflater.inflate(R.layout.dialog_tag_delete, null, false);
      // id tracks the view being looked up. For example, if tv_0 is found but tv_1 is missing, the
      // message names tv_1.
      int id = R.id.gv;
      GlassView gv2 = (GlassView) ViewBindings.findChildViewById(rootView2, R.id.gv);
      if (gv2 != null) {
         id = R.id.tv_0;
         TextView tv0 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_0);
         if (tv0 != null) {
            id = R.id.tv_1;
            TextView tv1 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_1);
            if (tv1 != null) {
               id = R.id.tv_subtitle;
               TextView tvSubtitle2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_subtitle);
               if (tvSubtitle2 != null) {
                  id = R.id.tv_title;
                  TextView tvTitle2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_title);
                  if (tvTitle2 != null) {
                     // The inflated layout's root must be a ConstraintLayout, or this cast throws
                     // ClassCastException.
                     return new DialogTagDeleteBinding((ConstraintLayout) rootView2, gv2, tv0, tv1, tvSubtitle2, tvTitle2);
                  }
               }
            }
         }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
