package touch;

import android.content.Context;
import android.view.HapticFeedbackConstants;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import adapter.FocusTagAdapter;
import app.fragment.FocusTagFragment;

import com.bravivan.miaowu.mvvm.model.bean.FocusTypeBean;

import java.util.Objects;

/**
 * Long-press drag to reorder the focus tags of the picker grid. The add entry stays first; when a
 * drag ends the grid is bound again, which stores each tag's new position, and the selection
 * follows its tag.
 */
public final class DragCallback extends ItemTouchHelper.Callback {
    public final FocusTagAdapter adapter;

    public DragCallback(Context context, FocusTagAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder.getAdapterPosition() == FocusTagFragment.DEFAULT_INDEX) {
            return 0;
        }
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        if (to == FocusTagFragment.DEFAULT_INDEX) {
            return false;
        }
        adapter.data.add(to, adapter.data.remove(from));
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            viewHolder.itemView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (adapter.selectedPosition != null) {
            for (int i = 0; i < adapter.data.size(); i++) {
                if (Objects.equals(((FocusTypeBean) adapter.data.get(i)).getId(), adapter.selectedTypeId)) {
                    adapter.selectedPosition = i;
                }
            }
        }
        adapter.notifyDataSetChanged();
    }
}
