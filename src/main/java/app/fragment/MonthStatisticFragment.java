/*
 * Shows statistics for one calendar month, stepped with the left and right arrows. startCalendar
 * holds day 1 of the shown month, and endCalendar holds the day that TimeUtils.getDaysByMonth
 * returns for that month. setupViews fixes startMillis at the current month's first day as the
 * forward limit. Every move shifts startCalendar by a month and rebuilds endCalendar from it
 * before the label, arrows and refreshData are updated, so both calendars stay in the same month.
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

public final class MonthStatisticFragment extends BaseCalendarFragment<StatisticChildBinding> {

    public final Lazy binding = lazyBinding(MonthInflater.INSTANCE);

    @Override
    public final StatisticChildBinding getBinding() {
        return (StatisticChildBinding) binding.getValue();
    }

    @Override
    public final void setupViews() {
        // Tab 2 marks the month view for barView.setType.
        tabIndex = 2;
        startCalendar.setTime(TimeUtils.INSTANCE.getStartTimeByDay(new Date()));
        // Keeps the time that getStartTimeByDay set and moves only the day, to the 1st.
        startCalendar.set(Calendar.DAY_OF_MONTH, 1);
        startMillis = startCalendar.getTimeInMillis();
        endCalendar.setTime(startCalendar.getTime());
        // The end day is whatever getDaysByMonth returns for the month copied in on the line
        // above.
        endCalendar.set(Calendar.DAY_OF_MONTH, TimeUtils.INSTANCE.getDaysByMonth(endCalendar.getTime()));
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
        // For a start of month index 2, day 1, and an end day of 31, this renders 3月1日 ～ 3月31日,
        // since MONTH is zero-based.
        return new StringBuilder()
                .append(startCalendar.get(Calendar.MONTH) + 1).append("月").append(startCalendar.get(Calendar.DAY_OF_MONTH)).append("日")
                .append(" ～ ")
                .append(endCalendar.get(Calendar.MONTH) + 1).append("月").append(endCalendar.get(Calendar.DAY_OF_MONTH)).append("日");
    }

    @Override
    public final void refreshData() {
        // The lower bound is the start of day 1 and the upper bound is the end of the end day,
        // stored in endMillis and currentMillis in that order.
        endMillis = TimeUtils.INSTANCE.getStartTimeByDay(startCalendar.getTime()).getTime();
        currentMillis = TimeUtils.INSTANCE.getEndTimeByDay(endCalendar.getTime()).getTime();
        getBinding().kanbanView.update(LifecycleOwnerKt.getLifecycleScope(this), endMillis, currentMillis);
        getBinding().pieView.update(LifecycleOwnerKt.getLifecycleScope(this), endMillis, currentMillis);
        getBinding().barView.update(LifecycleOwnerKt.getLifecycleScope(this), endMillis, currentMillis);
    }

    public final void updateArrows() {
        Drawable leftArrowDrawable = getLeftArrowDrawable();
        if (leftArrowDrawable != null) {
            leftArrowDrawable.setTint(startCalendar.getTimeInMillis() > 0 ? getPrimaryTextColor() : getDividerColor());
            getBinding().arrowLeft.setImageDrawable(leftArrowDrawable);
        }
        Drawable rightArrowDrawable = getRightArrowDrawable();
        if (rightArrowDrawable != null) {
            rightArrowDrawable.setTint(startCalendar.getTimeInMillis() < startMillis ? getPrimaryTextColor() : getDividerColor());
            getBinding().arrowRight.setImageDrawable(rightArrowDrawable);
        }
    }

    @Override
    public final void onClick(View v) {
        Integer id = v == null ? null : v.getId();
        if (id == null || id != com.bravivan.miaowu.R.id.iv_arrow_left) {
            if ((id != null && id == com.bravivan.miaowu.R.id.iv_arrow_right) && startCalendar.getTimeInMillis() < startMillis) {
                // Adding a month to day 1 stays on day 1. endCalendar is recopied afterwards so
                // that its day comes from getDaysByMonth for the new month, not the old one.
                startCalendar.add(Calendar.MONTH, 1);
                endCalendar.setTime(startCalendar.getTime());
                endCalendar.set(Calendar.DAY_OF_MONTH, TimeUtils.INSTANCE.getDaysByMonth(endCalendar.getTime()));
                getBinding().timeView.setText(buildSummary());
                updateArrows();
                refreshData();
            }
        } else if (startCalendar.getTimeInMillis() > 0) {
            // Mirrors the forward step and is allowed while the start lies after the Unix epoch.
            startCalendar.add(Calendar.MONTH, -1);
            endCalendar.setTime(startCalendar.getTime());
            endCalendar.set(Calendar.DAY_OF_MONTH, TimeUtils.INSTANCE.getDaysByMonth(endCalendar.getTime()));
            getBinding().timeView.setText(buildSummary());
            updateArrows();
            refreshData();
        }
    }
}
