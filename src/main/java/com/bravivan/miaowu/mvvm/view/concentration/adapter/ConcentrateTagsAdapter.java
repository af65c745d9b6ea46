/*
 * Renders concentration tags as selectable chips, using BaseRecyclerViewAdapter's
 * createViewBinding, bindData and getViewBinding hooks. Each row shows the tag name, with an
 * optional left icon. Its text colour and background come from the bean's selected flag. While
 * binding, a selected row records its position in selectedPosition. Every row's click is handed to
 * a TagClickListener built with the bean, this adapter, the row binding, the bound position and 1.
 */
package com.bravivan.miaowu.mvvm.view.concentration.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.base.BaseRecyclerViewAdapter;
import com.bravivan.miaowu.R;
import com.bravivan.miaowu.databinding.ItemConcentrateTagsBinding;
import com.bravivan.miaowu.mvvm.model.bean.ConcentrateTagBean;

import listener.TagClickListener;

/**
 * 专注-标签adapter
 */
public final class ConcentrateTagsAdapter extends BaseRecyclerViewAdapter {

    /**
     * 显示数据列表的RecyclerView
     */
    public final RecyclerView recyclerView;
    /**
     * Set only in bindData when the bound bean is selected; it keeps its previous value when no
     * selected item is bound.
     */
    public int selectedPosition; //当前选中标签的位置

    public ConcentrateTagsAdapter(Context context, RecyclerView recyclerView) {
        super(context);
        this.recyclerView = recyclerView;
    }

    @Override
    public final ViewBinding createViewBinding(LayoutInflater layoutInflater, ViewGroup parent) {
        // Unlike the other adapters, inflation passes no parent, so the root view's XML layout
        // attributes are not turned into layout params.
        return ItemConcentrateTagsBinding.bind(layoutInflater.inflate(R.layout.item_concentrate_tags, null, false));
    }

    @Override
    public final void bindData(ViewBinding viewBinding, Object o, int i) {
        ItemConcentrateTagsBinding binding = (ItemConcentrateTagsBinding) viewBinding;
        ConcentrateTagBean bean = (ConcentrateTagBean) o;

        binding.textView.setText(bean.getTagName());

        /*
         * 给左侧添加图标
         * setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom)
         */
        Drawable drawable = bean.getDrawable();
        // setCompoundDrawables draws only within bounds already set on the drawable, so bounds are
        // set first from the minimum size; a 24x24 icon gets bounds (0, 0, 24, 24).
        if (drawable != null) {
            Drawable drawable2 = bean.getDrawable();
            if (drawable2 != null) {
                //设置图标宽高
                drawable2.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
            //设置图标
            binding.textView.setCompoundDrawables(bean.getDrawable(), null, null, null);
        }

        // Both branches set colour and background, so a recycled row that showed a selected tag
        // does not keep that look.
        if (bean.getTagIsSelected()) {
            selectedPosition = i;
            binding.textView.setTextColor(ContextCompat.getColor(context, R.color.whiteFDFDFD));
            binding.contentLayout.setBackgroundResource(2131165347);
        } else {
            binding.textView.setTextColor(ContextCompat.getColor(context, R.color.blue587BFF));
            binding.contentLayout.setBackgroundResource(2131165358);
        }

        // The listener captures position i at bind time, along with this adapter and binding for
        // updating rows.
        binding.contentLayout.setOnClickListener(new TagClickListener(bean, this, binding, i, 1));
    }

    @Override
    public final ViewBinding getViewBinding(View  view) {
        return ItemConcentrateTagsBinding.bind(view);
    }
}
