/*
 * Shows a list of integers in a vertical, snapping RecyclerView and reports the entry that has
 * snapped into place. The constructor wires a lazily created layout manager and adapter, a
 * LinearSnapHelper, fading edges, and a helper scroll listener and item decoration that are given
 * this view. set replaces the adapter's data and then refreshes and scrolls on a later pass of the
 * message queue. getValue reads the snapped child back through the same snap helper and adapter.
 */
package com.bravivan.miaowu.mvvm.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import app.ui.BaseBindingAdapter;
import app.widget.helpers.HourAdapter;
import app.widget.helpers.HourAdapterProvider;
import app.widget.helpers.ScrollSelectorItemDecoration;
import app.widget.helpers.ScrollSelectorListener;
import kotlin.Lazy;
import kotlin.LazyKt;
import com.melvitix.tools.utils.SizeUtils;
import kotlin.jvm.internal.Ref;

import java.util.List;

public final class ScrollSelectorView extends RecyclerView {
   public final Lazy linearLayoutManager;
   public final Lazy adapter;
   public final LinearSnapHelper snapHelper;
   public int selectedIndex;

   public ScrollSelectorView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.snapHelper = new LinearSnapHelper();
      this.linearLayoutManager = LazyKt.lazy(() -> new LinearLayoutManager(getContext()));
      this.adapter = LazyKt.lazy(new HourAdapterProvider(this));
      // Calling the getters here forces both lazies, so the layout manager and adapter exist as
      // soon as construction ends.
      this.setLayoutManager(this.getLinearLayoutManager());
      // The snap helper settles each scroll with one child centred, and getValue later looks that
      // child up.
      this.snapHelper.attachToRecyclerView(this);
      this.setAdapter(this.getMAdapter());
      this.setVerticalFadingEdgeEnabled(true);
      this.setFadingEdgeLength((int)SizeUtils.INSTANCE.getPx(32.0F));
      this.addOnScrollListener(new ScrollSelectorListener(this));
      int offset = (int)SizeUtils.INSTANCE.getPx(-24.0F);
      Ref.IntRef intRef = new Ref.IntRef();
      this.addItemDecoration(new ScrollSelectorItemDecoration(intRef, offset, this));
   }

   public final int getValue() {
      // findSnapView returns the laid-out child closest to the centre, or null when no child is
      // laid out.
      View snapView = this.snapHelper.findSnapView(this.getLinearLayoutManager());
      Integer value;
      if (snapView == null) {
         value = null;
      } else {
         int position = this.getChildAdapterPosition(snapView);
         value = ((Number)this.getMAdapter().data.get(position)).intValue();
      }

      // With no snapped child, the first entry of the data is returned instead.
      return value == null ? ((Number)this.getMAdapter().data.get(0)).intValue() : value.intValue();
   }

   public final void set(List<Integer> list) {
      BaseBindingAdapter.updateData$default(this.getMAdapter(), list, null, 2, null);
      // Posting delays the refresh and scroll until the view's message queue runs, after the
      // current call has returned.
      this.post(() -> set$lambda$0(this, list));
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
      view.getMAdapter().notifyDataSetChanged();
      // Scrolling to position 1 only when a second entry exists keeps the target inside the list.
      if (list.size() > 1) {
         view.smoothScrollToPosition(1);
      }

   }
}
