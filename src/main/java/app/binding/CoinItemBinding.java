/*
 * Finds the child views of a coin item layout by resource ID, requires each one to be present, and
 * keeps the root with five of them in final fields. bind checks the IDs one after another in a
 * fixed order and stops at the first missing view, whose resource name goes into the thrown
 * NullPointerException. getRoot returns the root passed to bind.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.bravivan.miaowu.R;

public final class CoinItemBinding implements androidx.viewbinding.ViewBinding {
   public final Group gCoin;
   public final ImageView iv;
   public final ImageView ivNew;
   public final ConstraintLayout rootView;
   public final TextView tvCoin;
   public final TextView tvTitle;

   public CoinItemBinding(ConstraintLayout rootView2, Group gCoin2, ImageView iv2, ImageView ivNew2, TextView tvCoin2, TextView tvTitle2) {
      this.rootView = rootView2;
      this.gCoin = gCoin2;
      this.iv = iv2;
      this.ivNew = ivNew2;
      this.tvCoin = tvCoin2;
      this.tvTitle = tvTitle2;
   }

   /**
    * The root must be a ConstraintLayout. Otherwise the cast at the end throws ClassCastException,
    * even after every child has been found.
    */
   public static CoinItemBinding bind(View rootView2) {
      // id always holds the ID currently being checked, so the exception names the first missing
      // view. For example, if iv is found but iv_coin is not, id is R.id.iv_coin when the throw
      // runs.
      int id = R.id.g_coin;
      Group gCoin2 = (Group) ViewBindings.findChildViewById(rootView2, R.id.g_coin);
      if (gCoin2 != null) {
         id = R.id.iv;
         ImageView iv2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.iv);
         if (iv2 != null) {
            id = R.id.iv_coin;
            // iv_coin must exist for bind to succeed, but the view found here is not stored in any
            // field.
            if (((ImageView) ViewBindings.findChildViewById(rootView2, R.id.iv_coin)) != null) {
               id = R.id.iv_new;
               ImageView ivNew2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.iv_new);
               if (ivNew2 != null) {
                  id = R.id.tv_coin;
                  TextView tvCoin2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_coin);
                  if (tvCoin2 != null) {
                     id = R.id.tv_title;
                     TextView tvTitle2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_title);
                     if (tvTitle2 != null) {
                        return new CoinItemBinding((ConstraintLayout) rootView2, gCoin2, iv2, ivNew2, tvCoin2, tvTitle2);
                     }
                  }
               }
            }
         }
      }
      // Reached only when one of the lookups returns null.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
