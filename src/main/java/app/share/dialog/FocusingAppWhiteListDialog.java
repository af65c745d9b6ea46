package app.share.dialog;

import app.engine.k1_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import app.binding.WhiteListBinding;
import app.widget.helpers.SlidingPanelView;
import com.melvitix.tools.bean.AppInfo;
import com.melvitix.tools.utils.ViewUtils;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.bravivan.miaowu.app.focus.FocusConst;
import com.bravivan.miaowu.app.focus.FocusUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Lists the installed apps that are in the white list, or shows an empty state when there are
 * none. Tapping an app opens it.
 */
public final class FocusingAppWhiteListDialog extends BaseBindingDialog<WhiteListBinding> {
   public static final int INITIAL_FLAG = 0;
   public final WhiteListBindingInflater inflater;
   public final l4.a_2<View> maskViewProvider;

   public FocusingAppWhiteListDialog(l4.a_2<? extends View> maskViewProvider) {
      this.maskViewProvider = (l4.a_2<View>)maskViewProvider;
      this.inflater = WhiteListBindingInflater.INSTANCE;
   }

   @Override
   public l4.l_2<LayoutInflater, WhiteListBinding> bindingInflater() {
      return this.inflater;
   }

   @Override
   public void initData() {
   }

   @Override
   public void initViews() {
      SlidingPanelView panelView = this.dialogView;
      if (panelView != null) {
         ImageView mask = panelView.getMask();
         if (mask != null) {
            // Blurred, darkened snapshot of the view behind the dialog
            Bitmap bitmap = ViewUtils.INSTANCE.createBitmap(this.maskViewProvider.b());
            if (bitmap == null) {
               bitmap = null;
            } else {
               (new Canvas(bitmap)).drawColor(w.a_2.b(this.V(), com.bravivan.miaowu.R.color.transparent_black_40));
            }

            Context context = mask.getContext();
            f1.f_2 imageLoader = r.d_2.z(context);
            Context builderContext = mask.getContext();
            o1.h_2.a_2 request = new o1.h_2.a_2(builderContext);
            request.c = bitmap;
            request.b(mask);
            r1.b_2[] transformations = new r1.b_2[1];
            Context blurContext = this.V();
            transformations[0] = new r1.a_2(blurContext);
            request.c(transformations);
            imageLoader.a(request.a());
         }
      }

      SlidingPanelView touchPanel = this.dialogView;
      if (touchPanel != null) {
         // Views whose touches the sliding panel must not intercept
         final class IgnoreTouchViewsProvider extends m4.j_2 implements l4.a_2 {
            public IgnoreTouchViewsProvider() {
               super(0);
            }

            @Override
            public final Object b() {
               // Only the spring layout is excluded, so scrolling the list is not taken over by
               // the sliding panel.
               View[] views = new View[1];
               SpringLayout springLayout = FocusingAppWhiteListDialog.this.getBinding().springLayout;
               views[0] = springLayout;
               return r.d_2.D(views);
            }
         }
         touchPanel.setIgnoreTouchView(new IgnoreTouchViewsProvider());
      }

      // AppInfoLoader builds the list, then hands it to WhiteListLoader, which updates the views.
      AppInfoLoader loader = new AppInfoLoader(null);
      f2.i_2.f(r.d_2.v(this), u4.c0_2.b, loader, 2);
   }

   @h4.e_2(
      c = "com.bravivan.miaowu.mvvm.view.dialog.FocusingAppWhiteListDialog$init$4",
      f = "FocusingAppWhiteListDialog.kt",
      l = {},
      m = "invokeSuspend"
   )
   public final class AppInfoLoader extends h4.h_2 implements l4.p_2 {
      public Object scope;

      public AppInfoLoader(f4.d_2<? super AppInfoLoader> completion) {
         super(completion);
      }

      @Override
      public final f4.d_2<c4.i_2> a(Object value, f4.d_2<?> completion) {
         AppInfoLoader loader = new AppInfoLoader((f4.d_2)completion);
         loader.scope = value;
         return (f4.d_2<c4.i_2>)(f4.d_2)loader;
      }

      @Override
      public final Object i(Object result) {
         k1_2.s(result);
         u4.v_2 coroutineScope = (u4.v_2)this.scope;
         List<AppInfo> appInfos = (List)FocusConst.INSTANCE.getAppInfo().getValue();
         ArrayList<AppInfo> whiteListed;
         // A null app list becomes a null result, which WhiteListLoader shows as the empty state.
         if (appInfos == null) {
            whiteListed = null;
         } else {
            // Installed apps whose package name is in the white list
            whiteListed = new ArrayList<>();
            Map<String, String> whiteList = (Map)FocusUtils.INSTANCE.getAppWhiteList().getValue();
            // With no white list the result stays empty. Order follows the white list's key order.
            // An app appears once per matching entry in appInfos.
            if (whiteList != null) {
               for (String packageName : whiteList.keySet()) {
                  for (AppInfo info : appInfos) {
                     if (m4.i_2.a(info.getPackageName(), packageName)) {
                        whiteListed.add(info);
                     }
                  }
               }
            }
         }

         u4.j0_2 defaultDispatcher = u4.c0_2.a;
         // The list and this dialog are passed on together, so the views are only touched from
         // WhiteListLoader.
         f2.i_2.f(coroutineScope, w4.h_2.a, new WhiteListLoader(whiteListed, FocusingAppWhiteListDialog.this, null), 2);
         return c4.i_2.a;
      }

      @Override
      public final Object r(Object scopeObject, Object completion) {
         // Builds a fresh loader for the given scope and runs its body once with Unit.
         AppInfoLoader loader = new AppInfoLoader((f4.d_2)completion);
         loader.scope = (u4.v_2)scopeObject;
         c4.i_2 unit = c4.i_2.a;
         loader.i(unit);
         return unit;
      }
   }
}
