/*
 * Drives the screens of the app's other version under Robolectric, most of them through an
 * ActivityController so each test can destroy its screen at the end. Values kept in the Variable
 * singleton are set before a screen starts and read back after clicks. System state (app ops,
 * overlay and battery grants, enabled notification listeners, installed packages) is faked through
 * Robolectric shadows and settings. Switch clicks animate, so tests poll with ScreenTests.await
 * until the animating flag clears before they check what was stored.
 */
package com.bravivan.miaowu.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.PowerManager;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.NotificationListenerService;
import android.webkit.WebView;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bravivan.miaowu.app.notification.NotificationListener;
import com.bravivan.miaowu.databinding.ActivityFocusOnRelatedPermissionSettingBinding;
import com.bravivan.miaowu.databinding.ActivityNotificationSetBinding;
import com.bravivan.miaowu.databinding.ActivityWebViewBinding;
import com.bravivan.miaowu.mvvm.model.bean.AppWhiteListBean;
import com.bravivan.miaowu.mvvm.view.concentration.Variable;
import com.bravivan.miaowu.mvvm.view.concentration.activity.AddWhiteListAppActivity;
import com.bravivan.miaowu.mvvm.view.concentration.activity.FocusOnRelatedPermissionSettingActivity;
import com.bravivan.miaowu.mvvm.view.fragment.TestFragment;
import com.bravivan.miaowu.mvvm.view.studyroom.StudyRoomActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

/** The other app version's screens and its notification listener. */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionScreensTest {

    /**
     * The application context whose package manager and system services the shadows fake; every
     * test uses this one.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void notificationSettingsStoreRingAndVibrate() {
        // Ring starts off and vibrate on, so the two clicks below must write the opposite values:
        // ring true, vibrate false.
        Variable.INSTANCE.setConcentrateSettingRing(false);
        Variable.INSTANCE.setConcentrateSettingVibrate(true);
        ActivityController<NotificationSetActivity> controller = Robolectric.buildActivity(NotificationSetActivity.class).setup();
        ActivityNotificationSetBinding binding = controller.get().getBinding();
        assertFalse(binding.switchView1.isChecked());
        assertTrue(binding.switchView2.isChecked());

        binding.switchView1.performClick();
        binding.switchView2.performClick();
        // Waits until both switches stop animating before the stored values are read.
        ScreenTests.await(() -> !binding.switchView2.animating && !binding.switchView1.animating);
        assertTrue(Variable.INSTANCE.getConcentrateSettingRing());
        assertFalse(Variable.INSTANCE.getConcentrateSettingVibrate());
        // Destroyed here so the screen does not outlive the test.
        controller.destroy();
    }

    @Test
    public void permissionScreenShowsWhatIsGrantedAndTurnsLockModeOffWhenOneIsTakenBack() {
        // Makes the usage-access settings intent resolve in the faked package manager.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), new ResolveInfo());
        // Usage access is refused while the overlay, battery and notification grants below are
        // given, matching the one unchecked and three checked switches asserted after start.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        // The flattened component name is the form that the enabled_notification_listeners setting
        // holds.
        String listener = new ComponentName(app, NotificationListener.class).flattenToString();
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", listener);
        // Lock mode starts on, so the test can see the screen turn it off.
        Variable.INSTANCE.setConcentrateSettingLockMachineMode(true);

        ActivityController<FocusOnRelatedPermissionSettingActivity> controller =
                Robolectric.buildActivity(FocusOnRelatedPermissionSettingActivity.class).setup();
        FocusOnRelatedPermissionSettingActivity activity = controller.get();
        ActivityFocusOnRelatedPermissionSettingBinding binding = activity.getBinding();
        assertFalse(binding.switchView2.isChecked());
        assertTrue(binding.switchView1.isChecked());
        assertTrue(binding.switchView3.isChecked());
        assertTrue(binding.switchView4.isChecked());

        // The user opens the notification-access page and takes the access back there.
        binding.switchView4.performClick();
        ScreenTests.await(() -> !binding.switchView4.animating);
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        // An empty value leaves no listener enabled, as if access was revoked on that page.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", "");
        // Pause then resume stands for the user coming back; the screen re-checks the grants then
        // and turns lock mode off because one is gone.
        controller.pause().resume();
        assertFalse(binding.switchView4.isChecked());
        assertFalse(Variable.INSTANCE.getConcentrateSettingLockMachineMode());
        controller.destroy();
    }

    @Test
    public void tutorialOpensTheWebPageWithItsTitleAndAddress() {
        ActivityController<FocusOnRelatedPermissionSettingActivity> permissions =
                Robolectric.buildActivity(FocusOnRelatedPermissionSettingActivity.class).setup();
        // textView is the tutorial link; its click starts the intent read back below.
        permissions.get().getBinding().textView.performClick();
        Intent intent = shadowOf(permissions.get()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());

        // The started intent is passed on as is, so the web screen gets the extras the permission
        // screen put in it.
        ActivityController<WebViewActivity> page = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        ActivityWebViewBinding binding = page.get().getBinding();
        assertEquals("如何提高喵呜专注稳定性", binding.viewTitleBinding.title.getText().toString());
        // The shadow records the last URL the WebView was asked to load.
        assertEquals("https://docs.example/doc/focus-stability", shadowOf(binding.webView).getLastLoadedUrl());

        // Closing the page forgets it, so the next opening loads nothing old.
        page.destroy();
        // The page info held in WebViewActivity's companion is null once the page is destroyed.
        assertNull(WebViewActivity.Companion.getWebInfo());
        permissions.destroy();
    }

    /**
     * Registers a package with the faked package manager; the label is set as nonLocalizedLabel so
     * it can be shown without any resources.
     */
    private void install(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void whiteListStoresTheChosenApps() {
        // An empty white list, so afterwards it holds only what the clicks pick.
        Variable.INSTANCE.setAppWhiteList(new ArrayList<>());
        install("org.example.dict", "词典");
        install("org.example.music", "音乐");
        ActivityController<AddWhiteListAppActivity> controller = Robolectric.buildActivity(AddWhiteListAppActivity.class).setup();
        RecyclerView list = controller.get().getBinding().recyclerView;
        // The two installed apps fill the list; the search text then narrows it to one row.
        ScreenTests.await(() -> list.getChildCount() == 2);
        controller.get().getBinding().editText.setText("词");
        ScreenTests.await(() -> list.getChildCount() == 1);

        CheckBox box = list.getChildAt(0).findViewById(androidx.appcompat.R.id.checkbox);
        box.setPressed(true);
        box.performClick();
        // The click stores the chosen app at once: one entry, the dictionary package.
        List<AppWhiteListBean> stored = Variable.INSTANCE.getAppWhiteList();
        assertEquals(1, stored.size());
        assertEquals("org.example.dict", stored.get(0).getAppPackageName());

        // A second click on the same box removes it, leaving the list empty.
        box.performClick();
        assertTrue(Variable.INSTANCE.getAppWhiteList().isEmpty());
        controller.destroy();
    }

    @Test
    public void searchTypedBeforeTheAppListArrivesWaitsForIt() {
        Variable.INSTANCE.setAppWhiteList(new ArrayList<>());
        install("org.example.dict", "词典");
        install("org.example.music", "音乐");
        // Only created, not started, so the text below is typed before the app list is observed.
        ActivityController<AddWhiteListAppActivity> controller = Robolectric.buildActivity(AddWhiteListAppActivity.class).create();
        // The list is observed from start on, so the search runs before it is there.
        controller.get().getBinding().editText.setText("词");
        controller.start().resume().visible();
        RecyclerView list = controller.get().getBinding().recyclerView;
        // Both apps show despite the earlier search text; typing it again then narrows the list to
        // one row.
        ScreenTests.await(() -> list.getChildCount() == 2);
        controller.get().getBinding().editText.setText("词");
        ScreenTests.await(() -> list.getChildCount() == 1);
        controller.destroy();
    }

    @Test
    public void notificationListenerIsDeclaredForTheSystemAndBinds() {
        // The system's listener-service action, limited to this app's package, as the system looks
        // the service up.
        Intent intent = new Intent(NotificationListenerService.SERVICE_INTERFACE).setPackage(app.getPackageName());
        ResolveInfo resolved = app.getPackageManager().resolveService(intent, 0);
        assertEquals(NotificationListener.class.getName(), resolved.serviceInfo.name);
        // The manifest guards the service with the bind permission that only the system holds.
        assertEquals(Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE, resolved.serviceInfo.permission);
        // A created listener must return a binder for the intent, or the system could not connect
        // to it.
        assertNotNull(Robolectric.buildService(NotificationListener.class, intent).create().get().onBind(intent));
    }

    @Test
    public void testScreenShowsItsPages() {
        ActivityController<TestActivity> controller = Robolectric.buildActivity(TestActivity.class).setup();
        // Runs the main looper so the first page fragment is attached and laid out.
        ScreenTests.idle();
        List<Fragment> pages = controller.get().getSupportFragmentManager().getFragments();
        assertTrue(pages.get(0) instanceof TestFragment);
        // isShown is true only when the view and all its parents are visible.
        assertTrue(pages.get(0).requireView().isShown());
        controller.destroy();
    }

    @Test
    public void studyRoomClosesOnItsText() {
        StudyRoomActivity activity = Robolectric.buildActivity(StudyRoomActivity.class).setup().get();
        // Clicking the text finishes the study room.
        activity.findViewById(com.bravivan.miaowu.R.id.text_view).performClick();
        assertTrue(activity.isFinishing());
    }
}
