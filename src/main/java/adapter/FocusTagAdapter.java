/*
 * Shows focus types as icon-and-name tiles, with at most one tile selected. setSelectedPosition
 * stores the index, redraws the old and new tiles, and copies the selected bean's id into
 * selectedTypeId. bindItem reads selectedPosition to pick each tile's background. A bean whose id
 * is -1 gets a fixed add icon instead of its own.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.binding.IconTextBinding;
import com.bravivan.miaowu.R;
import com.bravivan.miaowu.mvvm.model.bean.FocusTypeBean;
import app.ui.BaseBindingAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FocusTagAdapter extends BaseBindingAdapter {
    /**
     * Index into data of the selected tile, or null for none. Set it through setSelectedPosition
     * so the affected tiles are redrawn.
     */
    public Integer selectedPosition;
    /**
     * Id of the bean at the last non-null selection. Clearing the selection to null leaves it
     * unchanged.
     */
    public Long selectedTypeId;

    @Override
    public final ViewBinding bindView(View view) {
        return IconTextBinding.bind(view);
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_focus_tag_0, parent, false);
        return IconTextBinding.bind(view);
    }

    @Override
    public final void bindItem(ViewBinding viewBinding, Object item, int position) {
        IconTextBinding binding = (IconTextBinding) viewBinding;
        FocusTypeBean focusTypeBean = (FocusTypeBean) item;
        View view = binding.dividerView;
        Integer selected = this.selectedPosition;
        view.setBackgroundResource((selected == null || selected.intValue() != position) ? R.drawable.bg_59f7f9fa_12 : R.drawable.bg_f7f9fa_12);
        ImageView imageView = binding.imageView;
        Long id = focusTypeBean.getId();
        // A null id takes the first branch, so only an id of exactly -1 gets the add icon.
        imageView.setImageResource((id == null || id.longValue() != -1) ? focusTypeBean.getIcon(context) : R.mipmap.icon_focus_type_add);
        binding.textView.setText(focusTypeBean.getName());
        ConstraintLayout constraintLayout = binding.root;
        bindItemClick(constraintLayout, binding, focusTypeBean, position);
        // Writes the adapter position back into the bean on each bind, so the bean holds the index
        // it was last shown at.
        focusTypeBean.setPosition(position);
    }

    public final void setSelectedPosition(Integer position) {
        Integer previous = this.selectedPosition;
        if (Intrinsics.areEqual(previous, position)) {
            return;
        }
        this.selectedPosition = position;
        if (previous != null) {
            notifyItemChanged(previous.intValue());
        }
        Integer current = this.selectedPosition;
        if (current != null) {
            notifyItemChanged(current.intValue());
            // data.get throws for an index past the end of the list, so the position passed in
            // must exist.
            this.selectedTypeId = ((FocusTypeBean) this.data.get(current.intValue())).getId();
        }
    }

    public FocusTagAdapter(Context context) {
        super(context);
    }
}
