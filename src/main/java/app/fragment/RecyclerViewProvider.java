package app.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewProvider extends m4.j_2 implements l4.a_2 {
  public final FocusTagFragment fragment;

  public RecyclerViewProvider(FocusTagFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Object b() {
    // Supplies the fragment's grid RecyclerView as the only element handed to r.d_2.D.
    View[] views = new View[1];
    RecyclerView recyclerView = this.fragment.getBinding().recyclerView;
    m4.i_2.d(recyclerView, "binding.rv");
    views[0] = recyclerView;
    return r.d_2.D(views);
  }
}
