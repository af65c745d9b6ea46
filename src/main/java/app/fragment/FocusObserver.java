/*
 * Observer that pushes one of two observed values into a FocusFragment's views, with the branch
 * fixed by the type given at construction. Type 0 expects a FocusTypeBean and writes its name into
 * tvTag; any other type expects an Integer timing type and replaces the values held by ssv.
 */
package app.fragment;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.bravivan.miaowu.mvvm.model.bean.FocusTypeBean;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FocusObserver implements Observer {
    /**
     * Chooses the branch in onChanged: 0 for the focus-type bean, every other value for the timing
     * type.
     */
    public final int type;
    public final FocusFragment fragment;

    public FocusObserver(FocusFragment focusFragment, int i2) {
        this.type = i2;
        this.fragment = focusFragment;
    }

    @Override  // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                FocusFragment focusFragment = this.fragment;
                FocusTypeBean focusTypeBean = (FocusTypeBean) obj;
                int zero = FocusFragment.ZERO;
                Intrinsics.checkNotNullParameter(focusFragment, "this$0");
                TextView textView = focusFragment.getBinding().tvTag;
                String string = focusTypeBean == null ? null : focusTypeBean.getName();
                // A null bean and a bean with a null name both fall back to the fixed prompt text.
                if (string == null) {
                    string = "请选择标签";
                }
                textView.setText(string);
                return;
            }
            default: {
                FocusFragment focusFragment = this.fragment;
                Integer timingType = (Integer) obj;
                int zero = FocusFragment.ZERO;
                Intrinsics.checkNotNullParameter(focusFragment, "this$0");
                // Only a timing type of exactly 1 gets the single value 0; null or any other
                // value, e.g. 0, restores the six presets 5 through 120.
                if (timingType == null || timingType != 1) {
                    focusFragment.getBinding().ssv.set(CollectionsKt.arrayListOf(new Integer[]{5, 25, 45, 60, 85, 120}));
                    return;
                }
                focusFragment.getBinding().ssv.set(CollectionsKt.arrayListOf(new Integer[]{0}));
                return;
            }
        }
    }
}
