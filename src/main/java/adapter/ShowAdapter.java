/*
 * Lists the shows of one page as grid cells, each with an icon, state markers and a coin price.
 * selectedPosition holds at most one selected cell. toggleSelection changes it and calls f on the
 * indices involved. bindItem reads it to draw a stroked background behind the selected cell's
 * icon. Clicks pass the ShowDaoMap and its index to bindItemClick.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.CoinBinding;
import com.bravivan.miaowu.R;
import com.bravivan.miaowu.mvvm.model.bean.ShowDaoMap;
import app.ui.BaseBindingAdapter;

public final class ShowAdapter extends BaseBindingAdapter {
    /**
     * Index of the selected cell, or null. bindItem compares it with each row's position.
     */
    public Integer selectedPosition;

    @Override
    public final b1.a_2 bindView(View view) {
        return CoinBinding.bind(view);
    }

    @Override
    public final b1.a_2 inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_show, parent, false);
        return CoinBinding.bind(view);
    }

    @Override
    public final void bindItem(b1.a_2 viewBinding, Object item, int position) {
        CoinBinding binding = (CoinBinding) viewBinding;
        ShowDaoMap showDaoMap = (ShowDaoMap) item;
        binding.imageView.setImageResource(showDaoMap.getShow().getIcon(context));
        View imageView = binding.imageView;
        Integer selected = this.selectedPosition;
        imageView.setBackgroundResource((selected == null || position != selected.intValue()) ? R.color.transparent : R.drawable.bg_transparent_8_stroke_00c6ed_2);
        // newView shows only when wearTime is 0; 0 and 8 are View.VISIBLE and View.GONE.
        binding.newView.setVisibility(showDaoMap.getShow().getWearTime() == 0L ? 0 : 8);
        // The price group appears only for a show with gained 0 and a cost above 0, so a free show
        // or a gained one hides it.
        binding.group.setVisibility(showDaoMap.getShow().getGained() == 0 && showDaoMap.getShow().getCostCoin() > 0 ? 0 : 8);
        binding.coinView.setText(String.valueOf(showDaoMap.getShow().getCostCoin()));
        // Shown only for gained 1, while the price group needs gained 0, so a cell never shows
        // both.
        binding.textView.setVisibility(showDaoMap.getShow().getGained() == 1 ? 0 : 8);
        binding.textView.setTextColor(w.a_2.b(context, R.color._8E989E));
        ConstraintLayout constraintLayout = binding.root;
        bindItemClick(constraintLayout, binding, showDaoMap, position);
    }

    public final void toggleSelection(Integer position) {
        Integer previous = this.selectedPosition;
        // When m4.i_2.a(previous, position) is false, the new position is stored and f runs for
        // the old index, then the new one. When it is true, the selection is cleared to null and f
        // runs for the index that had been stored.
        if (!m4.i_2.a(previous, position)) {
            this.selectedPosition = position;
            if (previous != null) {
                f(previous.intValue());
            }
            Integer current = this.selectedPosition;
            if (current != null) {
                f(current.intValue());
                return;
            }
            return;
        }
        Integer deselected = this.selectedPosition;
        this.selectedPosition = null;
        if (deselected != null) {
            f(deselected.intValue());
        }
    }

    public ShowAdapter(Context context) {
        super(context);
    }
}
