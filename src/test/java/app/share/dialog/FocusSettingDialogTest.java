// Waits here, outside the test sources, until FocusPermissionActivity and FocusPermission are in
// the build (FocusLockFragment, and with it FocusSettingDialog, open that screen); then it moves
// to src/test/java/app/share/dialog.
package app.share.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.fragment.FocusLockFragment;
import app.fragment.FocusTagFragment;
import app.focus.config.FocusTypeConfig;

import com.bravivan.miaowu.app.focus.FocusUtils;
import com.bravivan.miaowu.app.room.AppDatabase;
import com.bravivan.miaowu.app.room.TestDatabase;
import com.bravivan.miaowu.mvvm.model.bean.FocusTypeBean;
import com.bravivan.miaowu.mvvm.view.activity.ScreenTests;
import com.bravivan.miaowu.mvvm.view.activity.TagAddActivity;
import com.melvitix.tools.event.BaseEvent;
import com.melvitix.tools.utils.ActivityUtils;
import com.melvitix.tools.utils.SharedPreferencesUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The focus settings dialog: tag, timing type and lock mode, saved for the next focus. */
@RunWith(RobolectricTestRunner.class)
public class FocusSettingDialogTest {

    /**
     * Kept so that tearDown can destroy the activity built in setUp.
     */
    private ActivityController<FragmentActivity> controller;
    private FragmentActivity host;

    @Before
    public void setUp() throws Exception {
        // Only this local refers to the opened database here; tearDown closes it through
        // AppDatabase.db.
        AppDatabase db = TestDatabase.open();
        // FocusUtils outlives the test's fresh preferences: start with nothing chosen.
        FocusUtils.INSTANCE.getFocusType().set(null);
        FocusUtils.INSTANCE.getTimingType().set(null);
        // The default tags are stored before any dialog opens, so the tag grid that open waits on
        // is filled from them.
        List<FocusTypeBean> defaults = (List<FocusTypeBean>) FocusTypeConfig.focusTypes.getValue();
        TestDatabase.io(() -> {
            db.focusTypeDao().insert(defaults.toArray(new FocusTypeBean[0]));
            return null;
        });
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        host = controller.get();
        // The host is added here and removed in tearDown, so no earlier test's activity stays in
        // ActivityUtils.
        ActivityUtils.INSTANCE.add(host);
    }

    @After
    public void tearDown() {
        // Lets the values that FocusUtils posts arrive before the next test.
        ScreenTests.idle();
        // The host is removed from ActivityUtils before its activity is destroyed, and the
        // database is closed last.
        ActivityUtils.INSTANCE.remove(host);
        controller.destroy();
        AppDatabase.db.close();
    }

    private FocusSettingDialog open() {
        FocusSettingDialog dialog = new FocusSettingDialog(() -> host.getWindow().getDecorView());
        dialog.showSafely(host.getSupportFragmentManager());
        // Waits until the dialog is attached and its tag grid holds seven items, the add entry
        // included, so that taps by position find their children.
        ScreenTests.await(() -> dialog.isAdded() && dialog.getFocusConfig().getAdapter().getItemCount() == 7);
        return dialog;
    }

    private static String saved(String key) {
        // An unsaved key reads as "", which fails the checks made on it.
        return SharedPreferencesUtils.getSharedPreferences().getString(key, "");
    }

    private static void tap(RecyclerView grid, int position) {
        // Idling first lets the grid lay out its children. A position equals a child index only
        // while the grid is not scrolled.
        ScreenTests.idle();
        grid.getChildAt(position).performClick();
    }

    @Test
    public void picksATagTimingTypeAndLockMode() {
        FocusSettingDialog dialog = open();
        FocusTagFragment tags = dialog.getFocusConfig();
        // The grid: the add entry, then 默认, 学习, 阅读 ...
        tap(tags.getBinding().recyclerView, 3);
        // Tab 1 picks the timing type that is later saved as "1".
        tags.getBinding().tabLayout.getTabAt(1).select();
        FocusLockFragment lock = (FocusLockFragment) dialog.lockConfigHolder.getValue();
        // Turning the lock switch on is what is later saved as "true".
        lock.getBinding().switchView.performClick();
        ScreenTests.idle();

        dialog.getBinding().tvSave.performClick();

        // The chosen tag is saved as JSON, and the one at grid position 3 is 阅读.
        assertTrue(saved("focusType").contains("\"name\":\"阅读\""));
        assertEquals("1", saved("timingType"));
        assertEquals("true", saved("lockMode"));
    }

    @Test
    public void reopensOnTheSavedTagAndFollowsTagChanges() throws Exception {
        FocusSettingDialog first = open();
        // Grid position 2 holds 学习, given the add entry at 0 and 默认 at 1.
        tap(first.getFocusConfig().getBinding().recyclerView, 2);
        first.getFocusConfig().getBinding().tabLayout.getTabAt(1).select();
        first.getBinding().tvSave.performClick();
        // Lets the values the save posts arrive before the dialog is opened again.
        ScreenTests.idle();

        FocusSettingDialog again = open();
        FocusTagFragment tags = again.getFocusConfig();
        // The reopened dialog restores both the saved tag's position and the saved tab.
        assertEquals(Integer.valueOf(2), tags.getAdapter().selectedPosition);
        assertEquals(1, tags.getBinding().tabLayout.getSelectedTabPosition());

        // A tag added on its screen shows in the grid, and the selection follows its tag.
        TestDatabase.io(() -> {
            // The new tag is written straight to the database; the grid sees it only after the
            // event below.
            AppDatabase.db.focusTypeDao().insert(new FocusTypeBean(null, null, "u", "画画", 7));
            return null;
        });
        // Event 1003, carrying the new tag's name, makes the grid reload to eight items.
        EventBus.getDefault().post(new BaseEvent<>(1003, "画画"));
        ScreenTests.await(() -> tags.getAdapter().getItemCount() == 8);
        // The check is by name at the selected position, since the selection must stay on 学习 even
        // if positions shift after the reload.
        assertEquals("学习", ((FocusTypeBean) tags.getAdapter().data.get(tags.getAdapter().selectedPosition)).getName());

        // The add entry opens the add screen and selects nothing.
        tap(tags.getBinding().recyclerView, 0);
        // Position 0, the add entry, starts TagAddActivity instead of selecting.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(TagAddActivity.class.getName(), next.getComponent().getClassName());
        // The selected tag is still 学习 after tapping the add entry.
        assertEquals("学习", tags.selectedType.getName());
    }
}

