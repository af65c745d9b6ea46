/*
 * Builds a WhiteListBinding by inflating the white-list dialog layout and checking, one id at a
 * time, that twelve required children exist. The checks stop at the first missing view and throw a
 * NullPointerException naming its resource. Only the root, the null group, the recycler view and
 * the spring layout go into the binding; the other views are checked only for presence.
 * FocusingAppWhiteListDialog returns the shared INSTANCE from bindingInflater.
 */
package app.share.dialog;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.WhiteListBinding;

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

public final class WhiteListBindingInflater extends FunctionReferenceImpl implements Function1 {
   public static final WhiteListBindingInflater INSTANCE = new WhiteListBindingInflater();

   public WhiteListBindingInflater() {
      super(1, WhiteListBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/bravivan/miaowu/databinding/DialogFocusingAppWhiteListBinding;", 0);
   }

   @Override
   public final Object invoke(Object inflaterObject) {
      LayoutInflater inflater = (LayoutInflater)inflaterObject;
      // Inflated with no parent, so the root's own layout_ attributes are not applied here.
      View root = inflater.inflate(com.bravivan.miaowu.R.layout.dialog_focusing_app_white_list, null, false);
      // Tracks the id of the view being looked up, for the error message
      int missingId = com.bravivan.miaowu.R.id.cl_null;
      // The view must exist but is not kept in the binding.
      if ((ConstraintLayout)ViewBindings.findChildViewById(root, com.bravivan.miaowu.R.id.cl_null) != null) {
         missingId = com.bravivan.miaowu.R.id.g_null;
         Group nullGroup = (Group)ViewBindings.findChildViewById(root, com.bravivan.miaowu.R.id.g_null);
         if (nullGroup != null) {
            missingId = com.bravivan.miaowu.R.id.iv_null;
            if ((ImageView)ViewBindings.findChildViewById(root, com.bravivan.miaowu.R.id.iv_null) != null) {
               missingId = com.bravivan.miaowu.R.id.rv;
               RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(root, com.bravivan.miaowu.R.id.rv);
               if (recyclerView != null) {
                  missingId = com.bravivan.miaowu.R.id.sl;
                  SpringLayout springLayout = (SpringLayout)ViewBindings.findChildViewById(root, com.bravivan.miaowu.R.id.sl);
                  if (springLayout != null) {
                     missingId = com.bravivan.miaowu.R.id.tv1;
                     if ((TextView)ViewBindings.findChildViewById(root, com.bravivan.miaowu.R.id.tv1) != null) {
                        missingId = com.bravivan.miaowu.R.id.tv2;
                        if ((TextView)ViewBindings.findChildViewById(root, com.bravivan.miaowu.R.id.tv2) != null) {
                           missingId = com.bravivan.miaowu.R.id.tv3;
                           if ((TextView)ViewBindings.findChildViewById(root, com.bravivan.miaowu.R.id.tv3) != null) {
                              missingId = com.bravivan.miaowu.R.id.tv_null;
                              if ((TextView)ViewBindings.findChildViewById(root, com.bravivan.miaowu.R.id.tv_null) != null) {
                                 missingId = com.bravivan.miaowu.R.id.tv_title;
                                 if ((TextView)ViewBindings.findChildViewById(root, com.bravivan.miaowu.R.id.tv_title) != null) {
                                    missingId = com.bravivan.miaowu.R.id.v1;
                                    // v1 and v2 are checked without a cast, so any View type
                                    // passes.
                                    if (ViewBindings.findChildViewById(root, com.bravivan.miaowu.R.id.v1) != null) {
                                       missingId = com.bravivan.miaowu.R.id.v2;
                                       if (ViewBindings.findChildViewById(root, com.bravivan.miaowu.R.id.v2) != null) {
                                          // The root is cast to FrameLayout, so the layout's top
                                          // element must be one, or this throws
                                          // ClassCastException.
                                          return new WhiteListBinding((FrameLayout)root, nullGroup, recyclerView, springLayout);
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

      // getResourceName gives the full package:type/entry name for the message.
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
