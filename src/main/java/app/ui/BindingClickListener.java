/*
 * Click listener that carries one row's binding, item and position and forwards a click to the
 * adapter's itemClickListener. It looks the listener up at click time, so later changes to that
 * field reach views that are already bound.
 */
package app.ui;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function4;

public final class BindingClickListener implements View.OnClickListener {
   public final BaseBindingAdapter adapter;
   public final ViewBinding binding;
   public final Object item;
   public final int position;

   @Override
   public final void onClick(View view) {
      Function4 listener = this.adapter.itemClickListener;
      if (listener != null) {
         // position is the value captured when bindItemClick ran; it is not looked up again.
         listener.invoke(view, this.binding, this.item, this.position);
      }
   }

   public BindingClickListener(BaseBindingAdapter adapter, ViewBinding binding, Object item, int position) {
      this.adapter = adapter;
      this.binding = binding;
      this.item = item;
      this.position = position;
   }
}
