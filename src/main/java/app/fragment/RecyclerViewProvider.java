/*
 * Supplies, on each invoke, a new single-element list holding the fragment's current recycler
 * view; the binding must already be available, and FocusTagFragment creates it in setupViews.
 */
package app.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RecyclerViewProvider extends Lambda implements Function0 {
  public final FocusTagFragment fragment;

  public RecyclerViewProvider(FocusTagFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    View[] views = new View[1];
    RecyclerView recyclerView = this.fragment.getBinding().recyclerView;
    Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rv");
    views[0] = recyclerView;
    return CollectionsKt.arrayListOf(views);
  }
}
