package app.widget.helpers;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.engine.k1_2;

import c4.i_2;

import com.melvitix.tools.utils.VibratorUtils;
import com.bravivan.miaowu.mvvm.view.widget.ScrollSelectorView;

import f4.d_2;

import app.coroutine.e_2;
import app.coroutine.h_2;

import l4.p_2;

/** 滑动反馈协程 */
@e_2(c = "com.bravivan.miaowu.mvvm.view.widget.ScrollSelectorView$1$onScrolled$1", f = "ScrollSelectorView.kt", l = {}, m = "invokeSuspend")
public final class ScrollFeedbackCoroutine extends h_2 implements p_2 {

    /** 滑动选择视图 */
    @NonNull
    public final ScrollSelectorView scrollSelector;

    /** 循环视图 */
    public final RecyclerView recyclerView;

    public ScrollFeedbackCoroutine(@NonNull ScrollSelectorView scrollSelector, @NonNull RecyclerView recyclerView, @Nullable d_2<? super ScrollFeedbackCoroutine> continuation) {
        super(continuation);
        this.scrollSelector = scrollSelector;
        this.recyclerView = recyclerView;
    }

    @Override
    public d_2<i_2> a(@Nullable Object receiver, @NonNull d_2<?> continuation) {
        // Builds a fresh instance with the same selector and list, bound to the given
        // continuation.
        return (d_2<i_2>) (d_2) new ScrollFeedbackCoroutine(scrollSelector, recyclerView, (d_2) continuation);
    }

    @Override
    public Object r(Object p1, @Nullable Object continuation) {
        // Runs the body of a new instance directly with i_2.a and returns i_2.a.
        ScrollFeedbackCoroutine coroutine = new ScrollFeedbackCoroutine(scrollSelector, recyclerView, (d_2) continuation);
        coroutine.i(i_2.a);
        return i_2.a;
    }

    @Nullable
    @Override
    public Object i(@Nullable Object result) {
        k1_2.s(result);
        ScrollSelectorView scrollSelector = this.scrollSelector;
        // The view the snap helper currently picks; null means there is nothing to compare and
        // nothing happens.
        View view = scrollSelector.snapHelper.d(ScrollSelectorView.linearLayoutManagerOf(scrollSelector));
        if (view != null) {
            RecyclerView recyclerView = this.recyclerView;
            ScrollSelectorView scrollSelector2 = this.scrollSelector;
            int pos = recyclerView.I(view);
            // 选中项变化时振动反馈
            if (scrollSelector2.selectedIndex != pos) {
                scrollSelector2.selectedIndex = pos;
                VibratorUtils.INSTANCE.vibrate(10L);
            }
        }
        return i_2.a;
    }

}
