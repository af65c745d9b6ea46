/*
 * Drives FocusService under Robolectric with lock mode on. setUp opens the test database and gives
 * FocusManager a live activity, whose window manager the overlay lookup reads. It also grants
 * drawing over other apps and the usage-stats app op, and installs a second package. Each test
 * feeds resume events to the shadow UsageStatsManager, then spins the main looper until the
 * overlay, found by its tv_continue view, reaches the expected visibility.
 */
package com.bravivan.miaowu.app.focus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bravivan.miaowu.R;
import com.bravivan.miaowu.app.room.TestDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** Lock mode: FocusService covers another app with the overlay and lifts it when the user comes back. */
@RunWith(RobolectricTestRunner.class)
public class FocusServiceTest {
    /**
     * Package of the installed second app; its resume events mean the user has left.
     */
    private static final String OTHER = "com.example.game";
    /**
     * Kept in a field so tearDown destroys a service still running after a failed assertion. A
     * test that destroys the service itself clears this first.
     */
    private ServiceController<FocusService> controller;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        TestDatabase.open();
        // overlay() later gets its window manager from FocusManager.getActivity(), so this
        // activity has to stay alive for the whole test.
        FocusManager.init(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        FocusUtils.INSTANCE.setLockMode(true);
        ShadowSettings.setCanDrawOverlays(true);
        // Usage events can be read only with this app op allowed for the app's own uid and
        // package.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        PackageInfo game = new PackageInfo();
        game.packageName = OTHER;
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = OTHER;
        shadowOf(app.getPackageManager()).installPackage(game);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.destroy();
        }
    }

    /** What the usage-stats service reports when an app comes to the front: a few times, so one 1 s poll sees it. */
    private static void resumed(String packageName) {
        UsageStatsManager usage = (UsageStatsManager) RuntimeEnvironment.getApplication().getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        // Twelve events 100 ms apart cover the span from now to now + 1100 ms.
        for (int i = 0; i < 12; i++) {
            shadowOf(usage).addEvent(packageName, now + i * 100L, UsageEvents.Event.ACTIVITY_RESUMED);
        }
    }

    private static void awaitVisibility(View view, int visibility) throws InterruptedException {
        // At most 400 rounds of idling plus a 10 ms sleep, about four seconds. When time runs out,
        // the final assert reports the actual visibility.
        for (int i = 0; i < 400 && view.getVisibility() != visibility; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(visibility, view.getVisibility());
    }

    @Test
    public void anotherAppIsCoveredUntilTheUserComesBack() throws Exception {
        // startCommand runs with flags 0 and start id 1. The service must have gone to the
        // foreground with notification id 7788.
        controller = Robolectric.buildService(FocusService.class).create().startCommand(0, 1);
        assertEquals(7788, shadowOf(controller.get()).getLastForegroundNotificationId());
        assertNotNull(shadowOf(controller.get()).getLastForegroundNotification());

        View overlay = overlay();
        // The overlay is attached at start but kept GONE while this app is in front.
        assertEquals(View.GONE, overlay.getVisibility());

        resumed(OTHER);
        awaitVisibility(overlay, View.VISIBLE);
        String countdown = ((TextView) overlay.findViewById(R.id.tv)).getText().toString();
        // The seconds may read 15 or 14, depending on whether a countdown tick passed before the
        // text was read.
        assertTrue(countdown, countdown.matches("你的猫咪还在等你，请返回继续专注，\\n否则专注将在 1[45]s 后返回"));

        // A resume of this app's own package is the user coming back, which hides the overlay
        // again.
        resumed(RuntimeEnvironment.getApplication().getPackageName());
        awaitVisibility(overlay, View.GONE);

        // The session ends: the overlay leaves the screen with the service.
        controller.destroy();
        controller = null;
        assertNull(overlay());
    }

    /** The lock overlay among the windows on screen, or null. */
    private static View overlay() {
        // Scans every view the shadow window manager holds and keeps the last one that contains
        // tv_continue; the result is null when none is attached.
        WindowManager windowManager = (WindowManager) FocusManager.getActivity().getSystemService(Context.WINDOW_SERVICE);
        View overlay = null;
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews()) {
            if (view.findViewById(R.id.tv_continue) != null) {
                overlay = view;
            }
        }
        return overlay;
    }

    @Test
    public void aReturnWithinOnePollLeavesTheAppUncovered() throws Exception {
        UsageStatsManager usage = (UsageStatsManager) RuntimeEnvironment.getApplication().getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        // Both events predate the service start: the other app at now - 300 ms and this app at now
        // - 200 ms. The latest foreground app is therefore this one.
        shadowOf(usage).addEvent(OTHER, now - 300, UsageEvents.Event.ACTIVITY_RESUMED);
        shadowOf(usage).addEvent(RuntimeEnvironment.getApplication().getPackageName(), now - 200, UsageEvents.Event.ACTIVITY_RESUMED);
        controller = Robolectric.buildService(FocusService.class).create().startCommand(0, 1);

        // About 1.5 s of idling, longer than one poll interval.
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The overlay must exist yet stay GONE; a null from overlay() fails here with an
        // exception.
        assertEquals(View.GONE, overlay().getVisibility());
    }
}
