/*
 * Shows statistics for a Monday-to-Sunday week, stepped with the arrows. setupViews moves today
 * back to its Monday, takes the start of that day as startCalendar and startMillis, and places
 * endCalendar six days later. Each arrow press shifts both calendars by one week together, then
 * refreshes the label, the arrow tints and the chart range that refreshData builds from the start
 * of Monday to the end of Sunday.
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

public final class WeekStatisticFragment extends BaseCalendarFragment<StatisticChildBinding> {

    public final Lazy binding = lazyBinding(WeekInflater.INSTANCE);

    @Override
    public final StatisticChildBinding getBinding() {
        return (StatisticChildBinding) binding.getValue();
    }

    @Override
    public final void setupViews() {
        // Tab 1 marks the week view for barView.setType.
        tabIndex = 1;
        startCalendar.setTime(new Date());
        // Day of week with Monday = 1 ... Sunday = 7, used to move back to Monday
        int week = startCalendar.get(Calendar.DAY_OF_WEEK);
        // Sunday (1) becomes 7 and every other day drops by one, so Wednesday (4) becomes 3.
        if (week == 1) week = 7;
        else week -= 1;
        // Goes back week - 1 days: Wednesday goes back 2 and Sunday goes back 6, and both land on
        // Monday.
        startCalendar.add(Calendar.DAY_OF_MONTH, -week + 1);
        startCalendar.setTime(TimeUtils.INSTANCE.getStartTimeByDay(startCalendar.getTime()));
        startMillis = startCalendar.getTimeInMillis();
        // 6 × 86,400,000 = 518,400,000 ms, which fits in an int, places the end on Sunday at the
        // same clock time.
        endCalendar.setTimeInMillis(startCalendar.getTimeInMillis() + 6 * 24 * 60 * 60 * 1000);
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
        // Each end of the range shows its month, day and weekday name, looked up at DAY_OF_WEEK -
        // 1, so Sunday is index 0.
        return new StringBuilder()
                .append(startCalendar.get(Calendar.MONTH) + 1).append("月").append(startCalendar.get(Calendar.DAY_OF_MONTH)).append("日")
                .append("，")
                .append(weekdayNames[startCalendar.get(Calendar.DAY_OF_WEEK) - 1])
                .append(" ～ ")
                .append(endCalendar.get(Calendar.MONTH) + 1).append("月").append(endCalendar.get(Calendar.DAY_OF_MONTH)).append("日")
                .append("，")
                .append(weekdayNames[endCalendar.get(Calendar.DAY_OF_WEEK) - 1]);
    }

    @Override
    public final void refreshData() {
        endMillis = TimeUtils.INSTANCE.getStartTimeByDay(startCalendar.getTime()).getTime();
        // The lower bound is the start of Monday and the upper bound is the end of Sunday, held in
        // endMillis and currentMillis in that order.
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
                // WEEK_OF_MONTH adds seven days. Moving both calendars keeps their six-day gap,
                // and this step runs only while the shown week is before the current one.
                startCalendar.add(Calendar.WEEK_OF_MONTH, 1);
                endCalendar.add(Calendar.WEEK_OF_MONTH, 1);
                getBinding().timeView.setText(buildSummary());
                updateArrows();
                refreshData();
            }
        } else if (startCalendar.getTimeInMillis() > 0) {
            // Steps both calendars back a week and is allowed while the start lies after the Unix
            // epoch.
            startCalendar.add(Calendar.WEEK_OF_MONTH, -1);
            endCalendar.add(Calendar.WEEK_OF_MONTH, -1);
            getBinding().timeView.setText(buildSummary());
            updateArrows();
            refreshData();
        }
    }
}
