/*
 * Builds a FocusTagBinding by inflating the focus-tag dialog layout and looking up its tab layout,
 * save text and pager by id. The lookups run in a fixed order and stop at the first that fails,
 * throwing a NullPointerException that names that view's resource. FocusSettingDialog returns the
 * shared INSTANCE from bindingInflater.
 */
package app.share.dialog;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.binding.FocusTagBinding;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class FocusTagBindingInflater extends FunctionReferenceImpl implements Function1 {
   public static final FocusTagBindingInflater INSTANCE = new FocusTagBindingInflater();

   public FocusTagBindingInflater() {
      super(1, FocusTagBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/bravivan/miaowu/databinding/DialogFocusTagBinding;", 0);
   }

   @Override
   public final Object invoke(Object inflaterObject) {
      LayoutInflater inflater = (LayoutInflater)inflaterObject;
      // Inflated with no parent, so the root's own layout_ attributes are not applied here.
      View root = inflater.inflate(com.bravivan.miaowu.R.layout.dialog_focus_tag, null, false);
      // Tracks the id of the view being looked up, for the error message
      int missingId = com.bravivan.miaowu.R.id.tl;
      TabLayout tabLayout = (TabLayout)ViewBindings.findChildViewById(root, com.bravivan.miaowu.R.id.tl);
      if (tabLayout != null) {
         missingId = com.bravivan.miaowu.R.id.tv_save;
         TextView saveButton = (TextView)ViewBindings.findChildViewById(root, com.bravivan.miaowu.R.id.tv_save);
         if (saveButton != null) {
            missingId = com.bravivan.miaowu.R.id.vp;
            ViewPager2 viewPager = (ViewPager2)ViewBindings.findChildViewById(root, com.bravivan.miaowu.R.id.vp);
            if (viewPager != null) {
               // The root is cast to FrameLayout, so the layout's top element must be one, or this
               // throws ClassCastException.
               return new FocusTagBinding((FrameLayout)root, tabLayout, saveButton, viewPager);
            }
         }
      }

      // getResourceName returns the full package:type/entry name used in the message.
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
