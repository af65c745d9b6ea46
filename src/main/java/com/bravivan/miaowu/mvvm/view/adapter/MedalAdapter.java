/*
 * Binds MedalBean items into medal rows. Each row gets an icon, a title with its highlight part
 * coloured, and a subtitle, then is handed to bindItemView, and its opacity is set from the gained
 * flag.
 */
package com.bravivan.miaowu.mvvm.view.adapter;

import textutil.TextUtil;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.base.BaseRecyclerViewAdapter;
import com.bravivan.miaowu.R;
import com.bravivan.miaowu.databinding.ItemMedalBinding;
import com.bravivan.miaowu.mvvm.model.bean.MedalBean;

public final class MedalAdapter extends BaseRecyclerViewAdapter {
  public MedalAdapter(@NonNull Context context) {
    super(context);
  }

  @NonNull
  @Override
  public final ViewBinding createBindingFromView(@NonNull View view) {
    return ItemMedalBinding.bind(view);
  }

  @NonNull
  @Override
  public final ViewBinding createViewBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return ItemMedalBinding.bind(inflater.inflate(R.layout.item_medal, parent, false));
  }

  @Override
  public final void bindItem(@NonNull ViewBinding binding, Object item, int position) {
    ItemMedalBinding b = (ItemMedalBinding) binding;
    MedalBean data = (MedalBean) item;
    ImageView imageView = b.imageView;
    imageView.setImageResource(data.getIcon(context));
    // The title and the highlight text come from the bean and the colour is resolved from the
    // adapter's context; the resulting span goes into secondText, while the subtitle goes into
    // firstText.
    SpannableString spannableString = TextUtil.highlightSpan(data.getTitle(), data.getHighlight(), ContextCompat.getColor(context, 2131034136), null, 22);
    b.secondText.setText(spannableString);
    b.firstText.setText(data.getSubtitle());
    ConstraintLayout root = b.root;
    // Opacity is set after this call, so the gained flag decides the root's final alpha: 1 for
    // gained == 1 and 0.2 for any other value.
    bindItemView(root, b, data, position);
    // medals not yet gained are shown faded
    b.root.setAlpha(data.getGained() == 1 ? 1f : 0.2f);
  }
}
