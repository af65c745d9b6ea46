/*
 * Inflates a fixed layout row and binds no item data, so every row it produces looks the same
 * whatever item and position are passed.
 */
package com.bravivan.miaowu.mvvm.view.concentration.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.ui.BaseBindingAdapter;
import com.bravivan.miaowu.R;
import com.bravivan.miaowu.databinding.ItemWhiteListAppEmptyBinding;

/**
 * 专注-添加白名单（添加软件）无内容时 的 adapter
 * 没有数据 就 不做处理
 */
public final class WhiteListAppEmptyAdapter extends BaseBindingAdapter {
    public WhiteListAppEmptyAdapter(Context context) {
        super(context);
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup parent) {
        // The parent is passed with attachToRoot false so the RecyclerView attaches the row.
        return ItemWhiteListAppEmptyBinding.bind(layoutInflater.inflate(R.layout.item_white_list_app_empty, parent, false));
    }

    /**
     * The item and position are ignored; only the inflated layout is shown.
     */
    @Override
    public final void bindItem(ViewBinding viewBinding, Object o, int i) {
        // 空布局无需绑定数据
    }

    @Override
    public final ViewBinding bindView(View  view) {
        return ItemWhiteListAppEmptyBinding.bind(view);
    }
}
