package app.ui;

import android.view.LayoutInflater;
import android.view.View;

import app.coroutines.DialogLauncherInflater;

public final class ViewBindingFragment<B extends b1.a_2> extends BaseDialogFragment<B> {
   public final l4.l_2<LayoutInflater, B> inflater;

   @Override
   public final l4.l_2<LayoutInflater, B> bindingInflater() {
      return this.inflater;
   }

   /**
    * The hooks are empty, so this class adds nothing beyond the supplied inflater.
    */
   @Override
   public final void initViews() {
   }

   @Override
   public final void initData() {
   }

   @Override
   public final void onClick(View v) {
   }

   public ViewBindingFragment() {
      super();
      // The shared DialogLauncherInflater instance is cast without a check, so B must match what
      // it produces.
      this.inflater = (l4.l_2<LayoutInflater, B>) (l4.l_2) DialogLauncherInflater.INSTANCE;
   }
}
