package app.widget.helpers;

import androidx.annotation.NonNull;

import com.bravivan.miaowu.mvvm.view.widget.ScrollSelectorView;

import l4.a_2;

/** 小时适配器提供 */
public final class HourAdapterProvider implements a_2<HourAdapter> {

    /** 滑动选择视图 */
    public final ScrollSelectorView selector;

    public HourAdapterProvider(ScrollSelectorView selector) {
        this.selector = selector;
    }

    @NonNull
    @Override
    public HourAdapter b() {
        return new HourAdapter(selector.getContext());
    }

}
