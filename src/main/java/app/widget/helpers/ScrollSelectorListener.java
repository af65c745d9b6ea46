package app.widget.helpers;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bravivan.miaowu.mvvm.view.widget.ScrollSelectorView;

import f2.i_2;

import r.d_2;

import app.coroutine2.c0_2;

/** 滑动选择器滚动监听器 */
public final class ScrollSelectorListener extends RecyclerView.OnScrollListener {

    /** 滑动选择视图 */
    @NonNull
    public final ScrollSelectorView scrollSelector;

    public ScrollSelectorListener(@NonNull ScrollSelectorView scrollSelector) {
        this.scrollSelector = scrollSelector;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // 沿 ContextWrapper 链查找所在的 FragmentActivity
        Context context = scrollSelector.getContext();
        FragmentActivity activity;
        // Walks getBaseContext through ContextWrapper layers until a FragmentActivity is found. A
        // context that is not a wrapper yields null, and no feedback is started.
        while (true) {
            if (!(context instanceof ContextWrapper)) {
                activity = null;
                break;
            }
            if (context instanceof FragmentActivity) {
                activity = (FragmentActivity) context;
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (activity != null) {
            // A new ScrollFeedbackCoroutine is launched with the found activity on every
            // onScrolled call.
            i_2.f(d_2.v(activity), c0_2.b, new ScrollFeedbackCoroutine(scrollSelector, recyclerView, null), 2);
        }
    }

}
