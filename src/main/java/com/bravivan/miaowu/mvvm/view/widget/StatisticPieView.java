/*
 * Shows how focus time in a range splits across focus types, as a pie chart and a list of each
 * type's duration and share. The constructor checks the required child views and builds the
 * binding. It also resolves five slice colours and attaches PieAdapter, with a listener that
 * writes the adapter's total into binding.tvTotal. update launches PieUpdateJob on the IO
 * dispatcher. The job loads rows, merges them per focus type, sorts them longest first and builds
 * one chart slice per row. It then launches PieUpdateContinuation on the main dispatcher to fill
 * the chart and the adapter. Slices and list rows use the same colour rule, so each row matches
 * its slice.
 */
package com.bravivan.miaowu.mvvm.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.PieChartBinding;
import app.binding.StatisticItemBinding;
import app.dao.FocusTimeDao;
import app.ui.BaseBindingAdapter;
import app.util.NullSafety;

import com.bravivan.miaowu.R;
import com.bravivan.miaowu.app.room.AppDatabase;
import com.bravivan.miaowu.mvvm.model.bean.FocusTimeDaoMapByPie;
import com.bravivan.miaowu.mvvm.model.bean.FocusTypeBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class StatisticPieView extends FrameLayout {

    public final PieChartBinding binding;
    public final FocusTimeDao focusTimeDao;
    /**
     * Five resolved colour ints, picked by index modulo 5; PieAdapter.colors holds the same five
     * colours as resource IDs in the same order.
     */
    public final Integer[] colors;

    public final PieAdapter adapter;

    public StatisticPieView(
            Context context,
            AttributeSet attrs
    ) {
        super(context, attrs);

        View root = LayoutInflater.from(getContext()).inflate(R.layout.view_statistic_pie,
                this, false);
        addView(root);
        // Same missing-view pattern as the kanban view: missingId is advanced before each lookup,
        // and tv_1 is only checked for presence.
        int missingId = R.id.pcv;
        PieChartView pieChartView = (PieChartView) ViewBindings.findChildViewById(root, R.id.pcv);
        if (pieChartView != null) {
            missingId = R.id.rv;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rv);
            if (recyclerView != null) {
                missingId = R.id.tv_1;
                if ((TextView) ViewBindings.findChildViewById(root, R.id.tv_1) != null) {
                    missingId = R.id.tv_duration;
                    AntonRegularTextView durationView = (AntonRegularTextView) ViewBindings
                            .findChildViewById(root, R.id.tv_duration);
                    if (durationView != null) {
                        ConstraintLayout layout = (ConstraintLayout) root;
                        binding = new PieChartBinding(layout, pieChartView, recyclerView, durationView);

                        focusTimeDao = AppDatabase.db.focusTimeDao();
                        colors = new Integer[]{ContextCompat.getColor(getContext(), R.color._609BF0),
                                ContextCompat.getColor(getContext(), R.color._50C19F),
                                ContextCompat.getColor(getContext(), R.color._90D68C),
                                ContextCompat.getColor(getContext(), R.color._F9AA5A),
                                ContextCompat.getColor(getContext(), R.color._F7764F)};

                        adapter = new PieAdapter(getContext());
                        // Keeps the RecyclerView from taking part in nested scrolling with an
                        // enclosing scrolling parent.
                        recyclerView.setNestedScrollingEnabled(false);
                        recyclerView.setAdapter(adapter);
                        // Called from PieAdapter.updateData on every refresh, with 0 when the list
                        // is empty or all durations are zero.
                        adapter.totalChangedListener = total -> {
                            binding.tvTotal.setText(NullSafety.formatDurationBuilder(total));
                            return Unit.INSTANCE;
                        };
                        return;
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Each call starts a separate job; overlapping calls are not cancelled, so the last job to
     * finish determines what the chart shows.
     */
    public final void update(LifecycleCoroutineScope scope, long startTime, long endTime) {
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new PieUpdateJob(startTime, endTime, null));
    }

    @DebugMetadata(c = "com.bravivan.miaowu.mvvm.view.widget.StatisticPieView$update$1",
            f = "StatisticPieView.kt",
            l = {},
            m = "invokeSuspend")
    private final class PieUpdateJob extends SuspendLambda
            implements Function2<Object, Object, Object> {

        // CoroutineScope receiver set by invoke and create; the body casts it to launch the UI
        // step.
        public Object scope;

        private final long startTime;
        private final long endTime;

        PieUpdateJob(long startTime, long endTime, Continuation<? super PieUpdateJob> completion) {
            super(2, (Continuation) completion);
            this.startTime = startTime;
            this.endTime = endTime;
        }

        @Override
        public Object invoke(
                Object obj,
                Object obj2
        ) {
            PieUpdateJob job = new PieUpdateJob(startTime, endTime, (Continuation) obj2);
            job.scope = obj;
            job.invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
        }

        @Override
        public final Object invokeSuspend(@NonNull Object obj) {
            ResultKt.throwOnFailure(obj);

            CoroutineScope coroutineScope = (CoroutineScope) this.scope;
            List<FocusTimeDaoMapByPie> mapByPie = focusTimeDao.mapByPie(startTime, endTime);
            // Merge entries of the same focus type, entries without a type count as the default type
            Map<Long, FocusTimeDaoMapByPie> map = new LinkedHashMap<>();
            // Rows are changed in place. A later row of a type already in the map takes on the
            // summed duration and replaces the earlier row. LinkedHashMap keeps each type where it
            // was first seen. Example: two type-3 rows of 10 and 20 ms become one entry of 30 ms,
            // held by the second row object.
            for (FocusTimeDaoMapByPie pie : mapByPie) {
                if (pie.getBean() == null) {
                    // Giving untyped rows type 0 and a placeholder bean named 默认 makes them merge
                    // with each other and with rows already of type 0.
                    pie.setBean(new FocusTypeBean(0L, null, "", "默认", 0));
                    pie.setFocusType(0L);
                }
                FocusTimeDaoMapByPie previous = map.get(Long.valueOf(pie.getFocusType()));
                if (previous != null) {
                    pie.setDuration(previous.getDuration() + pie.getDuration());
                }
                map.put(Long.valueOf(pie.getFocusType()), pie);
            }
            // sortedWith is stable, so rows of equal duration keep their first-seen order after
            // the longest-first sort.
            List<FocusTimeDaoMapByPie> sortedList = CollectionsKt.sortedWith(CollectionsKt.toList(map.values()), new PieTimeComparator());
            final ArrayList<PieChartView.Item> arrayList = new ArrayList<>();
            int i = 0;
            for (Object obj2 : sortedList) {
                int tempI = i + 1;
                FocusTimeDaoMapByPie item = (FocusTimeDaoMapByPie) obj2;
                // milliseconds to hours
                float duration = (((float) item.getDuration()) / 1000.0f) / 60.0f / 60.0f;
                int i2 = i % 5;
                // The colour is index modulo 5, except that a last slice at an index that is a
                // multiple of 5 uses colors[1], so it does not repeat slice 0's colour. Example:
                // with six slices, slice 5 gets colors[1]; with one slice, slice 0 is also last
                // and gets colors[1].
                arrayList.add(new PieChartView.Item(duration, (i != sortedList.size() - 1 || i2 != 0) ? colors[i2].intValue() : colors[1].intValue()));
                i = tempI;
            }
            // The slice list and the row list are passed in the same order, which is what keeps
            // chart slices and adapter rows aligned.
            BuildersKt.launch(coroutineScope,
                    Dispatchers.getMain(),
                    CoroutineStart.DEFAULT,
                    new PieUpdateContinuation(StatisticPieView.this, arrayList, sortedList, null));
            return Unit.INSTANCE;
        }

        @NonNull
        @Override
        public final Continuation<Unit> create(
                @Nullable Object obj,
                @NonNull Continuation<?> d2
        ) {
            // Copies the time range and records the receiver without running the body, matching
            // invoke.
            PieUpdateJob job = new PieUpdateJob(startTime, endTime, (Continuation) d2);
            job.scope = obj;
            return (Continuation<Unit>) (Continuation) job;
        }

    }

    /**
     * List adapter for the merged rows. updateData computes the total and one whole-number
     * percentage per row, and bindItem reads them by position, so the percentages must match the
     * list in length and order.
     */
    public static final class PieAdapter extends BaseBindingAdapter {

        /**
         * Set by StatisticPieView to show the total; it may be null, in which case updateData
         * skips it.
         */
        public Function1<? super Long, Unit> totalChangedListener;

        // 统计时长
        public long totalDuration;
        // 占总时长的百分比
        public final ArrayList<Integer> percentages = new ArrayList<>();

        /**
         * Resource IDs, not colour ints, because bindItem passes them to setImageResource.
         */
        public final Integer[] colors = new Integer[]{R.color._609BF0, R.color._50C19F, R.color._90D68C, R.color._F9AA5A
                , R.color._F7764F};

        public PieAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public final ViewBinding inflateBinding(
                @NonNull LayoutInflater layoutInflater,
                @NonNull ViewGroup viewGroup
        ) {
            return StatisticItemBinding.bind(layoutInflater.inflate(R.layout.item_statistic_pie, viewGroup, false));
        }

        @Override
        public final ViewBinding bindView(@NonNull View view) {
            return StatisticItemBinding.bind(view);
        }

        @Override
        public final void updateData(
                @NonNull List list,
                @Nullable Function1 function1
        ) {
            // Reset first, so an empty list leaves a total of 0 and no percentages.
            totalDuration = 0;
            percentages.clear();
            if (!list.isEmpty()) {
                for (Object obj : list) {
                    totalDuration += ((FocusTimeDaoMapByPie) obj).getDuration();
                }
                for (Object obj2 : list) {
                    // The int cast truncates each share. Example: durations 50 and 25 give 66.66
                    // and 33.33, which become 66 and 33. If every duration is 0, 0/0 is NaN and
                    // casts to 0, so each row shows 0%.
                    percentages.add((int) ((((float) ((FocusTimeDaoMapByPie) obj2).getDuration())
                            * 100.0f) / ((float) totalDuration)));
                }
                // The missing points are added back to the last row. Example: three equal durations
                // give 33+33+33 = 99, and the last row shows 34.
                int sum = 0;
                for (int i : percentages) {
                    sum += i;
                }
                // compensate the truncation on the last item
                if (sum < 100 && totalDuration > 0) {
                    // The list arrives sorted longest first, so the leftover points go to the
                    // shortest row. In the 50 and 25 example, 99 becomes 100 when 33 is raised to
                    // 34.
                    percentages.set(percentages.size() - 1, percentages.get(percentages.size() - 1)
                            + (100 - sum));
                }
            }
            if (totalChangedListener != null) {
                // The total is reported before super.updateData runs, so the label is set in the
                // same call as the rows.
                totalChangedListener.invoke(totalDuration);
            }
            super.updateData(list, function1);
        }

        @Override
        public final void bindItem(
                @NonNull ViewBinding viewBinding,
                @NonNull Object item,
                int position
        ) {
            StatisticItemBinding binding = (StatisticItemBinding) viewBinding;
            FocusTimeDaoMapByPie pie = (FocusTimeDaoMapByPie) item;

            int colorIndex = position % 5;
            // Mirrors the slice colour rule in PieUpdateJob, with getItemCount taking the place of
            // the slice count, so each row's marker matches its slice.
            binding.dividerView.setImageResource((position != getItemCount() - 1 || colorIndex != 0) ? colors[colorIndex]
                    : colors[1]);
            ImageView imageView = binding.imageView;
            FocusTypeBean bean = pie.getBean();
            // A row without a bean falls back to the type-0 icon.
            imageView.setImageResource(bean == null ? R.mipmap.icon_focus_type_0
                    : bean.getIcon(context));
            FocusTypeBean nameBean = pie.getBean();
            String name;
            // Falls back to 默认 when the bean or its name is null, the same label the merge step
            // gives untyped rows.
            if (nameBean == null || (name = nameBean.getName()) == null) {
                name = "默认";
            }
            binding.titleView.setText(name);
            binding.durationView.setText(NullSafety.formatDurationBuilder(pie.getDuration()));
            // Relies on updateData having filled one percentage for each position.
            binding.proportionView.setText(percentages.get(position) + "%");
        }

    }

}
