package app.share.dialog;

import app.engine.k1_2;

import androidx.recyclerview.widget.RecyclerView;

import adapter.FocusingAppWhiteListAdapter;
import app.ui.BaseBindingAdapter;

import com.melvitix.tools.bean.AppInfo;

import java.util.Collection;
import java.util.List;

/**
 * Applies the white-listed apps to the dialog. With none, the empty-state group is shown and the
 * list is hidden. Otherwise the list gets a new adapter.
 */
@h4.e_2(
   c = "com.bravivan.miaowu.mvvm.view.dialog.FocusingAppWhiteListDialog$init$4$1",
   f = "FocusingAppWhiteListDialog.kt",
   l = {},
   m = "invokeSuspend"
)
public final class WhiteListLoader extends h4.h_2 implements l4.p_2 {
   public final List<AppInfo> appInfos;
   public final FocusingAppWhiteListDialog dialog;

   public WhiteListLoader(List<AppInfo> appInfos, FocusingAppWhiteListDialog dialog, f4.d_2<? super WhiteListLoader> completion) {
      super(completion);
      this.appInfos = appInfos;
      this.dialog = dialog;
   }

   @Override
   public final f4.d_2<c4.i_2> a(Object value, f4.d_2<?> completion) {
      return (f4.d_2<c4.i_2>)(f4.d_2)new WhiteListLoader(this.appInfos, this.dialog, (f4.d_2)completion);
   }

   @Override
   public final Object r(Object scopeObject, Object completion) {
      WhiteListLoader loader = new WhiteListLoader(this.appInfos, this.dialog, (f4.d_2)completion);
      c4.i_2 unit = c4.i_2.a;
      loader.i(unit);
      return unit;
   }

   @Override
   public final Object i(Object result) {
      k1_2.s(result);
      Collection<AppInfo> collection = this.appInfos;
      boolean empty;
      // A null list and an empty list both count as empty.
      if (collection != null && !collection.isEmpty()) {
         empty = false;
      } else {
         empty = true;
      }

      if (empty) {
         // 0 is View.VISIBLE and 8 is View.GONE. Exactly one of the two is shown.
         this.dialog.getBinding().nullGroup.setVisibility(0);
         this.dialog.getBinding().springLayout.setVisibility(8);
      } else {
         RecyclerView recyclerView = this.dialog.getBinding().recyclerView;
         BaseBindingAdapter adapter = new FocusingAppWhiteListAdapter(this.dialog.V());
         List<AppInfo> list = this.appInfos;
         // The click listener is set before the items are set and the adapter is attached.
         adapter.itemClickListener = new AppLaunchHandler(this.dialog);
         BaseBindingAdapter.setItems$default(adapter, list, null, 2, null);
         recyclerView.setAdapter(adapter);
         this.dialog.getBinding().nullGroup.setVisibility(8);
         this.dialog.getBinding().springLayout.setVisibility(0);
      }

      return c4.i_2.a;
   }
}
