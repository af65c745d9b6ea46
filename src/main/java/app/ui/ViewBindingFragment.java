/*
 * Dialog fragment that only displays a binding. It gives BaseDialogFragment the stored inflater
 * function and leaves initViews, initData and onClick empty. The no-argument constructor falls
 * back to DialogLauncherInflater.INSTANCE, cast to this B.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;
import app.coroutines.DialogLauncherInflater;
import kotlin.jvm.functions.Function1;

public final class ViewBindingFragment<B extends ViewBinding> extends BaseDialogFragment<B> {
   /**
    * Returned unchanged by bindingInflater() and never reassigned after construction.
    */
   public final Function1<LayoutInflater, B> inflater;

   @Override
   public final Function1<LayoutInflater, B> bindingInflater() {
      return this.inflater;
   }

   @Override
   public final void initViews() {
   }

   @Override
   public final void initData() {
   }

   @Override
   public final void onClick(View v) {
   }

   /**
    * Shows the binding that the given inflater makes; the no-argument form shows the launcher's
    * agreement dialog.
    */
   public ViewBindingFragment(Function1<LayoutInflater, B> inflater) {
      super();
      this.inflater = inflater;
   }

   /**
    * Fragments are recreated through the no-argument constructor, so a recreated instance uses
    * DialogLauncherInflater whatever inflater it was first built with.
    */
   public ViewBindingFragment() {
      super();
      this.inflater = (Function1<LayoutInflater, B>) (Function1) DialogLauncherInflater.INSTANCE;
   }
}
