/*
 * Runs whole focus sessions through FocusingActivity under Robolectric, with the focus and bean
 * packages instrumented; the tests rely on the app code seeing the time they advance on the main
 * looper. Each test hands a FocusContext to FocusManager, starts the screen, and advances time
 * with tick, which idles the main looper for the given span and then runs FocusManager.run once as
 * the service would. Views, the current FocusContext and the stored focusResult are then checked.
 * setUp opens the database and calls FocusManager.init; tearDown stops any session still running
 * and destroys the screen.
 */
package com.bravivan.miaowu.mvvm.view.activity;

import static com.bravivan.miaowu.mvvm.view.activity.FocusTesting.MINUTE;
import static com.bravivan.miaowu.mvvm.view.activity.FocusTesting.await;
import static com.bravivan.miaowu.mvvm.view.activity.FocusTesting.idle;
import static com.bravivan.miaowu.mvvm.view.activity.FocusTesting.session;
import static com.bravivan.miaowu.mvvm.view.activity.FocusTesting.startFocusing;
import static com.bravivan.miaowu.mvvm.view.activity.FocusTesting.storedResult;
import static com.bravivan.miaowu.mvvm.view.activity.FocusTesting.tick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.share.dialog.FocusLeaveEarlyDialog;
import app.share.dialog.FocusingAppWhiteListDialog;
import app.share.dialog.TagDeleteDialog2;
import app.share.dialog.WhiteNoiseDialog;
import app.user.UserStore;

import com.bravivan.miaowu.app.focus.FocusConst;
import com.bravivan.miaowu.app.focus.FocusContext;
import com.bravivan.miaowu.app.focus.FocusManager;
import com.bravivan.miaowu.app.focus.FocusService;
import com.bravivan.miaowu.app.focus.FocusUtils;
import com.bravivan.miaowu.app.room.AppDatabase;
import com.bravivan.miaowu.app.room.TestDatabase;
import com.bravivan.miaowu.mvvm.model.bean.FocusBean;
import com.bravivan.miaowu.mvvm.model.bean.WhiteNoiseBean;
import com.melvitix.tools.bean.AppInfo;
import com.melvitix.tools.utils.SharedPreferencesUtils;

import app.focus.config.WhiteNoiseConfig;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The focusing screen: start, tick, pause, leave early, white noise, white-listed apps, resume. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.bravivan.miaowu.app.focus", "com.bravivan.miaowu.mvvm.model.bean"})
public class FocusingActivityTest {
    private AppDatabase db;
    private ActivityController<FocusingActivity> controller;

    @Before
    public void setUp() {
        db = FocusTesting.openApp();
    }

    @After
    public void tearDown() {
        FocusTesting.endSession();
        if (controller != null) {
            controller.destroy();
        }
    }

    // Idles first so pending fragment transactions commit, then returns the first fragment of the
    // type or fails the test.
    private <T extends Fragment> T shown(Class<T> type) {
        idle();
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** The clock that the app's code reads under Robolectric. */
    private static long now() {
        // It moves only when the test idles the main looper forward, so expected values built from
        // it match the screen's.
        return android.os.SystemClock.uptimeMillis();
    }

    private static void layOut(View view) {
        // RecyclerView creates view holders only after a measure and layout pass; an exact 1000 by
        // 1000 box lets findViewHolderForAdapterPosition return the rows the tests click.
        int size = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        view.measure(size, size);
        view.layout(0, 0, 1000, 1000);
    }

    @Test
    public void startRunsTheServiceAndTheTimeCountsDown() {
        controller = startFocusing(session(0, 25 * MINUTE));
        FocusingActivity activity = controller.get();

        // getNextStartedService returns the oldest recorded service start, here the one the screen
        // made.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(FocusService.class.getName(), service.getComponent().getClassName());
        assertEquals("阅读", activity.getBinding().tv.getText().toString());
        // A 25-minute countdown shows its full length before any tick.
        assertEquals("25:00", activity.getBinding().tvTime.getText().toString());
        // The running session is kept for a restart of the process.
        assertTrue(SharedPreferencesUtils.getSharedPreferences().getString("focusContext", "").contains("\"status\":1"));

        FocusContext focusContext = FocusManager.getFocusContext();
        // The zero tick lets the first run happen before the baseline duration is read.
        tick(Duration.ZERO);
        long before = focusContext.getThisDuration();
        tick(Duration.ofMinutes(1));
        assertTrue(focusContext.getThisDuration() - before >= MINUTE);
        // The text shown is the countdown length minus the duration so far, in FocusUtils' format.
        assertEquals(FocusUtils.INSTANCE.format(25 * MINUTE - focusContext.getThisDuration()),
                activity.getBinding().tvTime.getText().toString());
    }

    @Test
    public void threePausesAtMostAndAPauseOverThreeMinutesEndsTheSession() {
        controller = startFocusing(session(0, 25 * MINUTE));
        FocusingActivity activity = controller.get();
        FocusContext focusContext = FocusManager.getFocusContext();
        tick(Duration.ZERO);
        // Three rounds use up the pauses: each pause shows 继续 and one fewer remaining, a paused
        // minute leaves the duration unchanged, and the hint counts down from three minutes since
        // pauseTime.
        for (int i = 3; i > 0; i--) {
            activity.getBinding().tvPause.performClick();
            idle();
            assertEquals("继续", activity.getBinding().tvPause.getText().toString());
            assertEquals("剩余 " + (i - 1) + " 次暂停", activity.getBinding().tvPauseCount.getText().toString());
            long ran = focusContext.getThisDuration();
            tick(Duration.ofMinutes(1));
            assertEquals(ran, focusContext.getThisDuration());
            assertEquals(FocusUtils.INSTANCE.format(3 * MINUTE - (now() - focusContext.getPauseTime())) + " 后自动结束",
                    activity.getBinding().tvPauseTime.getText().toString());
            activity.getBinding().tvPause.performClick();
            idle();
            assertEquals("暂停", activity.getBinding().tvPause.getText().toString());
            tick(Duration.ofSeconds(10));
        }
        assertEquals(FocusUtils.INSTANCE.format(25 * MINUTE - focusContext.getThisDuration()),
                activity.getBinding().tvTime.getText().toString());
        // After the third pause the button is disabled, and a direct FocusManager.pause leaves the
        // status at 1.
        assertFalse(activity.getBinding().tvPause.isEnabled());
        FocusManager.pause();
        assertEquals(1, FocusManager.getFocusContext().getStatus());

        FocusContext second = session(0, 25 * MINUTE);
        // A second session with pauseCount 1 checks the timeout: a pause held past three minutes
        // ends it as failed, clears the context and finishes the screen.
        second.setPauseCount(1);
        controller.destroy();
        controller = startFocusing(second);
        tick(Duration.ZERO);
        controller.get().getBinding().tvPause.performClick();
        // Just past three minutes, the limit this test names.
        tick(Duration.ofMinutes(3).plusSeconds(1));

        assertNull(FocusManager.getFocusContext());
        assertEquals(0, storedResult().getResult());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void leavingACountdownEarlyStoresAFailedResult() {
        controller = startFocusing(session(0, 25 * MINUTE));
        tick(Duration.ZERO);
        tick(Duration.ofMinutes(10));

        // After ten minutes of a 25-minute countdown, stopping asks for confirmation first.
        controller.get().getBinding().ivStop.performClick();
        FocusLeaveEarlyDialog dialog = shown(FocusLeaveEarlyDialog.class);
        long focused = FocusManager.getFocusContext().getThisDuration();
        // The dialog shows the time still to go: 15 minutes minus anything focused beyond the ten
        // ticked, which equals 25 minutes minus the duration.
        assertEquals(FocusUtils.INSTANCE.format(15 * MINUTE - (focused - 10 * MINUTE)), dialog.getBinding().tvR.getText().toString());
        // tv1 confirms leaving; the session is stored as failed with its whole duration in one
        // time segment.
        dialog.getBinding().tv1.performClick();
        idle();

        FocusBean result = storedResult();
        assertEquals(0, result.getResult());
        assertEquals(focused, result.getDuration());
        assertEquals(1, result.getTimes().size());
        assertNull(FocusManager.getFocusContext());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void countUpFailsUnderFiveMinutesAndACountdownThatRunsOutSucceeds() {
        // Count-up (1) with a 240-minute length: stopped after four minutes it fails, after five
        // it succeeds.
        controller = startFocusing(session(1, 240 * MINUTE));
        tick(Duration.ZERO);
        tick(Duration.ofMinutes(4));
        // Only the first five characters are compared; after four minutes of counting up they read
        // 04:00.
        assertEquals("04:00", controller.get().getBinding().tvTime.getText().toString().substring(0, 5));
        FocusManager.stop();
        assertEquals(0, storedResult().getResult());
        controller.destroy();

        controller = startFocusing(session(1, 240 * MINUTE));
        tick(Duration.ZERO);
        tick(Duration.ofMinutes(5));
        FocusManager.stop();
        assertEquals(1, storedResult().getResult());
        controller.destroy();

        // A five-minute countdown ticked six minutes ends by itself as a success, with no stop
        // call.
        controller = startFocusing(session(0, 5 * MINUTE));
        tick(Duration.ZERO);
        tick(Duration.ofMinutes(6));
        FocusBean result = storedResult();
        assertEquals(1, result.getResult());
        // The last segment ends where the countdown ran out, not at the tick.
        assertEquals(5 * MINUTE, result.getDuration());
        assertEquals(result.getStartTime() + 5 * MINUTE, result.getEndTime());
    }

    @Test
    public void aSessionLeftByAKilledProcessGoesOn() {
        FocusContext running = session(0, 25 * MINUTE);
        // Starts and runs the session with no screen, then stores it as the focusContext
        // preference, as a running app would before its process dies.
        running.start();
        FocusManager.run();
        SharedPreferencesUtils.put("focusContext", running);
        tick(Duration.ofMinutes(2));
        // Clearing the static field imitates losing the process; only the stored copy remains.
        FocusManager.focusContext = null;

        // MainActivity: FocusManager.init reads the stored session back, and it opens the screen.
        FocusTesting.openApp();
        assertNotNull(FocusManager.focusContext);
        controller = startFocusing(FocusManager.focusContext);

        // The restored session keeps its original start time, and the service is started anew.
        assertEquals(running.getStartTime(), FocusManager.getFocusContext().getStartTime());
        assertEquals(FocusService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        tick(Duration.ofMinutes(1));
        // The minutes while the process was gone count, as the service was not there to see them.
        assertEquals(FocusUtils.INSTANCE.format(25 * MINUTE - (now() - running.getStartTime())),
                controller.get().getBinding().tvTime.getText().toString());
        // Two minutes before the restart plus one after give at least three minutes.
        assertTrue(FocusManager.getFocusContext().getThisDuration() >= 3 * MINUTE);
    }

    @Test
    public void aWhiteNoiseIsBoughtWithCoinsThenWorn() throws Exception {
        // The configured white noises are inserted first; the dialog list and findWorn below read
        // them from the database.
        List<WhiteNoiseBean> noises = (List<WhiteNoiseBean>) WhiteNoiseConfig.noises.getValue();
        TestDatabase.io(() -> {
            db.whiteNoiseDao().insert(noises.toArray(new WhiteNoiseBean[0]));
            return null;
        });
        // 350 coins cover the 300 for 篝火 and leave 50, less than the 400 for 森林.
        UserStore.setCoin(350);
        controller = startFocusing(session(0, 25 * MINUTE));

        controller.get().getBinding().ivWhiteNoise.performClick();
        WhiteNoiseDialog dialog = shown(WhiteNoiseDialog.class);
        RecyclerView list = dialog.getBinding().rv;
        // The adapter is set only once the noises have loaded, so the test waits for it before
        // laying out the list.
        await(() -> list.getAdapter() != null);
        layOut(list);
        assertEquals(Integer.valueOf(0), dialog.getAdapter().selectedPosition);

        // 篝火 costs 300 coins: the confirm box asks first.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        TagDeleteDialog2 confirm = shown(TagDeleteDialog2.class);
        assertEquals("解锁白噪音？", confirm.getBinding().tvTitle.getText().toString());
        // The selection stays at 0 while the purchase is unconfirmed.
        assertEquals(Integer.valueOf(0), dialog.getAdapter().selectedPosition);
        confirm.getBinding().tv1.performClick();

        int icon2 = RuntimeEnvironment.getApplication().getResources().getIdentifier(
                "icon_white_noise_2", "mipmap", RuntimeEnvironment.getApplication().getPackageName());
        View ivWhiteNoise = controller.get().getBinding().ivWhiteNoise;
        // After buying, the screen's icon changes to icon_white_noise_2; waiting on it covers the
        // database write and the coin change.
        await(() -> shadowOf(controller.get().getBinding().ivWhiteNoise.getDrawable()).getCreatedFromResId() == icon2);
        assertEquals(Integer.valueOf(2), dialog.getAdapter().selectedPosition);
        // 350 minus 300 leaves 50 coins.
        assertEquals(50, UserStore.INSTANCE.getUser().getCoin());
        WhiteNoiseBean worn = TestDatabase.io(() -> db.whiteNoiseDao().findWorn());
        assertEquals(2, worn.getIndex());
        assertEquals(1, worn.getGained());

        // 森林 costs 400, more than is left.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        idle();
        TagDeleteDialog2 poor = null;
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            // The earlier confirm box may still be listed, so it is skipped by identity.
            if (fragment instanceof TagDeleteDialog2 && fragment != confirm) {
                poor = (TagDeleteDialog2) fragment;
            }
        }
        assertEquals("金币不足", poor.getBinding().tvTitle.getText().toString());
    }

    @Test
    public void aWhiteListedAppIsStartedFromTheList() throws Exception {
        String other = "com.example.notes";
        PackageInfo info = new PackageInfo();
        info.packageName = other;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = other;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        // An activity with a MAIN and LAUNCHER filter lets the package manager resolve a launch
        // intent for the package.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addActivityIfNotPresent(new ComponentName(other, other + ".Main"));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addIntentFilterForActivity(new ComponentName(other, other + ".Main"),
                        new android.content.IntentFilter(Intent.ACTION_MAIN) {{ addCategory(Intent.CATEGORY_LAUNCHER); }});
        // The second was uninstalled after the app list was read.
        String gone = "com.example.gone";
        // Both apps go into FocusConst's app list and the white list, so the dialog has two rows,
        // one of which can no longer be launched.
        FocusConst.INSTANCE.getAppInfo().post(List.of(new AppInfo("笔记", new ColorDrawable(), other), new AppInfo("已卸载", new ColorDrawable(), gone)));
        Map<String, String> whiteList = new LinkedHashMap<>();
        whiteList.put(other, "笔记");
        whiteList.put(gone, "已卸载");
        FocusUtils.INSTANCE.getAppWhiteList().post(whiteList);
        controller = startFocusing(session(0, 25 * MINUTE));

        controller.get().getBinding().ivAppWhiteList.performClick();
        FocusingAppWhiteListDialog dialog = shown(FocusingAppWhiteListDialog.class);
        RecyclerView list = dialog.getBinding().recyclerView;
        await(() -> list.getAdapter() != null);
        layOut(list);
        // nullGroup stays hidden while the white list has entries.
        assertEquals(View.GONE, dialog.getBinding().nullGroup.getVisibility());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Tapping the installed app starts its launcher activity.
        assertEquals(other, started.getComponent().getPackageName());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Tapping the uninstalled one starts nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
