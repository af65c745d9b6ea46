/*
 * Checks the statistics tab under Robolectric, against a test database opened before and closed
 * after each test, with a bare FragmentActivity hosting every fragment shown. Sessions are written
 * on the IO side, through FocusUtils or the dao directly. The day page's views are then polled on
 * the main looper until the queried totals, pie rows and hourly bars arrive. Further tests cover
 * the share dialog and its chooser intent, which event codes reload a page, how the arrows step
 * week, month, year and day windows without passing the present, and the formatting of durations
 * and counts.
 */
package app.fragment;

import static com.bravivan.miaowu.app.room.TestDatabase.io;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.share.dialog.StatisticShareDialog;
import app.util.NullSafety;

import com.bravivan.miaowu.R;
import com.bravivan.miaowu.app.focus.FocusUtils;
import com.bravivan.miaowu.app.room.AppDatabase;
import com.bravivan.miaowu.app.room.TestDatabase;
import com.bravivan.miaowu.databinding.ViewStatisticKanbanBinding;
import com.bravivan.miaowu.mvvm.model.bean.FocusBean;
import com.bravivan.miaowu.mvvm.model.bean.FocusTime;
import com.bravivan.miaowu.mvvm.model.bean.FocusTypeBean;
import com.bravivan.miaowu.mvvm.view.widget.BarChartView;
import com.bravivan.miaowu.mvvm.view.widget.PieChartView;
import com.melvitix.tools.event.BaseEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The statistics tab, sharing its image, and the paging and formatting they rest on. */
@RunWith(RobolectricTestRunner.class)
public class StatisticFragmentTest {
    /**
     * One minute in milliseconds, used to build durations and tolerances.
     */
    private static final long MINUTE = 60_000L;

    private AppDatabase db;
    private FragmentActivity activity;

    @Before
    public void setUp() {
        db = TestDatabase.open();
        // A plain FragmentActivity is enough as host, since show adds each fragment straight into
        // its content view.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        db.close();
    }

    /**
     * Returns today's date at the given hour and minute in the default time zone, with seconds and
     * milliseconds zeroed. For example, today(10, 30) - today(10, 0) is exactly 30 minutes.
     */
    private static long today(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Builds a session with a single focus span from start to end. Its duration is end - start;
     * for example, 10:00 to 10:30 gives 1,800,000 ms.
     */
    private static FocusBean session(long start, long end, long focusType) {
        List<FocusTime> times = new ArrayList<>(Arrays.asList(new FocusTime(start, end)));
        return new FocusBean(null, null, "u", times, start, end, end - start, focusType, 1, 0);
    }

    /** Runs the main looper until the views that the IO queries feed show the condition. */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 250 rounds of 20 ms, about five seconds, before the test fails.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        // fail reports the timeout with this message instead of a bare assertion error.
        fail("the statistics did not update");
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * commitNow attaches the fragment synchronously. The idle then runs whatever its creation
     * posted to the main looper, so its views are ready on return.
     */
    private <T extends Fragment> T show(T fragment) {
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /**
     * The fragment is shown before the sessions are saved, so the save's refresh event reaches
     * pages that are already listening.
     */
    private StatisticFragment showStatisticsWithTwoSessions() throws Exception {
        StatisticFragment statistic = show(new StatisticFragment());
        io(() -> {
            db.focusTypeDao().insert(new FocusTypeBean(null, null, "tag", "阅读", 1));
            // The tag's id is read back by name after the insert, because the bean is inserted
            // without one.
            long tag = db.focusTypeDao().getByName("阅读").getId();
            // Two sessions: 30 minutes with focus type 0 at 10:00, and 40 minutes with the new tag
            // at 14:10. Together they total 70 minutes, shown as "1h10m".
            FocusUtils.INSTANCE.insertFocus(session(today(10, 0), today(10, 30), 0L));
            FocusUtils.INSTANCE.insertFocus(session(today(14, 10), today(14, 50), tag));
            return null;
        });
        return statistic;
    }

    @Test
    public void dayPageShowsTotalsPieAndHourBarsOfSavedSessions() throws Exception {
        showStatisticsWithTwoSessions();
        // ViewPager2 keeps its pages in the activity's fragment manager under "f" + position.
        DayStatisticFragment day = (DayStatisticFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
        ViewStatisticKanbanBinding kanban = day.getBinding().kanbanView.binding;
        // The save posts event 1000, which refreshes the page that is already showing.
        waitUntil(() -> text(kanban.firstText).equals("2"));
        // The 70 minutes of both sessions add up to 1h10m.
        assertEquals("1h10m", text(kanban.thirdText));
        assertEquals("2", text(kanban.secondText));
        assertEquals("1h10m", text(kanban.fourthText));

        RecyclerView rows = day.getBinding().pieView.binding.getRoot().findViewById(R.id.rv);
        waitUntil(() -> rows.getChildCount() == 2);
        assertEquals("1h10m", text(day.getBinding().pieView.binding.tvTotal));
        // Longest first; the untagged session is "默认"; 57 + 42 is made up to 100 on the last row.
        assertEquals("阅读", text(rows.getChildAt(0).findViewById(R.id.tv_title)));
        // The tagged session holds 40 of the 70 minutes, which is 57.14 percent and shows as 57.
        assertEquals("57%", text(rows.getChildAt(0).findViewById(R.id.tv_proportion)));
        assertEquals("默认", text(rows.getChildAt(1).findViewById(R.id.tv_title)));
        assertEquals("43%", text(rows.getChildAt(1).findViewById(R.id.tv_proportion)));

        // Lets one second of delayed main-looper work run before the pie's slices are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<PieChartView.Item> slices = day.getBinding().pieView.binding.pieChartView.items;
        // The tagged slice sweeps 360 * 40 / 70, about 205.71 degrees.
        assertEquals(360f * 40 / 70, slices.get(0).sweepAngle, 0.01f);
        // The two slices together fill the whole circle.
        assertEquals(360f, slices.get(0).sweepAngle + slices.get(1).sweepAngle, 0.01f);

        List<BarChartView.BarItem> bars = day.getBinding().barView.getBinding().barChart.bars;
        // One bar for each hour of the day.
        assertEquals(24, bars.size());
        // Bar 10 gets the 30 minutes from 10:00 to 10:30, and bar 14 gets the 40 minutes from
        // 14:10 to 14:50.
        assertEquals(30f, bars.get(10).value, 0.01f);
        assertEquals(40f, bars.get(14).value, 0.01f);
        // After the idle above, the drawn height has caught up with the value.
        assertEquals(30f, bars.get(10).displayHeight, 0.01f);
        // An hour with no session keeps a zero bar.
        assertEquals(0f, bars.get(11).value, 0f);
    }

    @Test
    public void shareDialogMakesTheImageAndOpensTheChooser() throws Exception {
        StatisticFragment statistic = showStatisticsWithTwoSessions();
        DayStatisticFragment day = (DayStatisticFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
        // The dialog is opened only after the day page has its data, so the summary it copies
        // already covers both sessions.
        waitUntil(() -> text(day.getBinding().kanbanView.binding.firstText).equals("2"));

        statistic.getBinding().ivShare.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The share dialog is the only fragment in the statistics fragment's child manager, so it
        // is at index 0.
        StatisticShareDialog dialog = (StatisticShareDialog) statistic.getChildFragmentManager().getFragments().get(0);
        assertTrue(dialog.requireDialog().isShowing());
        // The dialog's title is the day page's own summary text.
        assertEquals(day.buildSummary().toString(), text(dialog.getBinding().tvTitle));
        waitUntil(() -> text(dialog.getBinding().kanban.binding.thirdText).equals("1h10m"));
        // In the dialog the bar chart shows and the pie chart is hidden.
        assertEquals(View.VISIBLE, dialog.getBinding().bar.getVisibility());
        assertEquals(View.GONE, dialog.getBinding().pie.getVisibility());

        // Sharing wraps an ACTION_SEND of an image in a chooser. The image's Uri must lie under
        // MediaStore's external images, so the image is stored there before it is sent.
        dialog.getBinding().ivShare.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(image);
        assertTrue(image.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));
    }

    @Test
    public void pagesRefreshOnlyOnSavedOrChangedTagEvents() throws Exception {
        DayStatisticFragment day = show(new DayStatisticFragment());
        ViewStatisticKanbanBinding kanban = day.getBinding().kanbanView.binding;
        // Waits for the first load to finish at "0" before inserting, so that load cannot pick up
        // the new row by itself.
        waitUntil(() -> text(kanban.firstText).equals("0"));
        // Inserting through the dao posts no event, unlike FocusUtils.insertFocus, so only the
        // events posted below can cause a reload.
        io(() -> db.focusDao().insert(session(today(9, 0), today(9, 20), 0L)));

        // Event 1003 must not reload the page. The sleep and idle give any reload time to land
        // before the count is checked again.
        EventBus.getDefault().post(new BaseEvent<>(1003));
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", text(kanban.firstText));
        // Event 1004 does reload, picking up the session inserted above.
        EventBus.getDefault().post(new BaseEvent<>(1004));
        waitUntil(() -> text(kanban.firstText).equals("1"));
        io(() -> db.focusDao().insert(session(today(11, 0), today(11, 20), 0L)));
        // Event 1005 reloads too, and the count rises to 2.
        EventBus.getDefault().post(new BaseEvent<>(1005));
        waitUntil(() -> text(kanban.firstText).equals("2"));
    }

    /**
     * clear() zeroes every field first, so the result is midnight of that date. The month is
     * Calendar's zero-based value.
     */
    private static Calendar date(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    @Test
    public void arrowsPageByWholeWeekMonthAndYearUpToTheCurrentOne() {
        WeekStatisticFragment week = show(new WeekStatisticFragment());
        // The week window opens on Monday at midnight and closes on Sunday.
        assertEquals(Calendar.MONDAY, week.startCalendar.get(Calendar.DAY_OF_WEEK));
        assertEquals(0, week.startCalendar.get(Calendar.HOUR_OF_DAY));
        assertEquals(Calendar.SUNDAY, week.endCalendar.get(Calendar.DAY_OF_WEEK));
        // On first show the window contains the current instant.
        assertTrue(week.startMillis <= System.currentTimeMillis() && System.currentTimeMillis() <= week.currentMillis);
        // Puts the week directly on Monday 4 March to Sunday 10 March 2024, so one step left gives
        // a known range.
        week.startCalendar.setTime(date(2024, Calendar.MARCH, 4).getTime());
        week.endCalendar.setTime(date(2024, Calendar.MARCH, 10).getTime());
        week.getBinding().arrowLeft.performClick();
        assertEquals("2月26日，星期一 ～ 3月3日，星期日", text(week.getBinding().timeView));
        // After the step, endMillis is midnight of 26 February, and currentMillis is 4 March
        // midnight minus 1 ms, the last millisecond of 3 March.
        assertEquals(date(2024, Calendar.FEBRUARY, 26).getTimeInMillis(), week.endMillis);
        assertEquals(date(2024, Calendar.MARCH, 4).getTimeInMillis() - 1, week.currentMillis);

        // The end of a month is worked out again after each step: 31 March back to 29 February.
        MonthStatisticFragment month = show(new MonthStatisticFragment());
        // The month window runs from the 1st to the month's actual last day.
        assertEquals(1, month.startCalendar.get(Calendar.DAY_OF_MONTH));
        assertEquals(month.endCalendar.getActualMaximum(Calendar.DAY_OF_MONTH), month.endCalendar.get(Calendar.DAY_OF_MONTH));
        month.startCalendar.setTime(date(2024, Calendar.MARCH, 1).getTime());
        month.getBinding().arrowLeft.performClick();
        // 2024 is a leap year, so February ends on the 29th.
        assertEquals("2月1日 ～ 2月29日", text(month.getBinding().timeView));
        month.getBinding().arrowRight.performClick();
        // Stepping forward again, the end is worked out anew as the 31st.
        assertEquals("3月1日 ～ 3月31日", text(month.getBinding().timeView));

        // Nothing lies after the current year or day.
        YearStatisticFragment year = show(new YearStatisticFragment());
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        // Right from the current year does not move the window.
        year.getBinding().arrowRight.performClick();
        assertEquals(thisYear + " 1月1日 ～ 12月31日", text(year.getBinding().timeView));
        year.getBinding().arrowLeft.performClick();
        assertEquals((thisYear - 1) + " 1月1日 ～ 12月31日", text(year.getBinding().timeView));
        // After one step left, endMillis is midnight of 1 January of the year before.
        assertEquals(date(thisYear - 1, Calendar.JANUARY, 1).getTimeInMillis(), year.endMillis);

        DayStatisticFragment day = show(new DayStatisticFragment());
        String todayLabel = text(day.getBinding().timeView);
        // Right on today leaves the label as it was.
        day.getBinding().arrowRight.performClick();
        assertEquals(todayLabel, text(day.getBinding().timeView));
        day.getBinding().arrowLeft.performClick();
        // After one step left, endMillis sits one day before startMillis. The one-hour tolerance
        // still passes on a day that is not 24 hours long.
        assertEquals(day.startMillis - 24 * 60 * MINUTE, day.endMillis, 60 * MINUTE);
        assertFalse(todayLabel.equals(text(day.getBinding().timeView)));
    }

    @Test
    public void durationsShowHoursOnlyFromAnHour() {
        // Anything below a whole minute rounds down; 59,999 ms shows as 0m.
        assertEquals("0m", NullSafety.formatDuration(59_999L).toString());
        assertEquals("59m", NullSafety.formatDuration(59 * MINUTE).toString());
        // From 60 minutes up the hours part appears, even when the minutes are 0.
        assertEquals("1h0m", NullSafety.formatDuration(60 * MINUTE).toString());
        // Hours do not wrap into days: 1505 minutes is 25 hours and 5 minutes.
        assertEquals("25h5m", NullSafety.formatDuration(1505 * MINUTE).toString());
        assertEquals("12", NullSafety.formatCount(12).toString());
    }
}
