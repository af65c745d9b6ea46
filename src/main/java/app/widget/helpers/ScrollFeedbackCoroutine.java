/*
 * Coroutine body launched on each scroll callback. It asks the selector's snap helper which child
 * is snapped and maps that child to its adapter position. When the position differs from
 * selectedIndex, it stores the new position and calls VibratorUtils.vibrate(10). create() and
 * invoke() each build a fresh instance holding the same selector and recycler view, so every
 * launch runs on its own object while sharing the view's selectedIndex.
 */
package app.widget.helpers;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.ResultKt;
import kotlin.Unit;

import com.melvitix.tools.utils.VibratorUtils;
import com.bravivan.miaowu.mvvm.view.widget.ScrollSelectorView;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** 滑动反馈协程 */
@DebugMetadata(c = "com.bravivan.miaowu.mvvm.view.widget.ScrollSelectorView$1$onScrolled$1", f = "ScrollSelectorView.kt", l = {}, m = "invokeSuspend")
public final class ScrollFeedbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /** 滑动选择视图 */
    @NonNull
    public final ScrollSelectorView scrollSelector;

    /** 循环视图 */
    public final RecyclerView recyclerView;

    public ScrollFeedbackCoroutine(@NonNull ScrollSelectorView scrollSelector, @NonNull RecyclerView recyclerView, @Nullable Continuation<? super ScrollFeedbackCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.scrollSelector = scrollSelector;
        this.recyclerView = recyclerView;
    }

    @Override
    public Continuation<Unit> create(@Nullable Object receiver, @NonNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ScrollFeedbackCoroutine(scrollSelector, recyclerView, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object p1, @Nullable Object continuation) {
        // Runs the body of a new instance directly with Unit and returns Unit.
        ScrollFeedbackCoroutine coroutine = new ScrollFeedbackCoroutine(scrollSelector, recyclerView, (Continuation) continuation);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Nullable
    @Override
    public Object invokeSuspend(@Nullable Object result) {
        // Rethrows before any view is touched if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(result);
        ScrollSelectorView scrollSelector = this.scrollSelector;
        // findSnapView gives null when the layout manager has no children, and then nothing
        // changes.
        View view = scrollSelector.snapHelper.findSnapView(ScrollSelectorView.access$getLinearLayoutManager(scrollSelector));
        if (view != null) {
            RecyclerView recyclerView = this.recyclerView;
            ScrollSelectorView scrollSelector2 = this.scrollSelector;
            int pos = recyclerView.getChildAdapterPosition(view);
            // 选中项变化时振动反馈
            if (scrollSelector2.selectedIndex != pos) {
                // Checking for a change before writing makes the vibration fire once per change of
                // selection rather than on every scroll frame.
                scrollSelector2.selectedIndex = pos;
                VibratorUtils.INSTANCE.vibrate(10L);
            }
        }
        return Unit.INSTANCE;
    }

}
