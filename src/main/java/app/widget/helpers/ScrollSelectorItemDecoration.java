/*
 * Item spacing for the scroll selector's list. The first nonzero item height it sees is stored in
 * a shared IntRef and used for every later item. The first and last items get half the leftover
 * parent height as padding so they can reach the vertical center, and the items between get the
 * fixed spacing above and below.
 */
package app.widget.helpers;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravivan.miaowu.mvvm.view.widget.ScrollSelectorView;

import kotlin.jvm.internal.Ref;

/** 滑动选择器条目装饰器 */
public final class ScrollSelectorItemDecoration extends RecyclerView.ItemDecoration {

    /** 条目高度容器 */
    @NonNull
    public final Ref.IntRef heightHolder;

    /** 条目间距 */
    public final int spacing;

    /** 滑动选择视图 */
    @NonNull
    public final ScrollSelectorView selector;

    public ScrollSelectorItemDecoration(@NonNull Ref.IntRef heightHolder, int spacing, @NonNull ScrollSelectorView selector) {
        this.heightHolder = heightHolder;
        this.spacing = spacing;
        this.selector = selector;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // While no view has reported a nonzero height, the stored height stays 0 and no offsets
        // are applied.
        if (heightHolder.element == 0) {
            heightHolder.element = view.getHeight();
        }
        if (heightHolder.element > 0) {
            int pos = parent.getChildAdapterPosition(view);
            // 首尾条目留出空白，使其能滚动到中间
            if (pos == 0) {
                // Example: a parent of 300 px and an item of 60 px give (300 - 60) / 2 = 120 px
                // above the first item, which centers it when the list is at the top.
                outRect.top = (int) ((parent.getHeight() - heightHolder.element) / 2f);
                outRect.bottom = spacing;
            } else if (pos == ScrollSelectorView.access$getMAdapter(selector).getItemCount() - 1) {
                // The same half gap goes below the last item. With a single item, the pos == 0
                // branch is taken first, so only the top gap is added.
                float bottom = (parent.getHeight() - heightHolder.element) / 2f;
                outRect.top = spacing;
                outRect.bottom = (int) bottom;
            } else {
                outRect.top = spacing;
                outRect.bottom = spacing;
            }
        }
    }

}
