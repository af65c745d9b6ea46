/*
 * Main-thread step of the white-list dialog. It takes the matched app list from AppInfoLoader and
 * either shows the empty state or fills the recycler view. A null or empty list shows nullGroup
 * and hides springLayout. Otherwise a FocusingAppWhiteListAdapter is loaded with the list, its row
 * clicks are wired to AppLaunchHandler and the visibilities are swapped. It touches views, so it
 * must run on the main thread.
 */
package app.share.dialog;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import androidx.recyclerview.widget.RecyclerView;

import adapter.FocusingAppWhiteListAdapter;
import app.ui.BaseBindingAdapter;

import com.melvitix.tools.bean.AppInfo;

import java.util.Collection;
import java.util.List;

@DebugMetadata(
   c = "com.bravivan.miaowu.mvvm.view.dialog.FocusingAppWhiteListDialog$init$4$1",
   f = "FocusingAppWhiteListDialog.kt",
   l = {},
   m = "invokeSuspend"
)
public final class WhiteListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   // Null or empty selects the empty state.
   public final List<AppInfo> appInfos;
   public final FocusingAppWhiteListDialog dialog;

   public WhiteListLoader(List<AppInfo> appInfos, FocusingAppWhiteListDialog dialog, Continuation<? super WhiteListLoader> completion) {
      super(2, (Continuation) completion);
      this.appInfos = appInfos;
      this.dialog = dialog;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Carries the same list and dialog into the new instance; the value argument is not kept.
      return (Continuation<Unit>)(Continuation)new WhiteListLoader(this.appInfos, this.dialog, (Continuation)completion);
   }

   @Override
   public final Object invoke(Object scopeObject, Object completion) {
      WhiteListLoader loader = new WhiteListLoader(this.appInfos, this.dialog, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      loader.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      Collection<AppInfo> collection = this.appInfos;
      boolean empty;
      // Both null and a zero-size list give empty = true; a list of one app gives false.
      if (collection != null && !collection.isEmpty()) {
         empty = false;
      } else {
         empty = true;
      }

      if (empty) {
         // 0 is View.VISIBLE and 8 is View.GONE.
         this.dialog.getBinding().nullGroup.setVisibility(0);
         this.dialog.getBinding().springLayout.setVisibility(8);
      } else {
         RecyclerView recyclerView = this.dialog.getBinding().recyclerView;
         BaseBindingAdapter adapter = new FocusingAppWhiteListAdapter(this.dialog.requireContext());
         List<AppInfo> list = this.appInfos;
         // Row taps launch the tapped app through AppLaunchHandler.
         adapter.itemClickListener = new AppLaunchHandler(this.dialog);
         // Mask 2 tells the default-arguments helper to use the default for the second parameter,
         // so the null passed there is ignored.
         BaseBindingAdapter.updateData$default(adapter, list, null, 2, null);
         // The adapter already holds the data when it is attached to the RecyclerView.
         recyclerView.setAdapter(adapter);
         this.dialog.getBinding().nullGroup.setVisibility(8);
         this.dialog.getBinding().springLayout.setVisibility(0);
      }

      return Unit.INSTANCE;
   }
}
