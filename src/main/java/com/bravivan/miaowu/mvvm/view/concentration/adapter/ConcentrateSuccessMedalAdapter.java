/*
 * Shows each medal item as an icon-only row. inflateBinding creates the row, bindView rewraps an
 * existing view, and bindItem sets the image from the MedalBean.
 */
package com.bravivan.miaowu.mvvm.view.concentration.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.ui.BaseBindingAdapter;
import com.bravivan.miaowu.R;
import com.bravivan.miaowu.databinding.ItemConcentrateSucMedalBinding;
import com.bravivan.miaowu.mvvm.model.bean.MedalBean;

/**
 * 专注-成功-勋章adapter
 */
public final class ConcentrateSuccessMedalAdapter extends BaseBindingAdapter {
    public ConcentrateSuccessMedalAdapter(Context context) {
        super(context);
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup parent) {
        // The parent is passed with attachToRoot false so the row gets the parent's layout params,
        // while the RecyclerView does the attaching.
        return ItemConcentrateSucMedalBinding.bind(layoutInflater.inflate(R.layout.item_concentrate_suc_medal, parent, false));
    }

    @Override
    public final void bindItem(ViewBinding viewBinding, Object o, int i) {
        ItemConcentrateSucMedalBinding binding = (ItemConcentrateSucMedalBinding) viewBinding;
        MedalBean it = (MedalBean) o;

        // The resource id comes from MedalBean.getIcon, resolved with the context field inherited
        // from BaseBindingAdapter.
        binding.imageView.setImageResource(it.getIcon(context));
    }

    @Override
    public final ViewBinding bindView(View  view) {
        return ItemConcentrateSucMedalBinding.bind(view);
    }
}
