/*
 * Shows statistics for one calendar day, with arrows to step back or forward a day at a time.
 * setupViews starts at the beginning of today and records it in startMillis as the limit for
 * forward moves, then fills the label, arrows and charts. loadData wires both arrows to onClick.
 * Each arrow press moves startCalendar by one day and repeats the label, arrow-tint and
 * refreshData steps, and refreshData hands the day's bounds to the three chart views.
 */
package app.fragment;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.melvitix.tools.utils.TimeUtils;

import java.util.Calendar;
import java.util.Date;

import app.binding.StatisticChildBinding;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Lazy;

public final class DayStatisticFragment extends BaseCalendarFragment<StatisticChildBinding> {

    public final Lazy binding = lazyBinding(DayInflater.INSTANCE);

    @Override
    public final StatisticChildBinding getBinding() {
        return (StatisticChildBinding) binding.getValue();
    }

    @Override
    public final void setupViews() {
        // Tab 0 marks the day view and is passed to barView.setType below.
        tabIndex = 0;
        startCalendar.setTime(TimeUtils.INSTANCE.getStartTimeByDay(new Date()));
        // This is today's start: the right arrow is active only while the shown day lies before
        // it.
        startMillis = startCalendar.getTimeInMillis();
        getBinding().timeView.setText(buildSummary());
        getBinding().barView.setType(tabIndex);
        updateArrows();
        refreshData();
    }

    @Override
    public final void loadData() {
        getBinding().arrowLeft.setOnClickListener(this);
        getBinding().arrowRight.setOnClickListener(this);
    }

    @Override
    public final StringBuilder buildSummary() {
        // MONTH is zero-based, hence the +1, and DAY_OF_WEEK runs from 1 (Sunday) to 7, so
        // weekdayNames is read at 0 for Sunday.
        return new StringBuilder(startCalendar.get(Calendar.MONTH) + 1 + "月" + startCalendar.get(Calendar.DAY_OF_MONTH) + "日，" + weekdayNames[startCalendar.get(Calendar.DAY_OF_WEEK) - 1]);
    }

    @Override
    public final void refreshData() {
        // endMillis holds the start of the shown day and currentMillis its end, and each chart
        // receives them as its range in that order.
        endMillis = TimeUtils.INSTANCE.getStartTimeByDay(startCalendar.getTime()).getTime();
        currentMillis = TimeUtils.INSTANCE.getEndTimeByDay(startCalendar.getTime()).getTime();
        getBinding().kanbanView.update(LifecycleOwnerKt.getLifecycleScope(this), endMillis, currentMillis);
        getBinding().pieView.update(LifecycleOwnerKt.getLifecycleScope(this), endMillis, currentMillis);
        getBinding().barView.update(LifecycleOwnerKt.getLifecycleScope(this), endMillis, currentMillis);
    }

    public final void updateArrows() {
        Drawable leftArrowDrawable = getLeftArrowDrawable();
        if (leftArrowDrawable != null) {
            // The left arrow is active while the shown day starts after the Unix epoch, the same
            // test onClick uses before stepping back.
            leftArrowDrawable.setTint(startCalendar.getTimeInMillis() > 0 ? getPrimaryTextColor() : getDividerColor());
            getBinding().arrowLeft.setImageDrawable(leftArrowDrawable);
        }
        Drawable rightArrowDrawable = getRightArrowDrawable();
        if (rightArrowDrawable != null) {
            // Moving forward is only possible up to the current day
            rightArrowDrawable.setTint(startCalendar.getTimeInMillis() < startMillis ? getPrimaryTextColor() : getDividerColor());
            getBinding().arrowRight.setImageDrawable(rightArrowDrawable);
        }
    }

    @Override
    public final void onClick(View v) {
        Integer id = v == null ? null : v.getId();
        // A null view, or any id other than the left arrow, falls through to the right-arrow
        // check, which ignores every other view.
        if (id == null || id != com.bravivan.miaowu.R.id.iv_arrow_left) {
            if ((id != null && id == com.bravivan.miaowu.R.id.iv_arrow_right) && startCalendar.getTimeInMillis() < startMillis) {
                startCalendar.add(Calendar.DATE, 1);
                getBinding().timeView.setText(buildSummary());
                updateArrows();
                refreshData();
            }
        } else if (startCalendar.getTimeInMillis() > 0) {
            startCalendar.add(Calendar.DATE, -1);
            getBinding().timeView.setText(buildSummary());
            updateArrows();
            refreshData();
        }
    }
}
