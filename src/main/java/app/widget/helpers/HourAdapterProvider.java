/*
 * Supplies a no-argument function that builds a new HourAdapter from the selector view's context
 * each time invoke() is called.
 */
package app.widget.helpers;

import androidx.annotation.NonNull;

import com.bravivan.miaowu.mvvm.view.widget.ScrollSelectorView;

import kotlin.jvm.functions.Function0;

/** 小时适配器提供 */
public final class HourAdapterProvider implements Function0<HourAdapter> {

    /** 滑动选择视图 */
    public final ScrollSelectorView selector;

    public HourAdapterProvider(ScrollSelectorView selector) {
        this.selector = selector;
    }

    @NonNull
    @Override
    public HourAdapter invoke() {
        return new HourAdapter(selector.getContext());
    }

}
