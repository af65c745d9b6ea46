/*
 * Sliding dialog that lists the installed apps whose package names are in the focus white list.
 * initViews puts a darkened, blurred snapshot of the view behind into the panel mask and excludes
 * the spring layout from the panel's touch handling. It then launches AppInfoLoader on the IO
 * dispatcher in the dialog's lifecycle scope. AppInfoLoader matches FocusConst's app list against
 * the keys of FocusUtils' white-list map and passes the matches to WhiteListLoader on the main
 * dispatcher. WhiteListLoader fills the list or shows the empty state. Row taps are handled by
 * AppLaunchHandler, not by this dialog's onClick.
 */
package app.share.dialog;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transform.BlurTransformation;
import coil.transform.Transformation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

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

public final class FocusingAppWhiteListDialog extends BaseBindingDialog<WhiteListBinding> {
   public static final int INITIAL_FLAG = 0;
   public final WhiteListBindingInflater inflater;
   /**
    * Returns the view to snapshot for the blurred backdrop; invoked once per initViews.
    */
   public final Function0<View> maskViewProvider;

   public FocusingAppWhiteListDialog(Function0<? extends View> maskViewProvider) {
      this.maskViewProvider = (Function0<View>)maskViewProvider;
      this.inflater = WhiteListBindingInflater.INSTANCE;
   }

   @Override
   public Function1<LayoutInflater, WhiteListBinding> bindingInflater() {
      return this.inflater;
   }

   @Override
   public void initData() {
   }

   @Override
   public void onClick(View view) {
   }

   @Override
   public void initViews() {
      // If the panel or its mask is null, the backdrop step is skipped and no snapshot is taken.
      SlidingPanelView panelView = this.dialogView;
      if (panelView != null) {
         ImageView mask = panelView.getMask();
         if (mask != null) {
            // Blurred, darkened snapshot of the view behind the dialog
            Bitmap bitmap = ViewUtils.INSTANCE.createBitmap(this.maskViewProvider.invoke());
            // When no snapshot can be made, no darkening is drawn and the Coil request is still
            // enqueued with null data.
            if (bitmap == null) {
               bitmap = null;
            } else {
               (new Canvas(bitmap)).drawColor(ContextCompat.getColor(this.requireContext(), com.bravivan.miaowu.R.color.transparent_black_40));
            }

            Context context = mask.getContext();
            // Coil loads the darkened bitmap asynchronously, blurs it with BlurTransformation and
            // sets the result into mask; the overlay color is blurred together with the snapshot.
            ImageLoader imageLoader = Coil.imageLoader(context);
            Context builderContext = mask.getContext();
            ImageRequest.Builder request = new ImageRequest.Builder(builderContext);
            request.data(bitmap);
            request.target(mask);
            Transformation[] transformations = new Transformation[1];
            Context blurContext = this.requireContext();
            transformations[0] = new BlurTransformation(blurContext);
            request.transformations(transformations);
            imageLoader.enqueue(request.build());
         }
      }

      SlidingPanelView touchPanel = this.dialogView;
      if (touchPanel != null) {
         // Views whose touches the sliding panel must not intercept
         final class IgnoreTouchViewsProvider extends Lambda implements Function0 {
            public IgnoreTouchViewsProvider() {
               super(0);
            }

            @Override
            public final Object invoke() {
               // Builds a new one-element list on each call, holding only the binding's spring
               // layout.
               View[] views = new View[1];
               SpringLayout springLayout = FocusingAppWhiteListDialog.this.getBinding().springLayout;
               views[0] = springLayout;
               return CollectionsKt.arrayListOf(views);
            }
         }
         touchPanel.setIgnoreTouchView(new IgnoreTouchViewsProvider());
      }

      // The null completion is filled in when launch calls create; running in lifecycleScope
      // cancels the work once the dialog's lifecycle is destroyed.
      AppInfoLoader loader = new AppInfoLoader(null);
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, loader);
   }

   @DebugMetadata(
      c = "com.bravivan.miaowu.mvvm.view.dialog.FocusingAppWhiteListDialog$init$4",
      f = "FocusingAppWhiteListDialog.kt",
      l = {},
      m = "invokeSuspend"
   )
   public final class AppInfoLoader extends SuspendLambda implements Function2<Object, Object, Object> {
      // The CoroutineScope receiver stored by create or invoke, later used to launch the
      // main-thread step as a child of this coroutine.
      public Object scope;

      public AppInfoLoader(Continuation<? super AppInfoLoader> completion) {
         super(2, (Continuation) completion);
      }

      @Override
      public final Continuation<Unit> create(Object value, Continuation<?> completion) {
         // Each start gets a new instance carrying its own scope.
         AppInfoLoader loader = new AppInfoLoader((Continuation)completion);
         loader.scope = value;
         return (Continuation<Unit>)(Continuation)loader;
      }

      @Override
      public final Object invokeSuspend(Object result) {
         // Rethrows if the coroutine was resumed with a failure.
         ResultKt.throwOnFailure(result);
         CoroutineScope coroutineScope = (CoroutineScope)this.scope;
         List<AppInfo> appInfos = (List)FocusConst.INSTANCE.getAppInfo().getValue();
         ArrayList<AppInfo> whiteListed;
         // A null app list leaves whiteListed null, which WhiteListLoader treats as empty.
         if (appInfos == null) {
            whiteListed = null;
         } else {
            // Installed apps whose package name is in the white list
            whiteListed = new ArrayList<>();
            // Only the map's keys are matched; its values are never read. A null map leaves an
            // empty list. Matches come out in key order, and each key is compared with every app,
            // so 3 keys and 100 apps make 300 comparisons.
            Map<String, String> whiteList = (Map)FocusUtils.INSTANCE.getAppWhiteList().getValue();
            if (whiteList != null) {
               for (String packageName : whiteList.keySet()) {
                  for (AppInfo info : appInfos) {
                     // areEqual compares without throwing when a package name is null.
                     if (Intrinsics.areEqual(info.getPackageName(), packageName)) {
                        whiteListed.add(info);
                     }
                  }
               }
            }
         }

         CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
         // The view work is moved to the main dispatcher; launching it in this coroutine's scope
         // makes it a child, so cancelling the lifecycle scope cancels it too.
         BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new WhiteListLoader(whiteListed, FocusingAppWhiteListDialog.this, null));
         return Unit.INSTANCE;
      }

      @Override
      public final Object invoke(Object scopeObject, Object completion) {
         // Builds a new loader for the given scope, runs its body at once and returns Unit.
         AppInfoLoader loader = new AppInfoLoader((Continuation)completion);
         loader.scope = (CoroutineScope)scopeObject;
         Unit unit = Unit.INSTANCE;
         loader.invokeSuspend(unit);
         return unit;
      }
   }
}
