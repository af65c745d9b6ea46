package app.share.dialog;

import android.content.Context;
import android.view.View;

import app.binding.IconCheckBinding;

import com.melvitix.tools.bean.AppInfo;

/**
 * Click handler for white-list items. Only the tapped AppInfo's package name decides which app is
 * started.
 */
public final class AppLaunchHandler extends m4.j_2<c4.i_2> implements l4.r_2<View, IconCheckBinding, AppInfo, Integer, c4.i_2> {
   public final FocusingAppWhiteListDialog dialog;

   public AppLaunchHandler(FocusingAppWhiteListDialog dialog) {
      super(4);
      this.dialog = dialog;
   }

   @Override
   public final Object g(Object viewObject, Object bindingObject, Object dataObject, Object positionObject) {
      View view = (View)viewObject;
      IconCheckBinding binding = (IconCheckBinding)bindingObject;
      AppInfo data = (AppInfo)dataObject;
      ((Number)positionObject).intValue();
      // Opens the tapped white-listed app
      Context context = this.dialog.V();
      // Started with the dialog's context.
      context.startActivity(context.getPackageManager().getLaunchIntentForPackage(data.getPackageName()));
      return c4.i_2.a;
   }
}
