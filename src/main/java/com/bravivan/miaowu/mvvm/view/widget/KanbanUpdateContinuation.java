/*
 * Main-thread half of the kanban refresh. It writes the queried duration into binding.thirdText
 * and the queried count into binding.firstText. It writes the duration and count from
 * FocusConst.INSTANCE.getFocusCollect() into fourthText and secondText. StatisticKanbanView's IO
 * job builds it with the values for the chosen range and launches it on the main dispatcher. Both
 * create and invoke make a fresh instance that carries the same view, duration and count.
 */
package com.bravivan.miaowu.mvvm.view.widget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.NullSafety;

import com.bravivan.miaowu.app.focus.FocusConst;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bravivan.miaowu.mvvm.view.widget.StatisticKanbanView$update$1$1",
        f = "StatisticKanbanView.kt",
        l = {},
        m = "invokeSuspend")
public final class KanbanUpdateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    // Set once by the constructor; invoke and create pass all three on unchanged to the copies
    // they build.
    public final StatisticKanbanView view;
    public final long duration;
    public final int count;

    public KanbanUpdateContinuation(
            StatisticKanbanView statisticKanbanView,
            long j, int i,
            Continuation<? super KanbanUpdateContinuation> d2
    ) {
        super(2, (Continuation) d2);
        this.view = statisticKanbanView;
        this.duration = j;
        this.count = i;
    }

    @Override
    public Object invoke(
            Object obj,
            Object obj2
    ) {
        KanbanUpdateContinuation kanbanUpdateContinuation = new KanbanUpdateContinuation(
                this.view,
                this.duration,
                this.count,
                (Continuation) obj2
        );
        // The body never suspends, so invoke runs it straight through on the new instance and
        // returns Unit.
        kanbanUpdateContinuation.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(@NonNull Object obj) {
        // Rethrows if the coroutine was resumed with a failure result; a success value is
        // otherwise ignored.
        ResultKt.throwOnFailure(obj);
        view.binding.thirdText.setText(NullSafety.formatDuration(duration));
        view.binding.firstText.setText(NullSafety.formatCount(count));

        // These two fields come from FocusConst rather than from the queried range, so startTime
        // and endTime do not affect them.
        view.binding.fourthText.setText(NullSafety.formatDuration(FocusConst.INSTANCE.getFocusCollect().getDuration()));
        view.binding.secondText.setText(NullSafety.formatCount(FocusConst.INSTANCE.getFocusCollect().getCount()));
        return Unit.INSTANCE;
    }

    @NonNull
    @Override
    public final Continuation<Unit> create(
            @Nullable Object obj,
            @NonNull Continuation<?> d2
    ) {
        return (Continuation<Unit>) (Continuation) new KanbanUpdateContinuation(this.view,
                this.duration,
                this.count,
                (Continuation) d2);
    }

}
