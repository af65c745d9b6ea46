/*
 * Runs a focus session through its screens under Robolectric: the focus screen and the
 * CountDownService it starts, the fail and success screens that save the session, the floating
 * window and the white-list drawer. Session state lives in the Variable singleton; setUp sets its
 * session settings and tearDown clears the part kept in memory, while each test opens a fresh
 * database. Time is driven by idling the paused main looper for a virtual duration and then
 * calling the service's tick by hand, so each screen update follows an explicit tick. Saves happen
 * off the main thread, so await polls the database and idles the looper until the expected value
 * appears.
 */
package com.bravivan.miaowu.mvvm.view.concentration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.focus.config.MedalLoader;

import com.bravivan.miaowu.R;
import com.bravivan.miaowu.app.room.AppDatabase;
import com.bravivan.miaowu.app.room.TestDatabase;
import com.bravivan.miaowu.mvvm.model.bean.AppWhiteListBean;
import com.bravivan.miaowu.mvvm.model.bean.FocusTime;
import com.bravivan.miaowu.mvvm.model.bean.MedalBean;
import com.bravivan.miaowu.mvvm.view.concentration.activity.ConcentrateActivity;
import com.bravivan.miaowu.mvvm.view.concentration.activity.ConcentrateFailActivity;
import com.bravivan.miaowu.mvvm.view.concentration.activity.ConcentrateSuccessActivity;
import com.bravivan.miaowu.mvvm.view.concentration.dialog.GetMedalDialog;
import com.bravivan.miaowu.mvvm.view.concentration.fragment.WhiteListFragment;
import com.bravivan.miaowu.mvvm.view.concentration.service.CountDownService;
import com.bravivan.miaowu.mvvm.view.widget.floatwindow.FloatWindowService;

import common.FastDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUsageStatsManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The other version's focus session: the focus screen with its timing service, the results, the lock mode's window. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"common", "com.bravivan.miaowu.mvvm.view.concentration", "com.bravivan.miaowu.mvvm.model.bean"})
public class ConcentrateScreensTest {
    // One minute in milliseconds, used to build and check session lengths.
    private static final long MINUTE = 60 * 1000L;
    private static final Variable VARIABLE = Variable.INSTANCE;
    // A fresh test database is opened for each test in setUp.
    private AppDatabase db;
    // Controllers of the activities and services that a test creates, ended in tearDown.
    private final List<ActivityController<?>> activities = new ArrayList<>();
    private final List<ServiceController<?>> services = new ArrayList<>();

    @Before
    public void setUp() {
        db = TestDatabase.open();
        // The default session: tag "阅读", timing type 0, which is the countdown the tests below
        // run, and 25 minutes.
        VARIABLE.setConcentrateSettingTag("阅读");
        VARIABLE.setConcentrateSettingTimingType(0);
        VARIABLE.setConcentrateSettingCountdownTime(25 * MINUTE);
    }

    @After
    public void tearDown() {
        // Services are destroyed first; activities that a test has already destroyed are skipped.
        for (ServiceController<?> service : services) {
            service.destroy();
        }
        for (ActivityController<?> activity : activities) {
            if (!activity.get().isDestroyed()) {
                activity.pause().stop().destroy();
            }
        }
        // Preferences start empty in each test; what Variable keeps in memory does not.
        VARIABLE.getConcentrateTimeListMemoryCaching().clear();
        // Restores the foreground flag, which the lock-mode test clears by stopping the screen.
        VARIABLE.setAppIsForeground(true);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long now() {
        // Reads Robolectric's virtual clock, which moves with idleFor on the main looper.
        return ShadowSystem.currentTimeMillis();
    }

    private <T extends android.app.Activity> T start(Class<T> type) {
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        activities.add(controller);
        return controller.get();
    }

    /** Starts the focus screen, then the timing service with the intent the screen sent. */
    private ConcentrateActivity startConcentrate(ServiceController<CountDownService>[] service) {
        ConcentrateActivity activity = start(ConcentrateActivity.class);
        // The screen only records the service start, so the test builds the service itself from
        // the same intent.
        Intent sent = shadowOf(activity).getNextStartedService();
        assertEquals(CountDownService.class.getName(), sent.getComponent().getClassName());
        // Creates the service, then delivers the intent with flags 0 and start id 1.
        service[0] = Robolectric.buildService(CountDownService.class, sent).create().startCommand(0, 1);
        services.add(service[0]);
        return activity;
    }

    /** A session that has just ended as the focus screen leaves it: one stretch, also kept in memory. */
    private static void endedSession(long duration) {
        // The stretch ends now on the virtual clock and starts duration earlier; for example, 3
        // minutes gives [now − 180000, now].
        long end = now();
        List<FocusTime> times = new ArrayList<>();
        times.add(new FocusTime(end - duration, end));
        VARIABLE.setConcentrateTimeList(times);
        // The memory cache gets its own FocusTime, so a test can clear the cache alone and keep
        // the stored list.
        VARIABLE.getConcentrateTimeListMemoryCaching().add(new FocusTime(end - duration, end));
    }

    // Polls up to 2000 times with 10 ms sleeps, about 20 seconds. It returns the last value even
    // on a miss, so the caller's assertEquals reports what was actually read, and the final idle
    // lets callbacks posted by the finished work run.
    private static <T> T await(Callable<T> query, T expected) throws Exception {
        T value = null;
        for (int i = 0; i < 2000; i++) {
            idle();
            value = TestDatabase.io(query);
            if (expected.equals(value)) {
                break;
            }
            Thread.sleep(10);
        }
        idle();
        return value;
    }

    // Idles so pending fragment commits run, then returns the first fragment of the type or fails
    // the test.
    private static <T extends Fragment> T shown(androidx.fragment.app.FragmentActivity activity, Class<T> type) {
        idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    @Test
    public void focusScreenStartsACountdownThroughTheServiceAndTicks() {
        @SuppressWarnings("unchecked")
        ServiceController<CountDownService>[] service = new ServiceController[1];
        ConcentrateActivity activity = startConcentrate(service);
        // Right after the start the display reads 24:59 rather than 25:00.
        assertEquals("24", activity.getBinding().tvFocusOnTimeMinute.getText().toString());
        assertEquals("59", activity.getBinding().tvFocusOnTimeSecond.getText().toString());
        assertEquals("阅读", activity.getBinding().tvTag.getText().toString());
        assertEquals(0, VARIABLE.getStateOfConcentration());
        // Starting the session opens exactly one stretch.
        assertEquals(1, VARIABLE.getConcentrateTimeList().size());
        // One receiver for the service's ticks, so each tick is handled once.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(receiver -> receiver.intentFilter.hasAction("in_running")).count());

        // Ten minutes on (less a little, as the screen's own work moves the clock too).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10).minusMillis(500));
        // The tick reads the moved clock: 25 minutes less about 10 leaves 15:00 on the display.
        service[0].get().tick();
        idle();
        assertEquals("15", activity.getBinding().tvFocusOnTimeMinute.getText().toString());
        assertEquals("00", activity.getBinding().tvFocusOnTimeSecond.getText().toString());

        // Paused: the stretch is closed and the ticks count down the three minutes of the pause.
        activity.getBinding().tvControlBtn.performClick();
        // Pausing sets the state to 3, shows the pause countdown and leaves 2 pauses.
        assertEquals(3, VARIABLE.getStateOfConcentration());
        assertEquals(View.VISIBLE, activity.getBinding().tvPauseTimeMinute.getVisibility());
        assertEquals(2, VARIABLE.getNumberOfCountdownPause());
        // Thirty seconds into the three-minute pause the pause minute reads "02", while the focus
        // minute stays at 15 because the stretch is closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        service[0].get().tick();
        idle();
        assertEquals("02", activity.getBinding().tvPauseTimeMinute.getText().toString());
        assertEquals("15", activity.getBinding().tvFocusOnTimeMinute.getText().toString());
    }

    @Test
    public void countdownRunningOutInTheBackgroundOpensTheSuccessScreenOnReturn() {
        @SuppressWarnings("unchecked")
        ServiceController<CountDownService>[] service = new ServiceController[1];
        ConcentrateActivity activity = startConcentrate(service);
        ActivityController<?> controller = activities.get(0);

        // Moves the screen to the background; the tick after 25 minutes ends the session with end
        // state 3 but opens no screen while it is stopped.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(25));
        service[0].get().tick();
        idle();
        assertEquals(3, VARIABLE.getEndOfFocusState());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // Bringing the screen back opens the success screen and finishes the focus screen.
        controller.start();
        assertEquals(ConcentrateSuccessActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void countdownThatRunsOutIsSavedWithItsEnd() throws Exception {
        @SuppressWarnings("unchecked")
        ServiceController<CountDownService>[] service = new ServiceController[1];
        startConcentrate(service);
        // The saved end must be exactly this start plus 25 minutes, not the time of the late tick.
        long start = VARIABLE.getConcentrateTimeList().get(0).getStartTime();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(25));
        service[0].get().tick();
        idle();

        start(ConcentrateSuccessActivity.class);

        // Counting over the full long range matches any stored session.
        assertEquals(Integer.valueOf(1), await(() -> db.focusDao().count(Long.MIN_VALUE, Long.MAX_VALUE), 1));
        long end = TestDatabase.io(() -> {
            // Reads the endTime of the single saved row directly; try-with-resources closes the
            // cursor.
            try (Cursor row = db.query("SELECT endTime FROM FocusBean", null)) {
                row.moveToFirst();
                return row.getLong(0);
            }
        });
        assertEquals(start + 25 * MINUTE, end);
        // The stored focus time must add up to the full 25 minutes.
        assertEquals(Long.valueOf(25 * MINUTE), await(() -> db.focusTimeDao().duration(Long.MIN_VALUE, Long.MAX_VALUE), 25 * MINUTE));
    }

    @Test
    public void pauseButtonStaysDisabledOnceNoPauseIsLeft() {
        // With one pause allowed, the first click pauses and uses it and the second resumes;
        // afterwards no pause is left and the button stays disabled.
        VARIABLE.setNumberOfCountdownPause(1);
        @SuppressWarnings("unchecked")
        ServiceController<CountDownService>[] service = new ServiceController[1];
        TextView button = startConcentrate(service).getBinding().tvControlBtn;

        button.performClick();
        // The clock moves a second between the clicks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        button.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(0, VARIABLE.getNumberOfCountdownPause());
        assertFalse(button.isEnabled());
    }

    @Test
    public void endingACountdownEarlyAsksThenTakesTheFailPath() {
        @SuppressWarnings("unchecked")
        ServiceController<CountDownService>[] service = new ServiceController[1];
        ConcentrateActivity activity = startConcentrate(service);
        // Two minutes pass before the user asks to end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));

        activity.getBinding().ivTerminate.performClick();
        FastDialog<?> dialog = shown(activity, FastDialog.class);
        // tv_continue closes the dialog and the session goes on.
        dialog.getBinding().getRoot().findViewById(R.id.tv_continue).performClick();
        idle();
        assertFalse(activity.isFinishing());

        activity.getBinding().ivTerminate.performClick();
        // tv_terminate ends the session: end state 4, the data is not marked as an error, and the
        // fail screen opens.
        shown(activity, FastDialog.class).getBinding().getRoot().findViewById(R.id.tv_terminate).performClick();
        idle();

        assertEquals(4, VARIABLE.getEndOfFocusState());
        assertFalse(VARIABLE.getConcentrateIsErrorData());
        FocusTime stretch = VARIABLE.getConcentrateTimeList().get(0);
        // Integer division: a 120 000 ms stretch gives 2.
        assertEquals(2, (stretch.getEndTime() - stretch.getStartTime()) / MINUTE);
        assertEquals(ConcentrateFailActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failScreenSavesTheFailedSessionAndResetsIt() throws Exception {
        // A three-minute stretch, which the fail screen must show as "3".
        endedSession(3 * MINUTE);

        ConcentrateFailActivity activity = start(ConcentrateFailActivity.class);

        assertEquals("3", activity.getBinding().tvTime.getText().toString());
        assertEquals(Integer.valueOf(1), await(() -> db.focusDao().count(Long.MIN_VALUE, Long.MAX_VALUE), 1));
        assertEquals("阅读", activity.getBinding().tvTag.getText().toString());
        assertEquals(View.GONE, activity.getBinding().tvTimingTip.getVisibility());
        // After the save the state is −1 and the time list is empty, so the session has been
        // reset.
        assertEquals(-1, VARIABLE.getStateOfConcentration());
        assertTrue(VARIABLE.getConcentrateTimeList().isEmpty());
    }

    @Test
    public void failScreenSavesNothingWhenTheRecordWasLostFromMemory() throws Exception {
        endedSession(3 * MINUTE);
        // Only the memory cache is cleared and the stored list stays, so ErrorChecker reports the
        // data as an error.
        VARIABLE.getConcentrateTimeListMemoryCaching().clear();
        // As the focus screen checks before it opens the result.
        VARIABLE.setConcentrateIsErrorData(datacheck.ErrorChecker.INSTANCE.isErrorData());
        assertTrue(VARIABLE.getConcentrateIsErrorData());

        start(ConcentrateFailActivity.class);
        idle();

        // The error toast is shown, nothing is saved, and the time list is still emptied.
        assertEquals("不好意思，数据出错~", ShadowToast.getTextOfLatestToast());
        assertEquals(Integer.valueOf(0), TestDatabase.io(() -> db.focusDao().count(Long.MIN_VALUE, Long.MAX_VALUE)));
        assertTrue(VARIABLE.getConcentrateTimeList().isEmpty());
    }

    @Test
    public void successScreenSavesTheSessionAndAwardsMedals() throws Exception {
        // Seeds the medal catalogue so the success screen has medals to award; the cast is
        // unchecked.
        @SuppressWarnings("unchecked")
        List<MedalBean> medals = (List<MedalBean>) MedalLoader.INSTANCE.invoke();
        TestDatabase.io(() -> {
            db.medalDao().insert(medals.toArray(new MedalBean[0]));
            return null;
        });
        // Switches this session to timing type 1.
        VARIABLE.setConcentrateSettingTimingType(1);
        endedSession(10 * MINUTE);

        ConcentrateSuccessActivity activity = start(ConcentrateSuccessActivity.class);

        assertEquals(Integer.valueOf(1), await(() -> db.focusDao().count(Long.MIN_VALUE, Long.MAX_VALUE), 1));
        // TreeSet equality compares contents regardless of order, so the wait stops once exactly
        // these two ids are gained.
        TreeSet<String> gained = await(() -> {
            TreeSet<String> ids = new TreeSet<>();
            for (MedalBean medal : db.medalDao().getAll()) {
                if (medal.getGained() == 1) {
                    ids.add(medal.getId());
                }
            }
            return ids;
        }, new TreeSet<>(List.of("0-0", "1-0")));
        // 猫钟 5 分钟 and 喵呜 1 次.
        assertEquals(new TreeSet<>(List.of("0-0", "1-0")), gained);
        // The ten-minute session is shown as "10".
        assertEquals("10", activity.getBinding().tvCount.getText().toString());
        // The medals reach the screen once the database work is back on the main thread.
        for (int i = 0; i < 2000 && activity.getBinding().medalLayout.getVisibility() != View.VISIBLE; i++) {
            idle();
            Thread.sleep(10);
        }
        assertNotNull(shown(activity, GetMedalDialog.class));
        // The list holds the two medals gained above.
        assertEquals(2, activity.getBinding().medalList.getAdapter().getItemCount());
        assertEquals(-1, VARIABLE.getStateOfConcentration());
        assertTrue(VARIABLE.getConcentrateTimeList().isEmpty());

        // Opened again from its notification, with the session already cleared: it closes.
        assertTrue(start(ConcentrateSuccessActivity.class).isFinishing());
    }

    // Collects every window added through the window manager shadow that contains tipView, which
    // identifies the floating window.
    private static List<View> floatWindows() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowWindowManagerImpl windows = Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE));
        List<View> found = new ArrayList<>();
        for (View view : windows.getViews()) {
            if (view.findViewById(R.id.tipView) != null) {
                found.add(view);
            }
        }
        return found;
    }

    @Test
    public void floatWindowServiceShowsItsWindowOnce() {
        // After create and one start command, exactly one floating window must be on screen and
        // visible.
        ServiceController<FloatWindowService> service = Robolectric.buildService(FloatWindowService.class).create();
        services.add(service);
        service.startCommand(0, 1);

        assertEquals(1, floatWindows().size());
        assertEquals(View.VISIBLE, floatWindows().get(0).getVisibility());

        // Stopping the service takes its window off the screen.
        service.destroy();
        // Removed from the list so tearDown does not destroy it a second time.
        services.remove(service);
        assertTrue(floatWindows().isEmpty());
    }

    @Test
    public void lockModeShowsItsWindowOverOtherAppsAndHidesItOnReturn() {
        // Installs a package and usage stats that show it in use now, so the foreground check
        // finds it.
        ApplicationInfo info = new ApplicationInfo();
        info.packageName = "com.example.game";
        info.nonLocalizedLabel = "游戏";
        PackageInfo game = new PackageInfo();
        game.packageName = info.packageName;
        game.applicationInfo = info;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(game);
        UsageStatsManager usage = (UsageStatsManager) RuntimeEnvironment.getApplication().getSystemService(Context.USAGE_STATS_SERVICE);
        ShadowUsageStatsManager shadowUsage = Shadow.extract(usage);
        // Its usage runs from one second ago up to now.
        shadowUsage.addUsageStats(UsageStatsManager.INTERVAL_BEST, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                .setPackageName("com.example.game").setFirstTimeStamp(now() - 1000).setLastTimeStamp(now())
                .setLastTimeUsed(now()).build());
        ActivityController<ConcentrateActivity> controller = Robolectric.buildActivity(ConcentrateActivity.class).setup();
        activities.add(controller);

        // The app goes to the back: the game in front gets the notice.
        controller.pause().stop();
        assertFalse(VARIABLE.getAppIsForeground());
        // Called directly with the stopped screen, which adds the notice window over the package
        // in front.
        ConcentrateActivity.Companion.checkForegroundApp(controller.get());
        assertEquals(1, floatWindows().size());
        View window = floatWindows().get(0);
        assertEquals(View.VISIBLE, window.getVisibility());
        // The tip text must contain "5秒".
        assertTrue(((TextView) window.findViewById(R.id.tipView)).getText().toString().contains("5秒"));

        // Back to the focus screen: the notice goes.
        controller.newIntent(new Intent(controller.get(), ConcentrateActivity.class));
        // newIntent alone hides the window before start and resume; the foreground flag is
        // restored only after resume.
        assertEquals(View.GONE, window.getVisibility());
        controller.start().resume();
        assertTrue(VARIABLE.getAppIsForeground());
    }

    @Test
    public void whiteListInTheDrawerListsTheWhiteListedApps() {
        List<AppWhiteListBean> apps = new ArrayList<>();
        // One listed package is not installed, yet both entries appear in the list.
        apps.add(new AppWhiteListBean("喵呜专注", "com.bravivan.miaowu", true));
        apps.add(new AppWhiteListBean("已卸载", "com.example.uninstalled", true));
        VARIABLE.setAppWhiteList(apps);
        ConcentrateActivity activity = start(ConcentrateActivity.class);

        activity.getBinding().ivWhiteList.performClick();
        WhiteListFragment fragment = shown(activity, WhiteListFragment.class);

        // Clicking the white-list icon opens the bottom drawer.
        assertTrue(activity.getBinding().bottomDrawer.opened);
        RecyclerView list = fragment.getBinding().recyclerView;
        assertEquals(2, list.getAdapter().getItemCount());
        // The list is measured and laid out at an exact 1000×1000 so it creates its row views;
        // getChildAt(0) needs a row to exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        assertEquals("喵呜专注", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }
}
