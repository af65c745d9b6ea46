/*
 * Main-thread half of the pie refresh. It replaces the chart's items with the prepared slices and
 * posts a ChartUpdateTask for the chart. It then hands the sorted rows to the view's PieAdapter,
 * which recomputes the total and percentages. StatisticPieView's IO job builds the slice list and
 * the row list in the same order and launches this on the main dispatcher. Both create and invoke
 * copy the three references into a new instance.
 */
package com.bravivan.miaowu.mvvm.view.widget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.widget.helpers.ChartUpdateTask;

import com.bravivan.miaowu.mvvm.model.bean.FocusTimeDaoMapByPie;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bravivan.miaowu.mvvm.view.widget.StatisticPieView$update$1$1",
        f = "StatisticPieView.kt",
        l = {},
        m = "invokeSuspend")
public final class PieUpdateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final StatisticPieView view;
    public final List<PieChartView.Item> items;
    public final List<FocusTimeDaoMapByPie> pies;

    public PieUpdateContinuation(
            StatisticPieView statisticPieView,
            List<PieChartView.Item> arrayList,
            List<FocusTimeDaoMapByPie> list,
            Continuation<? super PieUpdateContinuation> d2
    ) {
        super(2, (Continuation) d2);
        this.view = statisticPieView;
        this.items = arrayList;
        this.pies = list;
    }

    @Override
    public Object invoke(
            Object obj,
            Object obj2
    ) {
        PieUpdateContinuation continuation = new PieUpdateContinuation(this.view,
                this.items,
                this.pies,
                (Continuation) obj2);
        continuation.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(@NonNull Object obj) {
        ResultKt.throwOnFailure(obj);
        PieChartView chart = view.binding.pieChartView;
        List<PieChartView.Item> list = items;
        // The chart's own list is cleared and refilled in place, so the chart keeps the same list
        // object while its contents are replaced by the new slices.
        chart.items.clear();
        chart.items.addAll(list);
        // Posted rather than run inline, so the task runs in a later pass of the main message
        // loop, after this body has returned.
        chart.post(new ChartUpdateTask(chart, true, 1));
        // No callback is passed; PieAdapter.updateData sets the total and percentages before it
        // delegates to the base adapter.
        view.adapter.updateData(pies, null);
        return Unit.INSTANCE;
    }

    @NonNull
    @Override
    public final Continuation<Unit> create(
            @Nullable Object obj,
            @NonNull Continuation<?> d2
    ) {
        return (Continuation<Unit>) (Continuation) new PieUpdateContinuation(this.view,
                this.items,
                this.pies,
                (Continuation) d2);
    }

}
