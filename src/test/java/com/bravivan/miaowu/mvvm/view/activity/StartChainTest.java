/*
 * Drives the app's start-up through Robolectric. It covers the launcher's agreement dialog, the
 * seeding of the database catalogues, the main screen's tabs and back key, and the screens the
 * main screen opens by itself from stored preferences. The tests share static state:
 * FocusManager.focusContext, AppDatabase.db and the shared preferences. setUp and tearDown clear
 * the focus context, and tearDown first drains the main looper so queued work lands in this test
 * rather than the next. The launcher decides where to go only after background database work posts
 * back, so nextStarted polls for the started screen instead of idling once.
 */
package com.bravivan.miaowu.mvvm.view.activity;

import static com.bravivan.miaowu.app.room.TestDatabase.io;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.fragment.DayStatisticFragment;
import app.fragment.FocusFragment;
import app.fragment.StatisticFragment;
import app.ui.ViewBindingFragment;

import com.bravivan.miaowu.app.focus.FocusConst;
import com.bravivan.miaowu.app.focus.FocusManager;
import com.bravivan.miaowu.app.focus.FocusUtils;
import com.bravivan.miaowu.app.room.AppDatabase;
import com.bravivan.miaowu.databinding.DialogLauncherBinding;
import com.bravivan.miaowu.databinding.ViewStatisticKanbanBinding;
import com.bravivan.miaowu.mvvm.model.bean.FocusBean;
import com.bravivan.miaowu.mvvm.model.bean.FocusDaoMap;
import com.bravivan.miaowu.mvvm.model.bean.FocusTypeBean;
import com.melvitix.tools.utils.SharedPreferencesUtils;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The start: the agreement, the seeding, the tabs, and what the main screen opens by itself. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    @Before
    public void setUp() {
        // Clears the static session holder so a session left behind by an earlier test cannot
        // change what the main screen opens.
        FocusManager.focusContext = null;
    }

    @After
    public void tearDown() {
        // Runs the queued main-thread work before the clear, so callbacks still pending from this
        // test run here and not in the next one.
        idle();
        FocusManager.focusContext = null;
    }

    private static void idle() {
        // Runs only tasks already due on the paused main looper; it does not move the virtual
        // clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen that [activity] starts, once the work on the IO threads has come back. */
    private static Intent nextStarted(Activity activity) throws InterruptedException {
        // Polls up to 500 times with 20 ms sleeps, about ten seconds in all. It returns null if
        // nothing started, and the caller's getComponent then fails the test.
        for (int i = 0; i < 500; i++) {
            idle();
            // getNextStartedActivity consumes the recorded intent, so each started screen is
            // returned only once.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) return intent;
            Thread.sleep(20);
        }
        return null;
    }

    /**
     * Idles first so the dialog's pending commit runs, then takes the first fragment as the
     * agreement dialog; the cast to its binding type is unchecked.
     */
    private static DialogLauncherBinding agreement(LauncherActivity launcher) {
        idle();
        Fragment dialog = launcher.getSupportFragmentManager().getFragments().get(0);
        return ((ViewBindingFragment<DialogLauncherBinding>) dialog).getBinding();
    }

    @Test
    public void agreeingSeedsTheCataloguesAndOpensTheMainScreen() throws Exception {
        // setup runs the full create, start and resume path, so with an empty preference store the
        // agreement dialog is shown.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        agreement(launcher).textView3.performClick();

        Intent next = nextStarted(launcher);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        // The agreement is stored as the string "true"; the default "" tells an unset key apart.
        assertEquals("true", SharedPreferencesUtils.getSharedPreferences().getString("agreement", ""));
        AppDatabase db = AppDatabase.db;
        // The seeding must produce these catalogue sizes: 6 focus types, 15 medals, 5 white noises
        // and 13 shows of type 0.
        assertEquals(6, (int) io(() -> db.focusTypeDao().getAll().size()));
        assertEquals(15, (int) io(() -> db.medalDao().getAll().size()));
        assertEquals(5, (int) io(() -> db.whiteNoiseDao().getAll().size()));
        assertEquals(13, (int) io(() -> db.showDao().getByType(0).size()));

        // Once agreed, the next start goes straight on.
        LauncherActivity again = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // An empty fragment list shows that the agreement dialog is not offered a second time.
        assertTrue(again.getSupportFragmentManager().getFragments().isEmpty());
        assertEquals(MainActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }

    @Test
    public void theKanbanShowsTheSavedTotalsAfterARestart() throws Exception {
        AppDatabase db = AppDatabase.db;
        // 2_400_000 ms is 40 minutes and 1_800_000 ms is 30 minutes, so the kanban should read a
        // count of "2" and a total of 70 minutes, formatted "1h10m".
        long start = System.currentTimeMillis() - 5 * 3_600_000L;
        io(() -> db.focusDao().insert(new FocusBean(null, null, "u", new ArrayList<>(), start, start + 2_400_000L, 2_400_000L, 0L, 1, 0)));
        io(() -> db.focusDao().insert(new FocusBean(null, null, "u", new ArrayList<>(), start, start + 1_800_000L, 1_800_000L, 0L, 1, 0)));
        // A new process: no session saved since it started.
        FocusConst.INSTANCE.setFocusCollect(new FocusDaoMap(0, 0));
        // Marks the agreement as given so the launcher skips the dialog and goes straight to the
        // main screen.
        SharedPreferencesUtils.put("agreement", true);

        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextStarted(launcher).getComponent().getClassName());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the statistic fragment at once, but its day page with tag "f0"
        // appears only later, hence the wait that follows.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new StatisticFragment()).commitNow();
        ScreenTests.await(() -> host.getSupportFragmentManager().findFragmentByTag("f0") != null);
        ViewStatisticKanbanBinding kanban = ((DayStatisticFragment) host.getSupportFragmentManager().findFragmentByTag("f0")).getBinding().kanbanView.binding;
        // The totals load asynchronously, so the test waits for the count before it reads the
        // duration.
        ScreenTests.await(() -> "2".contentEquals(kanban.secondText.getText()));
        assertEquals("1h10m", kanban.fourthText.getText().toString());
    }

    @Test
    public void decliningClosesTheApp() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Clicking textView2 takes the decline path: the launcher finishes and writes nothing, so
        // the key still reads as the default "".
        agreement(launcher).textView2.performClick();

        assertTrue(launcher.isFinishing());
        assertEquals("", SharedPreferencesUtils.getSharedPreferences().getString("agreement", ""));
    }

    @Test
    public void tabsSwitchFromTheMenuAndBackTwiceCloses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        Fragment focus = main.getSupportFragmentManager().findFragmentById(com.bravivan.miaowu.R.id.fl);
        // The focus fragment in container R.id.fl is the tab shown first.
        assertTrue(focus instanceof FocusFragment && focus.isVisible());

        // The first menu item switches to the statistic tab; the focus fragment is hidden, not
        // removed, so the same instance can still be checked.
        main.inflateBinding().rv.getChildAt(0).performClick();
        idle();
        assertTrue(focus.isHidden());
        boolean statisticShown = false;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // The visible StatisticFragment is found by type among all fragments; |= keeps the
            // flag true once it is found.
            statisticShown |= fragment instanceof StatisticFragment && fragment.isVisible();
        }
        assertTrue(statisticShown);

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only shows the toast and leaves the screen open; the second press
        // finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次返回键退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void focusTabStartsASessionWithThePickedMinutes() {
        // Posting a focus type and timing type 0 before the screen is built sets what the focus
        // tab uses when it starts a session.
        FocusUtils.INSTANCE.getFocusType().post(new FocusTypeBean(1L, null, "u", "学习", 1));
        FocusUtils.INSTANCE.getTimingType().post(0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        FocusFragment focus = (FocusFragment) main.getSupportFragmentManager().findFragmentById(com.bravivan.miaowu.R.id.fl);

        focus.getBinding().tvFocus.performClick();

        assertNotNull(FocusManager.focusContext);
        // The picker value is in minutes and the duration in ms, so a value of 25 must give
        // 1_500_000.
        assertEquals(focus.getBinding().ssv.getValue() * 60_000L, FocusManager.focusContext.getDuration());
        assertEquals("学习", FocusManager.focusContext.getFocusType().getName());
        assertEquals(FocusingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainScreenOpensTheStoredResultOrTheUnfinishedSession() {
        // The stored result decides which result screen opens: with the result field still 0 the
        // fail screen opens, and after setResult(1) below the success screen opens.
        FocusBean failed = new FocusBean(null, null, "u", new ArrayList<>(), 0L, 60_000L, 60_000L, 1L, 0, 0);
        SharedPreferencesUtils.put("focusResult", failed);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(FocusFailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        failed.setResult(1);
        SharedPreferencesUtils.put("focusResult", failed);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(FocusSuccessActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The result is removed so that only the stored 25-minute session is left, which reopens
        // the focusing screen.
        SharedPreferencesUtils.remove("focusResult");
        SharedPreferencesUtils.put("focusContext", FocusTesting.session(0, 25 * FocusTesting.MINUTE));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(FocusingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
