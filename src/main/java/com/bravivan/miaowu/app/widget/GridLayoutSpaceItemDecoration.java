/*
 * Adds grid spacing to RecyclerView items. Every item gets a bottom gap, and every item except the
 * last in each row of spanCount items also gets a right gap. The constructor turns 14 dp of
 * vertical and 13 dp of horizontal spacing into pixels.
 */
package com.bravivan.miaowu.app.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class GridLayoutSpaceItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * The vertical spacing, in px.
     */
    public int verticalSpacing;

    /**
     * The horizontal spacing, in px.
     */
    public int horizontalSpacing;

    /**
     * The number of columns in the grid
     */
    public int spanCount;

    public GridLayoutSpaceItemDecoration(Context context) {
        super();
        spanCount = 3;
        // Example: at density 3, vertical spacing is 42 px and horizontal spacing is 39 px; the
        // int cast drops any fraction.
        verticalSpacing = (int) (1 * context.getResources().getDisplayMetrics().density * 14);
        horizontalSpacing = (int) (1 * context.getResources().getDisplayMetrics().density * 13);
    }

    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // With spanCount 3, positions 2, 5, 8 and so on end their row and get no right gap.
        if ((parent.getChildAdapterPosition(view) + 1) % spanCount == 0) {
            outRect.bottom = verticalSpacing;
        } else {
            outRect.right = horizontalSpacing;
            outRect.bottom = verticalSpacing;
        }
    }
}
