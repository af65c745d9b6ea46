package app.ui;

import android.view.View;

import l4.r_2;

public final class BindingClickListener implements View.OnClickListener {
   public final BaseBindingAdapter adapter;
   public final b1.a_2 binding;
   public final Object item;
   public final int position;

   @Override
   public final void onClick(View view) {
      // The listener is read at click time, so one assigned after binding still works. With none
      // set, clicks do nothing.
      r_2 listener = this.adapter.itemClickListener;
      if (listener != null) {
         listener.g(view, this.binding, this.item, this.position);
      }
   }

   public BindingClickListener(BaseBindingAdapter adapter, b1.a_2 binding, Object item, int position) {
      this.adapter = adapter;
      this.binding = binding;
      this.item = item;
      this.position = position;
   }
}
