/*
 * Drives a three-item row of icons with a single selectable position. The data list holds three
 * null placeholders, so each row's icon comes only from its position indexing normalIcons or
 * selectedIcons. setSelectedPosition rebinds the old row and the new row, so only the selected one
 * shows its selected icon.
 */
package com.bravivan.miaowu.mvvm.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.base.BaseRecyclerViewAdapter;
import com.bravivan.miaowu.R;
import com.bravivan.miaowu.databinding.ItemMainBinding;

import util.ArrayUtil;

public final class MainAdapter extends BaseRecyclerViewAdapter {

  /**
   * Indexed by adapter position, so it must keep the same length and order as selectedIcons and
   * the placeholder list.
   */
  public final Integer[] normalIcons = new Integer[]{
          2131492906, 2131492902, 2131492904
  };
  public final Integer[] selectedIcons = new Integer[]{
          2131492907, 2131492903, 2131492905
  };
  /**
   * null means no row is selected.
   */
  public Integer selectedPosition;

  public MainAdapter(@NonNull Context context) {
    super(context);
    // one empty item per icon
    BaseRecyclerViewAdapter.setData(this, ArrayUtil.listOf(new Void[]{null, null, null}), null, 2, null);
  }

  @NonNull
  @Override
  public final ViewBinding createBindingFromView(@NonNull View view) {
    return ItemMainBinding.bind(view);
  }

  @NonNull
  @Override
  public final ViewBinding createViewBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return ItemMainBinding.bind(inflater.inflate(R.layout.item_main, parent, false));
  }

  @Override
  public final void bindItem(@NonNull ViewBinding binding, Object data, int position) {
    ItemMainBinding b = (ItemMainBinding) binding;
    ImageView imageView = b.imageView;
    // The null check runs first because comparing the Integer with the int position unboxes it;
    // for example, with selectedPosition 1, row 1 gets selectedIcons[1] and rows 0 and 2 get their
    // normal icons.
    imageView.setImageResource(selectedPosition == null || selectedPosition != position ? normalIcons[position] : selectedIcons[position]);
    ConstraintLayout root = b.root;
    bindItemView(root, b, data, position);
  }

  public final void setSelectedPosition(Integer position) {
    if (!ArrayUtil.areEqual(selectedPosition, position)) {
      Integer lastPosition = selectedPosition;
      selectedPosition = position;
      // Example: moving from 0 to 2 refreshes row 0 and then row 2, while moving from null to 1
      // refreshes only row 1.
      if (lastPosition != null) {
        notifyItemChanged(lastPosition);
      }
      if (selectedPosition != null) {
        notifyItemChanged(selectedPosition);
      }
    }
  }
}
