/*
 * Stores a finished session as the focusResult preference, opens the fail or success screen, and
 * checks what that screen does with it: the saved focus row, coins, posted EventBus codes, medals
 * marked gained and the dialogs shown. setUp opens a fresh database and inserts the configured
 * medals so gained() can read them back, and events records every BaseEvent code posted during the
 * test. The screens work off the main thread, so each test awaits a visible value or an event code
 * before asserting.
 */
package com.bravivan.miaowu.mvvm.view.activity;

import static com.bravivan.miaowu.mvvm.view.activity.FocusTesting.MINUTE;
import static com.bravivan.miaowu.mvvm.view.activity.FocusTesting.await;
import static com.bravivan.miaowu.mvvm.view.activity.FocusTesting.idle;
import static com.bravivan.miaowu.mvvm.view.activity.FocusTesting.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.focus.config.MedalConfig;
import app.share.dialog.FocusSuccessDialog;
import app.share.dialog.FocusSuccessShareDialog;
import app.user.UserStore;

import com.bravivan.miaowu.app.focus.FocusUtils;
import com.bravivan.miaowu.app.room.AppDatabase;
import com.bravivan.miaowu.app.room.TestDatabase;
import com.bravivan.miaowu.mvvm.model.bean.FocusBean;
import com.bravivan.miaowu.mvvm.model.bean.MedalBean;
import com.melvitix.tools.event.BaseEvent;
import com.melvitix.tools.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The screens MainActivity opens from the stored focusResult: fail and success. */
@RunWith(RobolectricTestRunner.class)
public class FocusResultTest {
    private AppDatabase db;
    private final Events events = new Events();

    /**
     * Subscriber on the default EventBus that only collects codes, so tests can check that one was
     * posted.
     */
    public static class Events {
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void on(BaseEvent<Object> event) {
            codes.add(event.code);
        }
    }

    @Before
    public void setUp() throws Exception {
        db = TestDatabase.open();
        // Medal rows must exist before a screen runs, since gained() reads only what is in the
        // medal table.
        List<MedalBean> medals = (List<MedalBean>) MedalConfig.medals.getValue();
        TestDatabase.io(() -> {
            db.medalDao().insert(medals.toArray(new MedalBean[0]));
            return null;
        });
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        // Unregistering keeps this subscriber from collecting events in later tests.
        EventBus.getDefault().unregister(events);
    }

    private int sessions() throws Exception {
        // Counts focus rows from 0 to Long.MAX_VALUE, so any saved session counts.
        return TestDatabase.io(() -> db.focusDao().count(0L, Long.MAX_VALUE));
    }

    private TreeSet<String> gained() throws Exception {
        TreeSet<String> ids = new TreeSet<>();
        for (MedalBean medal : TestDatabase.io(() -> db.medalDao().getAll())) {
            // Only medals whose gained field is 1 are collected, by id.
            if (medal.getGained() == 1) {
                ids.add(medal.getId());
            }
        }
        return ids;
    }

    @Test
    public void failScreenSavesTheSessionAndTakesTheResult() throws Exception {
        UserStore.setCoin(100);
        // A failed (0) session of three minutes that ended now.
        SharedPreferencesUtils.put("focusResult", result(0, System.currentTimeMillis() - 3 * MINUTE, 3 * MINUTE));

        ActivityController<FocusFailActivity> controller = Robolectric.buildActivity(FocusFailActivity.class).setup();
        FocusFailActivity activity = controller.get();
        // The chart shows the minutes once the screen has loaded the result; waiting on it lets
        // the background work finish.
        await(() -> "3".contentEquals(activity.inflateBinding().chartView.tvTime.getText()));

        assertEquals(1, sessions());
        // The screen empties focusResult once it has taken it.
        assertEquals("", SharedPreferencesUtils.getSharedPreferences().getString("focusResult", ""));
        assertEquals("默认", activity.inflateBinding().chartView.tvFocusType.getText().toString());
        assertEquals(View.VISIBLE, activity.inflateBinding().chartView.tvFail.getVisibility());
        assertEquals(View.GONE, activity.inflateBinding().content.getVisibility());
        // Three minutes of a failed session add 3 coins to the 100 set above.
        assertEquals(103, UserStore.INSTANCE.getUser().getCoin());
        assertTrue(events.codes.contains(1000));
        // A failed session earns no medal.
        assertTrue(gained().isEmpty());
        controller.destroy();
    }

    @Test
    public void successScreenSavesAddsCoinsAndHandsOutMedals() throws Exception {
        UserStore.setCoin(100);
        SharedPreferencesUtils.put("focusResult", result(1, System.currentTimeMillis() - 10 * MINUTE, 10 * MINUTE));

        ActivityController<FocusSuccessActivity> controller = Robolectric.buildActivity(FocusSuccessActivity.class).setup();
        FocusSuccessActivity activity = controller.get();
        // Waits until code 1002 has been posted, then idles so main-thread work posted alongside
        // it runs before the checks.
        await(() -> events.codes.contains(1002));
        idle();

        assertEquals(1, sessions());
        // Ten successful minutes add 10 coins: 100 becomes 110, shown as +10.
        assertEquals(110, UserStore.INSTANCE.getUser().getCoin());
        assertEquals("+10", activity.inflateBinding().dataView.tvCoin.getText().toString());
        assertEquals("10分钟", activity.inflateBinding().dataView.tvTotalTime.getText().toString());
        // 猫钟 5 分钟 and 喵呜 1 次.
        assertEquals(new TreeSet<>(List.of("0-0", "1-0")), gained());
        FocusSuccessDialog dialog = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FocusSuccessDialog) {
                dialog = (FocusSuccessDialog) fragment;
            }
        }
        // The success dialog carries the same two medals as the screen's list.
        assertEquals(2, dialog.medals.size());
        assertEquals(2, activity.inflateBinding().recyclerView.getAdapter().getItemCount());

        // Idling after the click lets the fragment transaction commit before the fragments are
        // searched for the share dialog.
        activity.inflateBinding().subtitleView.performClick();
        idle();
        boolean shared = false;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            shared |= fragment instanceof FocusSuccessShareDialog;
        }
        assertTrue(shared);
        controller.destroy();
    }

    @Test
    public void medalsFollowTotalTimeSessionsAndDays() throws Exception {
        // Three earlier days with 20 minutes each, then 10 minutes today: 70 minutes, 4 sessions, 4 days.
        for (int day = 3; day >= 1; day--) {
            // The earlier sessions start 3, 2 and 1 whole days back, so each falls on its own day.
            long start = System.currentTimeMillis() - day * 24 * 60 * MINUTE;
            FocusBean earlier = result(1, start, 20 * MINUTE);
            TestDatabase.io(() -> {
                // insertFocus writes to the database, so it runs through io off the main thread.
                FocusUtils.INSTANCE.insertFocus(earlier);
                return null;
            });
        }
        SharedPreferencesUtils.put("focusResult", result(1, System.currentTimeMillis() - 10 * MINUTE, 10 * MINUTE));

        ActivityController<FocusSuccessActivity> controller = Robolectric.buildActivity(FocusSuccessActivity.class).setup();
        await(() -> events.codes.contains(1002));

        // 猫钟 5 分钟/1 小时, 喵呜 1 次, 喵龄 3 天; not 10 hours, 30 sessions or 7 days.
        assertEquals(new TreeSet<>(List.of("0-0", "0-1", "1-0", "2-0")), gained());
        controller.destroy();
    }
}
