/*
 * Shows statistics for a whole calendar year, with arrows to step between years. startCalendar
 * holds January 1 of the shown year, and startMillis fixes that day for the current year as the
 * forward limit. endCalendar holds the December day returned by TimeUtils.getDaysByMonth. Each
 * arrow press moves the start by a year and rebuilds the end from it in the same year, then renews
 * the label, the arrow tints and the chart range in refreshData.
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

public final class YearStatisticFragment extends BaseCalendarFragment<StatisticChildBinding> {

    public final Lazy binding = lazyBinding(YearInflater.INSTANCE);

    @Override
    public final StatisticChildBinding getBinding() {
        return (StatisticChildBinding) binding.getValue();
    }

    @Override
    public final void setupViews() {
        // Tab 3 marks the year view for barView.setType.
        tabIndex = 3;
        startCalendar.setTime(TimeUtils.INSTANCE.getStartTimeByDay(new Date()));
        // Moves the start of today to January 1 of the same year, keeping the time that
        // getStartTimeByDay set.
        startCalendar.set(Calendar.MONTH, Calendar.JANUARY);
        startCalendar.set(Calendar.DAY_OF_MONTH, 1);
        startMillis = startCalendar.getTimeInMillis();
        endCalendar.setTime(startCalendar.getTime());
        endCalendar.set(Calendar.MONTH, Calendar.DECEMBER);
        // The month is set to December first, so getDaysByMonth is asked about December and not
        // about the copied January.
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
        // Prints the year and a space, then the start and end as month and day joined by ～, with
        // MONTH shifted from zero-based.
        return new StringBuilder(startCalendar.get(Calendar.YEAR) + " ")
                .append(startCalendar.get(Calendar.MONTH) + 1).append("月").append(startCalendar.get(Calendar.DAY_OF_MONTH)).append("日")
                .append(" ～ ")
                .append(endCalendar.get(Calendar.MONTH) + 1).append("月").append(endCalendar.get(Calendar.DAY_OF_MONTH)).append("日");
    }

    @Override
    public final void refreshData() {
        // The lower bound is the start of January 1 and the upper bound is the end of the December
        // end day, held in endMillis and currentMillis in that order.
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
                startCalendar.add(Calendar.YEAR, 1);
                // endCalendar is recopied after the year change, so it lies in the new year before
                // its month and day are set.
                endCalendar.setTime(startCalendar.getTime());
                endCalendar.set(Calendar.MONTH, Calendar.DECEMBER);
                endCalendar.set(Calendar.DAY_OF_MONTH, TimeUtils.INSTANCE.getDaysByMonth(endCalendar.getTime()));
                getBinding().timeView.setText(buildSummary());
                updateArrows();
                refreshData();
            }
        } else if (startCalendar.getTimeInMillis() > 0) {
            // Steps back a year and is allowed while the start lies after the Unix epoch. The end
            // is rebuilt in the same order as the forward step.
            startCalendar.add(Calendar.YEAR, -1);
            endCalendar.setTime(startCalendar.getTime());
            endCalendar.set(Calendar.MONTH, Calendar.DECEMBER);
            endCalendar.set(Calendar.DAY_OF_MONTH, TimeUtils.INSTANCE.getDaysByMonth(endCalendar.getTime()));
            getBinding().timeView.setText(buildSummary());
            updateArrows();
            refreshData();
        }
    }
}
