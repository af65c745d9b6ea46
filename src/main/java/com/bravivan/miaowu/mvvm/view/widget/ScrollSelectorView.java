package com.bravivan.miaowu.mvvm.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.q_2;

import app.coroutines.DeferredTask;
import app.ui.BaseBindingAdapter;
import app.widget.helpers.HourAdapter;
import app.widget.helpers.HourAdapterProvider;
import app.widget.helpers.ScrollSelectorItemDecoration;
import app.widget.helpers.ScrollSelectorListener;
import c4.f_2;
import com.melvitix.tools.utils.SizeUtils;
import m4.l_2;
import ui.fall.FallItemsProvider;

import java.util.List;

/**
 * A RecyclerView used as a scrolling picker of integers. The current value is the entry in the
 * view that snapHelper settles on.
 */
public final class ScrollSelectorView extends RecyclerView {
   public final f_2 linearLayoutManager;
   public final f_2 adapter;
   public final q_2 snapHelper;
   public int selectedIndex;

   public ScrollSelectorView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.snapHelper = new q_2();
      this.linearLayoutManager = new f_2<>(new FallItemsProvider(this, 4));
      this.adapter = new f_2<>(new HourAdapterProvider(this));
      this.setLayoutManager(this.getLinearLayoutManager());
      this.snapHelper.a(this);
      this.setAdapter(this.getMAdapter());
      this.setVerticalFadingEdgeEnabled(true);
      this.setFadingEdgeLength((int)SizeUtils.INSTANCE.getPx(32.0F));
      this.g(new ScrollSelectorListener(this));
      int offset = (int)SizeUtils.INSTANCE.getPx(-24.0F);
      l_2 intRef = new l_2();
      this.f(new ScrollSelectorItemDecoration(intRef, offset, this));
   }

   /**
    * Returns the entry of the snapped view. When no view is snapped it falls back to the first
    * entry, so the list needs at least one entry.
    */
   public final int getValue() {
      View snapView = this.snapHelper.d(this.getLinearLayoutManager());
      Integer value;
      if (snapView == null) {
         value = null;
      } else {
         int position = this.I(snapView);
         value = ((Number)this.getMAdapter().data.get(position)).intValue();
      }

      return value == null ? ((Number)this.getMAdapter().data.get(0)).intValue() : value.intValue();
   }

   public final void set(List<Integer> list) {
      BaseBindingAdapter.setList(this.getMAdapter(), list, null, 2, null);
      // Posted so the refresh and the jump run later, after setList has handed over the new list.
      this.post(new DeferredTask(this, list));
   }

   private final LinearLayoutManager getLinearLayoutManager() {
      return (LinearLayoutManager)this.linearLayoutManager.getValue();
   }

   private final HourAdapter getMAdapter() {
      return (HourAdapter)this.adapter.getValue();
   }

   // Accessors for the helper classes.
   public static final LinearLayoutManager access$getLinearLayoutManager(ScrollSelectorView view) {
      return view.getLinearLayoutManager();
   }

   public static final HourAdapter access$getMAdapter(ScrollSelectorView view) {
      return view.getMAdapter();
   }

   // Runs after the new list is posted: refreshes the adapter and moves to the second entry.
   public static void set$lambda$0(ScrollSelectorView view, List list) {
      view.getMAdapter().e();
      // The guard keeps index 1 within the list; a list with one entry is left at its first item.
      if (list.size() > 1) {
         view.i0(1);
      }

   }
}
