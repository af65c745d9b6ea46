/*
 * Binds ShowDaoMap items by reading everything from the wrapped show: its icon, a wear-time badge,
 * a coin price group shown only when the show is not gained and costs more than zero, and a gained
 * marker. A nullable selectedPosition picks the row that gets the alternate background.
 * toggleSelectedPosition moves or clears that selection, notifying only the rows whose look
 * changes.
 */
package com.bravivan.miaowu.mvvm.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import app.ui.BaseBindingAdapter;
import com.bravivan.miaowu.R;
import com.bravivan.miaowu.databinding.ItemShowBinding;
import com.bravivan.miaowu.mvvm.model.bean.ShowDaoMap;

import java.util.Objects;

public final class ShowAdapter extends BaseBindingAdapter {

  /**
   * null means nothing is selected; bindItem reads it, and in this class only
   * toggleSelectedPosition writes it.
   */
  public Integer selectedPosition;

  public ShowAdapter(@NonNull Context context) {
    super(context);
  }

  @NonNull
  @Override
  public final ViewBinding bindView(@NonNull View view) {
    return ItemShowBinding.bind(view);
  }

  @NonNull
  @Override
  public final ViewBinding inflateBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return ItemShowBinding.bind(inflater.inflate(R.layout.item_show, parent, false));
  }

  @Override
  public final void bindItem(@NonNull ViewBinding binding, Object item, int position) {
    ItemShowBinding b = (ItemShowBinding) binding;
    ShowDaoMap data = (ShowDaoMap) item;
    b.firstImage.setImageResource(data.getShow().getIcon(context));
    // Null is tested first because position != selectedPosition unboxes the Integer.
    b.firstImage.setBackgroundResource(selectedPosition == null || position != selectedPosition ? 2131034492 : 2131165289);
    b.secondImage.setVisibility(data.getShow().getWearTime() == 0 ? View.VISIBLE : View.GONE);
    // Example: gained 0 with cost 50 shows the price group, while gained 0 with cost 0, or gained
    // 1, hides it.
    b.group.setVisibility(data.getShow().getGained() == 0 && data.getShow().getCostCoin() > 0 ? View.VISIBLE : View.GONE);
    b.secondText.setText(String.valueOf(data.getShow().getCostCoin()));
    b.firstText.setVisibility(data.getShow().getGained() == 1 ? View.VISIBLE : View.GONE);
    b.firstText.setTextColor(ContextCompat.getColor(context, 2131034126));
    ConstraintLayout root = b.rootView;
    bindItemClick(root, b, data, position);
  }

  public final void toggleSelectedPosition(Integer position) {
    // Objects.equals treats two nulls as equal, so toggling null while nothing is selected goes to
    // the else branch and notifies nothing.
    if (!Objects.equals(selectedPosition, position)) {
      // Example: with row 3 selected, toggling 5 refreshes row 3 and then row 5.
      Integer lastPosition = selectedPosition;
      selectedPosition = position;
      if (lastPosition != null) {
        notifyItemChanged(lastPosition);
      }
      if (selectedPosition != null) {
        notifyItemChanged(selectedPosition);
      }
    } else {
      // selecting the same position again clears the selection
      Integer lastPosition = selectedPosition;
      selectedPosition = null;
      if (lastPosition != null) {
        notifyItemChanged(lastPosition);
      }
    }
  }
}
