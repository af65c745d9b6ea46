/*
 * Saves two sessions through FocusUtils.insertFocus inside the test database's io call. It then
 * checks the per-hour and per-day sums from the focus-time DAO, FocusConst's running total and the
 * user's coins. at() builds every time on one fixed local day, so hour boundaries fall exactly on
 * whole hours.
 */
package com.bravivan.miaowu.app.focus;

import static com.bravivan.miaowu.app.room.TestDatabase.io;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.user.UserStore;

import com.bravivan.miaowu.app.room.AppDatabase;
import com.bravivan.miaowu.app.room.TestDatabase;
import com.bravivan.miaowu.mvvm.model.bean.FocusBean;
import com.bravivan.miaowu.mvvm.model.bean.FocusDaoMap;
import com.bravivan.miaowu.mvvm.model.bean.FocusTime;
import com.bravivan.miaowu.mvvm.model.bean.FocusTimeDaoMapByBarAndDay;
import com.bravivan.miaowu.mvvm.model.bean.FocusTimeDaoMapByBarAndHour;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** A saved session is split into one row per clock hour, adds up in the totals and pays coins. */
@RunWith(RobolectricTestRunner.class)
public class FocusUtilsTest {
    private static final long MINUTE = 60_000L;

    private AppDatabase db;

    @Before
    public void setUp() {
        db = TestDatabase.open();
    }

    @After
    public void tearDown() {
        // Delivers the coins posted to UserStore's LiveData: a post left undelivered when the
        // looper is reset would hold back every later post in this sandbox.
        shadowOf(Looper.getMainLooper()).idle();
        db.close();
    }

    private static long at(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(2024, Calendar.MARCH, 5, hour, minute, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Each session has a single FocusTime covering all of it, in a mutable list, with duration end
     * - start.
     */
    private static FocusBean session(long start, long end, long focusType) {
        List<FocusTime> times = new ArrayList<>(Arrays.asList(new FocusTime(start, end)));
        return new FocusBean(null, null, "u", times, start, end, end - start, focusType, 1, 0);
    }

    @Test
    public void sessionsAcrossHourBoundariesAreSplitPerHour() throws Exception {
        // Coins are read first because UserStore keeps its user across tests, so only the gain is
        // checked.
        int coins = UserStore.INSTANCE.getUser().getCoin();
        io(() -> {
            // 10:50 to 11:20 splits into 10 minutes in hour 10 and 20 minutes in hour 11.
            FocusUtils.INSTANCE.insertFocus(session(at(10, 50), at(11, 20), 1L));
            // 12:40 to 14:10 splits into 20, 60 and 10 minutes for hours 12, 13 and 14.
            FocusUtils.INSTANCE.insertFocus(session(at(12, 40), at(14, 10), 2L));
            return null;
        });

        long dayStart = at(0, 0);
        // Last millisecond of the day: 23:59 plus one minute, less 1 ms.
        long dayEnd = at(23, 59) + MINUTE - 1;
        List<FocusTimeDaoMapByBarAndHour> hours = io(() -> db.focusTimeDao().queryByHour(dayStart, dayEnd));
        assertEquals(Arrays.asList(
                new FocusTimeDaoMapByBarAndHour(2024, 3, 5, 10, 10 * MINUTE),
                new FocusTimeDaoMapByBarAndHour(2024, 3, 5, 11, 20 * MINUTE),
                new FocusTimeDaoMapByBarAndHour(2024, 3, 5, 12, 20 * MINUTE),
                new FocusTimeDaoMapByBarAndHour(2024, 3, 5, 13, 60 * MINUTE),
                new FocusTimeDaoMapByBarAndHour(2024, 3, 5, 14, 10 * MINUTE)), hours);
        // 30 + 90 minutes give one day row of 120 minutes.
        assertEquals(Arrays.asList(new FocusTimeDaoMapByBarAndDay(2024, 3, 5, 120 * MINUTE)),
                io(() -> db.focusTimeDao().queryByDay(dayStart, dayEnd)));
        assertEquals(new FocusDaoMap(120 * MINUTE, 2), FocusConst.INSTANCE.getFocusCollect());
        // The two sessions add 120 coins for their 120 minutes.
        assertEquals(coins + 120, UserStore.INSTANCE.getUser().getCoin());
    }
}
