/*
 * Fills a medal detail row with the medal's icon, title, subtitle and the date it was gained. It
 * uses the same BaseBindingAdapter pattern as the icon-only medal adapter: inflateBinding or
 * bindView supply the binding, and bindItem writes every field from one MedalBean.
 */
package com.bravivan.miaowu.mvvm.view.concentration.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.ui.BaseBindingAdapter;
import com.bravivan.miaowu.R;
import com.bravivan.miaowu.databinding.ItemConcentrateSuccessMedalBinding;
import com.bravivan.miaowu.mvvm.model.bean.MedalBean;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 专注-成功-勋章-信息adapter
 */
public final class ConcentrateSuccessPopupMedalAdapter extends BaseBindingAdapter {
    public ConcentrateSuccessPopupMedalAdapter(Context context) {
        super(context);
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup parent) {
        return ItemConcentrateSuccessMedalBinding.bind(layoutInflater.inflate(R.layout.item_concentrate_success_medal, parent, false));
    }

    @Override
    public final void bindItem(ViewBinding viewBinding, Object o, int i) {
        ItemConcentrateSuccessMedalBinding binding = (ItemConcentrateSuccessMedalBinding) viewBinding;
        MedalBean it = (MedalBean) o;

        // The icon is resolved through getIcon with the inherited context, as in the icon-only
        // medal adapter.
        binding.imageView.setImageResource(it.getIcon(context));
        binding.thirdText.setText(it.getTitle());
        binding.secondText.setText(it.getSubtitle());
        // getGainTime is read as epoch milliseconds by Date(long) and formatted in the default
        // time zone; for example, 86400000 shows as 1970.01.02 under UTC.
        binding.firstText.setText("赢得日期：" + new SimpleDateFormat("yyyy.MM.dd").format(new Date(it.getGainTime())));
    }

    @Override
    public final ViewBinding bindView(View  view) {
        return ItemConcentrateSuccessMedalBinding.bind(view);
    }
}
