/*
 * On every scroll callback, walks up the ContextWrapper chain from the selector's context to find
 * the hosting FragmentActivity. It then launches a ScrollFeedbackCoroutine in that activity's
 * lifecycle scope on the main dispatcher. When no FragmentActivity is found, for example under an
 * application context, the scroll gets no feedback.
 */
package app.widget.helpers;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bravivan.miaowu.mvvm.view.widget.ScrollSelectorView;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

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
        while (true) {
            if (!(context instanceof ContextWrapper)) {
                activity = null;
                break;
            }
            if (context instanceof FragmentActivity) {
                activity = (FragmentActivity) context;
                break;
            }
            // Each pass unwraps one layer, and the loop ends at the first context that is not a
            // ContextWrapper.
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (activity != null) {
            // One coroutine is launched per scroll event, and each does its own snap check. The
            // lifecycle scope cancels any still pending when the activity is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getMain(), CoroutineStart.DEFAULT, new ScrollFeedbackCoroutine(scrollSelector, recyclerView, null));
        }
    }

}
