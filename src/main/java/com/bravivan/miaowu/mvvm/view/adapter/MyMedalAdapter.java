/*
 * Binds MedalBean items into compact medal tiles that show only the icon, fade medals whose gained
 * flag is not 1, and show a label only when the wore flag is 1.
 */
package com.bravivan.miaowu.mvvm.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.base.BaseRecyclerViewAdapter;
import com.bravivan.miaowu.R;
import com.bravivan.miaowu.databinding.ItemMyMedalBinding;
import com.bravivan.miaowu.mvvm.model.bean.MedalBean;

public final class MyMedalAdapter extends BaseRecyclerViewAdapter {
  public MyMedalAdapter(@NonNull Context context) {
    super(context);
  }

  @NonNull
  @Override
  public final ViewBinding createBindingFromView(@NonNull View view) {
    return ItemMyMedalBinding.bind(view);
  }

  @NonNull
  @Override
  public final ViewBinding createViewBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return ItemMyMedalBinding.bind(inflater.inflate(R.layout.item_my_medal, parent, false));
  }

  /**
   * This bind does not pass the row to bindItemView as MedalAdapter does.
   */
  @Override
  public final void bindItem(@NonNull ViewBinding binding, Object item, int position) {
    ItemMyMedalBinding b = (ItemMyMedalBinding) binding;
    MedalBean data = (MedalBean) item;
    ImageView imageView = b.imageView;
    imageView.setImageResource(data.getIcon(context));
    b.root.setAlpha(data.getGained() == 1 ? 1f : 0.2f);
    // GONE rather than INVISIBLE means the hidden label takes no space in the layout.
    b.textView.setVisibility(data.getWore() == 1 ? View.VISIBLE : View.GONE);
  }
}
