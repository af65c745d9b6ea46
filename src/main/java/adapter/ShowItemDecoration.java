/*
 * Adds SizeUtils.getPx(84) of space below the last item of a show list. Every other item keeps the
 * offsets the superclass sets.
 */
package adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melvitix.tools.utils.SizeUtils;
import com.bravivan.miaowu.mvvm.model.bean.ShowDaoMap;

import java.util.List;

public final class ShowItemDecoration extends RecyclerView.ItemDecoration {
    public final List<ShowDaoMap> shows;

    public ShowItemDecoration(List<ShowDaoMap> list) {
        this.shows = list;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        boolean isLastItem = false;
        // The index Q gives for the view is compared with the last index of shows, which is -1 for
        // an empty list. A missing layout manager adds no space.
        if (layoutManager != null && layoutManager.Q(view) == this.shows.size() - 1) {
            isLastItem = true;
        }
        if (isLastItem) {
            rect.bottom = (int) SizeUtils.INSTANCE.getPx(84.0f);
        }
    }
}
