/*
 * Drives FocusAppWhiteListActivity with three fake installed packages, one flagged as a system
 * app, and checks the appWhiteList preference after taps on the list. setUp resets the shared
 * FocusUtils and FocusConst state, installs the packages, starts the screen and loads the app
 * list. Search text filters the rows, and tap positions refer to the filtered list.
 */
package com.bravivan.miaowu.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.bravivan.miaowu.app.focus.FocusConst;
import com.bravivan.miaowu.app.focus.FocusUtils;
import com.melvitix.tools.utils.SharedPreferencesUtils;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The app white list: the installed apps, searched and ticked by the user, kept in SP. */
@RunWith(RobolectricTestRunner.class)
public class FocusAppWhiteListActivityTest {

    private ActivityController<FocusAppWhiteListActivity> controller;
    private FocusAppWhiteListActivity screen;

    /**
     * nonLocalizedLabel supplies the label without a string resource, and flags can mark the
     * package as a system app.
     */
    private static void install(String packageName, String label, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static String whiteList() {
        // Empty when nothing has been written, so contains checks on it are false.
        return SharedPreferencesUtils.getSharedPreferences().getString("appWhiteList", "");
    }

    @Before
    public void setUp() {
        SharedPreferencesUtils.init(RuntimeEnvironment.getApplication());
        // FocusUtils and FocusConst outlive the test's fresh preferences and apps: start empty.
        FocusUtils.INSTANCE.getAppWhiteList().set(new HashMap<>());
        FocusConst.INSTANCE.getAppInfo().set(null);
        install("org.example.dict", "词典", 0);
        install("org.example.music", "音乐", 0);
        install("android.example.settings", "设置", ApplicationInfo.FLAG_SYSTEM);
        controller = Robolectric.buildActivity(FocusAppWhiteListActivity.class).setup();
        screen = controller.get();
        // As MainActivity does at start: load the installed apps.
        FocusConst.INSTANCE.initAppInfo(screen);
        // The app list arrives asynchronously, so await polls until the adapter holds the two rows
        // the tests tap.
        ScreenTests.await(() -> screen.adapter.getItemCount() == 2);
    }

    @After
    public void tearDown() {
        // Lets the values that FocusUtils posts arrive before the next test.
        ScreenTests.idle();
        controller.destroy();
    }

    private void tap(int position) {
        // Idling first lets pending filter and list updates reach the RecyclerView, so the child
        // at position matches the adapter row.
        ScreenTests.idle();
        screen.inflateBinding().recyclerView.getChildAt(position).performClick();
    }

    @Test
    public void tickingAnAppPutsItOnTheWhiteList() {
        screen.inflateBinding().editText.setText("词");
        // Typing 词 narrows the list to the one app whose label contains it, 词典.
        assertEquals(1, screen.adapter.getItemCount());

        tap(0);

        // The list is stored as a JSON object of package name to label.
        assertEquals("{\"org.example.dict\":\"词典\"}", whiteList());
    }

    @Test
    public void tickingItAgainTakesItOff() {
        // With no filter, rows 0 and 1 are the two apps, and ticking both puts both on the list.
        tap(0);
        tap(1);
        assertTrue(whiteList().contains("org.example.dict"));

        // Filtering to 词典 and tapping it again removes only that entry, leaving 音乐.
        screen.inflateBinding().editText.setText("词");
        tap(0);

        assertFalse(whiteList().contains("org.example.dict"));
        assertTrue(whiteList().contains("org.example.music"));
    }
}
