/*
 * Draws a three-entry menu in which each row is just an icon. The constructor seeds three null
 * items so the adapter has three rows. bindItem picks each row's icon from normalIcons or
 * selectedIcons by position. setSelectedPosition moves the highlight, and clicks pass the null
 * item and the position to bindItemClick.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.binding.IconBinding;
import com.bravivan.miaowu.R;
import app.ui.BaseBindingAdapter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MainMenuAdapter extends BaseBindingAdapter {
    /**
     * Index of the highlighted icon, or null when none is. Change it through setSelectedPosition
     * so the rows are redrawn.
     */
    public Integer selectedPosition;
    /**
     * Indexed by adapter position, so the order must match the three menu rows. The data must
     * never hold more than three items, or bindItem reads past the end.
     */
    public final Integer[] normalIcons = {Integer.valueOf(R.mipmap.icon_main_statistic_0), Integer.valueOf(R.mipmap.icon_main_focus_0), Integer.valueOf(R.mipmap.icon_main_my_0)};
    /**
     * Same order as normalIcons. Entry i replaces normalIcons[i] while row i is selected.
     */
    public final Integer[] selectedIcons = {Integer.valueOf(R.mipmap.icon_main_statistic_1), Integer.valueOf(R.mipmap.icon_main_focus_1), Integer.valueOf(R.mipmap.icon_main_my_1)};

    public final void setSelectedPosition(Integer position) {
        Integer previous = this.selectedPosition;
        // Selecting the current position again returns early, so no redraw happens.
        if (Intrinsics.areEqual(previous, position)) {
            return;
        }
        this.selectedPosition = position;
        if (previous != null) {
            notifyItemChanged(previous.intValue());
        }
        // The old row is redrawn first and then the new one. A null position only affects the
        // old row.
        Integer current = this.selectedPosition;
        if (current != null) {
            notifyItemChanged(current.intValue());
        }
    }

    @Override
    public final ViewBinding bindView(View view) {
        return IconBinding.bind(view);
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        View inflate = inflater.inflate(R.layout.item_main, parent, false);
        return IconBinding.bind(inflate);
    }

    @Override
    public final void bindItem(ViewBinding viewBinding, Object item, int position) {
        IconBinding binding = (IconBinding) viewBinding;
        ImageView imageView = binding.imageView;
        Integer selected = this.selectedPosition;
        imageView.setImageResource((selected == null || selected.intValue() != position) ? this.normalIcons[position].intValue() : this.selectedIcons[position].intValue());
        ConstraintLayout constraintLayout = binding.root;
        bindItemClick(constraintLayout, binding, item, position);
    }

    public MainMenuAdapter(Context context) {
        super(context);
        // Three null placeholders give the adapter three rows. The items carry no data, and rows
        // are told apart only by position.
        BaseBindingAdapter.updateData$default(this, CollectionsKt.arrayListOf(new Void[]{null, null, null}), null, 2, null);
    }
}
