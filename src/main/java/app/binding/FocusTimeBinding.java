/*
 * bind checks that fifteen child views of the focus-time layout exist by ID, then keeps nine of
 * them and the root in final fields. The lookups run one after another in a fixed order. The first
 * null ends the chain, and the NullPointerException names that view's resource name. Six views are
 * only checked for presence and never stored, so the layout must still contain them for bind to
 * succeed.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.bravivan.miaowu.R;
import com.bravivan.miaowu.mvvm.view.widget.AntonRegularTextView;

public final class FocusTimeBinding implements androidx.viewbinding.ViewBinding {
   public final Group gCoin;
   public final Group gTime;
   public final ImageView ivFocusType;
   public final ConstraintLayout rootView;
   public final TextView tvCoin;
   public final TextView tvFail;
   public final TextView tvFocusType;
   /**
    * Typed as AntonRegularTextView, so the view with ID tv_time must be of that class.
    */
   public final AntonRegularTextView tvTime;
   public final TextView tvTodayTime;
   public final TextView tvTotalTime;

   public FocusTimeBinding(ConstraintLayout rootView2, Group gCoin2, Group gTime2, ImageView ivFocusType2, TextView tvCoin2, TextView tvFail2, TextView tvFocusType2, AntonRegularTextView tvTime2, TextView tvTodayTime2, TextView tvTotalTime2) {
      this.rootView = rootView2;
      this.gCoin = gCoin2;
      this.gTime = gTime2;
      this.ivFocusType = ivFocusType2;
      this.tvCoin = tvCoin2;
      this.tvFail = tvFail2;
      this.tvFocusType = tvFocusType2;
      this.tvTime = tvTime2;
      this.tvTodayTime = tvTodayTime2;
      this.tvTotalTime = tvTotalTime2;
   }

   /**
    * The root must be a ConstraintLayout, or the final cast throws ClassCastException after every
    * lookup has passed.
    */
   public static FocusTimeBinding bind(View rootView2) {
      // id is updated before each lookup, so the message names the first view that is absent. For
      // example, if everything up to tv_1 is found but tv_2 is not, id is R.id.tv_2 at the throw.
      int id = R.id.g_coin;
      Group gCoin2 = (Group) ViewBindings.findChildViewById(rootView2, R.id.g_coin);
      if (gCoin2 != null) {
         id = R.id.g_time;
         Group gTime2 = (Group) ViewBindings.findChildViewById(rootView2, R.id.g_time);
         if (gTime2 != null) {
            id = R.id.iv_coin;
            // iv_coin is required but discarded once its presence is confirmed.
            if (((ImageView) ViewBindings.findChildViewById(rootView2, R.id.iv_coin)) != null) {
               id = R.id.iv_focus_type;
               ImageView ivFocusType2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.iv_focus_type);
               if (ivFocusType2 != null) {
                  id = R.id.tv_0;
                  // tv_0, tv_1 and tv_2 are handled the same way: checked, then dropped.
                  if (((TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_0)) != null) {
                     id = R.id.tv_1;
                     if (((TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_1)) != null) {
                        id = R.id.tv_2;
                        if (((TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_2)) != null) {
                           id = R.id.tv_coin;
                           TextView tvCoin2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_coin);
                           if (tvCoin2 != null) {
                              id = R.id.tv_fail;
                              TextView tvFail2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_fail);
                              if (tvFail2 != null) {
                                 id = R.id.tv_focus_type;
                                 TextView tvFocusType2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_focus_type);
                                 if (tvFocusType2 != null) {
                                    id = R.id.tv_time;
                                    // If the view at tv_time is a plain TextView, this cast throws
                                    // ClassCastException instead of reaching the missing-view
                                    // message.
                                    AntonRegularTextView tvTime2 = (AntonRegularTextView) ViewBindings.findChildViewById(rootView2, R.id.tv_time);
                                    if (tvTime2 != null) {
                                       id = R.id.tv_today_time;
                                       TextView tvTodayTime2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_today_time);
                                       if (tvTodayTime2 != null) {
                                          id = R.id.tv_total_time;
                                          TextView tvTotalTime2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_total_time);
                                          if (tvTotalTime2 != null) {
                                             id = R.id.v;
                                             // v and v_coin are looked up as plain View without a
                                             // cast, so any view type passes and only their
                                             // presence matters.
                                             if (ViewBindings.findChildViewById(rootView2, R.id.v) != null) {
                                                id = R.id.v_coin;
                                                if (ViewBindings.findChildViewById(rootView2, R.id.v_coin) != null) {
                                                   return new FocusTimeBinding((ConstraintLayout) rootView2, gCoin2, gTime2, ivFocusType2, tvCoin2, tvFail2, tvFocusType2, tvTime2, tvTodayTime2, tvTotalTime2);
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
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
