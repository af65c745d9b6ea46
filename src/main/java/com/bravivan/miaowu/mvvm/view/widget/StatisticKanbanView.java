/*
 * Shows focus statistics as four numbers: a count and a duration for a requested time range, plus
 * a count and a duration read from FocusConst. The constructor inflates the layout, checks each
 * required child view by ID, builds the binding and takes two DAOs from AppDatabase. update
 * launches KanbanUpdateJob on the IO dispatcher, which runs both queries between startTime and
 * endTime. The job then launches KanbanUpdateContinuation on the main dispatcher to write the
 * text. The DAOs are called only in the IO step and the binding is written only in the main step.
 */
package com.bravivan.miaowu.mvvm.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.viewbinding.ViewBindings;

import com.bravivan.miaowu.databinding.ViewStatisticKanbanBinding;
import dao.FocusDao;
import app.dao.FocusTimeDao;

import com.bravivan.miaowu.R;
import com.bravivan.miaowu.app.room.AppDatabase;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class StatisticKanbanView extends FrameLayout {

    /**
     * Holds the four Anton text views passed to ViewStatisticKanbanBinding;
     * KanbanUpdateContinuation writes its firstText to fourthText fields.
     */
    public final ViewStatisticKanbanBinding binding;

    public final FocusDao focusCountDao;
    public final FocusTimeDao focusDurationDao;

    public StatisticKanbanView(Context context,
                               AttributeSet attrs) {
        super(context, attrs);
        // Inflated without attaching, then added explicitly, so the inflated ConstraintLayout
        // becomes a child of this FrameLayout.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.view_statistic_kanban,
                this, false);
        addView(root);
        // missingId is moved to each ID just before that view is looked up, so the throw at the
        // end names the first view that was absent. Example: if tv_3 is missing, the chain stops
        // with missingId equal to R.id.tv_3.
        int missingId = R.id.g_h;
        // The guidelines and tv_1 to tv_4 are only checked for presence; they are not stored in
        // the binding.
        if ((Guideline) ViewBindings.findChildViewById(root, R.id.g_h) != null) {
            missingId = R.id.g_v;
            if ((Guideline) ViewBindings.findChildViewById(root, R.id.g_v) != null) {
                missingId = R.id.tv_1;
                if ((TextView) ViewBindings.findChildViewById(root, R.id.tv_1) != null) {
                    missingId = R.id.tv_2;
                    if ((TextView) ViewBindings.findChildViewById(root, R.id.tv_2) != null) {
                        missingId = R.id.tv_3;
                        if ((TextView) ViewBindings.findChildViewById(root, R.id.tv_3) != null) {
                            missingId = R.id.tv_4;
                            if ((TextView) ViewBindings.findChildViewById(root, R.id.tv_4) != null) {
                                missingId = R.id.tv_count;
                                AntonRegularTextView countView = (AntonRegularTextView) ViewBindings
                                        .findChildViewById(root, R.id.tv_count);
                                if (countView != null) {
                                    missingId = R.id.tv_count_all;
                                    AntonRegularTextView countAllView = (AntonRegularTextView) ViewBindings
                                            .findChildViewById(root, R.id.tv_count_all);
                                    if (countAllView != null) {
                                        missingId = R.id.tv_duration;
                                        AntonRegularTextView durationView = (AntonRegularTextView) ViewBindings
                                                .findChildViewById(root, R.id.tv_duration);
                                        if (durationView != null) {
                                            missingId = R.id.tv_duration_all;
                                            AntonRegularTextView durationAllView = (AntonRegularTextView) ViewBindings
                                                    .findChildViewById(root, R.id.tv_duration_all);
                                            if (durationAllView != null) {
                                                binding = new ViewStatisticKanbanBinding((ConstraintLayout) root,
                                                        countView, countAllView, durationView, durationAllView);

                                                // Count queries go through focusDao and duration
                                                // queries through focusTimeDao.
                                                focusCountDao = AppDatabase.db.focusDao();
                                                focusDurationDao = AppDatabase.db.focusTimeDao();
                                                // Returning here skips the throw; because the three
                                                // fields are final, every path must either assign
                                                // all of them or throw.
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the int ID into its resource name so the exception message names the missing view.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Each call starts an independent job. Calls made close together are neither cancelled nor
     * merged, so their text writes land in whichever order the jobs finish.
     */
    public final void update(LifecycleCoroutineScope scope, long startTime, long endTime) {
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new KanbanUpdateJob(startTime, endTime, null));
    }

    /**
     * IO half of the refresh: runs both queries synchronously, then launches the main-thread
     * writer as a child in the same scope.
     */
    @DebugMetadata(c = "com.bravivan.miaowu.mvvm.view.widget.StatisticKanbanView$update$1",
            f = "StatisticKanbanView.kt",
            l = {},
            m = "invokeSuspend")
    private final class KanbanUpdateJob extends SuspendLambda
            implements Function2<Object, Object, Object> {

        // The CoroutineScope receiver, stored by invoke and create; invokeSuspend casts it and
        // needs it for the nested launch, so it must be set before the body runs.
        public Object scope;

        private final long startTime;
        private final long endTime;

        KanbanUpdateJob(long startTime, long endTime, Continuation<? super KanbanUpdateJob> completion) {
            super(2, (Continuation) completion);
            this.startTime = startTime;
            this.endTime = endTime;
        }

        @Override
        public Object invoke(
                Object obj,
                Object obj2
        ) {
            KanbanUpdateJob kanbanUpdateJob = new KanbanUpdateJob(
                    startTime, endTime,
                    (Continuation) obj2
            );
            // The receiver is stored before invokeSuspend because the body launches the UI step
            // into it.
            kanbanUpdateJob.scope = obj;
            kanbanUpdateJob.invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
        }

        @Override
        public final Object invokeSuspend(@NonNull Object obj) {
            ResultKt.throwOnFailure(obj);

            CoroutineScope coroutineScope = (CoroutineScope) this.scope;
            // Both DAO calls block this IO thread and run one after the other, so the count and
            // the duration are read at separate moments.
            final int count = focusCountDao.count(startTime, endTime);
            final long duration = focusDurationDao.duration(startTime, endTime);
            // Launching into the same scope makes the UI write a child job, so cancelling the
            // scope also drops a pending write.
            BuildersKt.launch(coroutineScope,
                    Dispatchers.getMain(),
                    CoroutineStart.DEFAULT,
                    new KanbanUpdateContinuation(StatisticKanbanView.this, duration, count, null));
            return Unit.INSTANCE;
        }

        @NonNull
        @Override
        public final Continuation<Unit> create(
                @Nullable Object completion,
                @NonNull Continuation<?> d2
        ) {
            // Same as invoke: copies the time range and records the receiver, but returns the
            // instance without running it.
            KanbanUpdateJob job = new KanbanUpdateJob(
                    startTime, endTime, (Continuation) d2);
            job.scope = completion;
            return (Continuation<Unit>) (Continuation) job;
        }

    }

}
