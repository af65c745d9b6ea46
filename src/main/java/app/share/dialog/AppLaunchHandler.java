/*
 * Handles a tap on a row of the white-list dialog's app list. It asks the package manager for the
 * tapped app's launch intent and starts that intent from the dialog's context. Only the dialog and
 * the AppInfo are used; the view, binding and position arguments are ignored.
 */
package app.share.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.binding.IconCheckBinding;

import com.melvitix.tools.bean.AppInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class AppLaunchHandler extends Lambda<Unit> implements Function4<View, IconCheckBinding, AppInfo, Integer, Unit> {
   /**
    * Supplies the context through requireContext, so invoke must run while the dialog is attached,
    * or requireContext throws IllegalStateException.
    */
   public final FocusingAppWhiteListDialog dialog;

   public AppLaunchHandler(FocusingAppWhiteListDialog dialog) {
      super(4);
      this.dialog = dialog;
   }

   @Override
   public final Unit invoke(View view, IconCheckBinding binding, AppInfo data, Integer position) {
      // Opens the tapped white-listed app
      Context context = this.dialog.requireContext();
      Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(data.getPackageName());
      // A package with no launcher activity yields null, and then the tap does nothing.
      if (launchIntent != null) {
         context.startActivity(launchIntent);
      }
      return Unit.INSTANCE;
   }
}
