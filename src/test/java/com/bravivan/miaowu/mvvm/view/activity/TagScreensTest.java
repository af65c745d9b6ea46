/*
 * Exercises the tag screens against a fresh test database seeded with the default focus types. The
 * tests cover listing and filtering, adding a tag with an icon, renaming, deleting through the
 * confirm dialog, refusing a taken name, and the greyed default tag. Screens are opened through
 * start, which keeps their controllers so tearDown can destroy them. A Codes subscriber registered
 * on the default EventBus records the codes the screens post. Saves and events arrive
 * asynchronously, so the assertions wait with ScreenTests.await or awaitOffMain rather than
 * checking right after a click.
 */
package com.bravivan.miaowu.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.DialogTagDeleteBinding;
import app.focus.config.FocusTypeConfig;
import app.share.dialog.TagDeleteDialog;

import com.bravivan.miaowu.R;
import com.bravivan.miaowu.app.focus.FocusUtils;
import com.bravivan.miaowu.app.room.AppDatabase;
import com.bravivan.miaowu.app.room.TestDatabase;
import com.bravivan.miaowu.mvvm.model.bean.FocusTypeBean;
import com.melvitix.tools.event.BaseEvent;
import com.melvitix.tools.utils.SharedPreferencesUtils;
import com.melvitix.tools.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Tag screens: list and search, add, edit and delete, as a user reaches them. */
@RunWith(RobolectricTestRunner.class)
public class TagScreensTest {

    /** Records the codes of the events that the screens post. */
    public static class Codes {
        /**
         * Keeps duplicates in posting order; the tests check only whether a code is present or
         * whether the list is empty.
         */
        final List<Integer> codes = new ArrayList<>();

        /**
         * Subscribed with EventBus's default thread mode, so each event is delivered on the thread
         * that posted it.
         */
        @Subscribe
        public void onEvent(BaseEvent<Object> event) {
            codes.add(event.code);
        }
    }

    private final Codes events = new Codes();
    /**
     * Holds every controller that start creates, so tearDown can destroy them all.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Opens a fresh database for each test; it is closed last in tearDown.
        AppDatabase db = TestDatabase.open();
        // Initialised with the application so the screens can show toasts, which the taken-name
        // test reads through ShadowToast.
        ToastUtils.INSTANCE.init(RuntimeEnvironment.getApplication());
        // These default types are the six rows that the list tests expect; the cast is unchecked.
        List<FocusTypeBean> defaults = (List<FocusTypeBean>) FocusTypeConfig.focusTypes.getValue();
        TestDatabase.io(() -> {
            db.focusTypeDao().insert(defaults.toArray(new FocusTypeBean[0]));
            return null;
        });
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        // Lets the values that FocusUtils posts arrive before the next test.
        ScreenTests.idle();
        // Teardown order: drain the looper, stop recording events, destroy every started screen,
        // and only then close the database.
        EventBus.getDefault().unregister(events);
        for (ActivityController<?> controller : started) {
            controller.destroy();
        }
        AppDatabase.db.close();
    }

    /**
     * Passing a null intent gives the activity its default intent; the controller is kept for
     * tearDown.
     */
    private <T extends android.app.Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /**
     * Returns null when no stored tag has the name, which the rename and delete checks rely on.
     */
    private static FocusTypeBean stored(String name) throws Exception {
        return TestDatabase.io(() -> AppDatabase.db.focusTypeDao().getByName(name));
    }

    /**
     * Idles first so the list has laid out its rows; the position is a child index, which matches
     * the adapter position only while the list is at its top.
     */
    private static void tap(RecyclerView list, int position) {
        ScreenTests.idle();
        list.getChildAt(position).performClick();
    }

    @Test
    public void listsTagsSearchesThemAndOpensOneForEditing() {
        TagActivity screen = start(TagActivity.class, null);
        // Waits until the six seeded types have loaded into the adapter.
        ScreenTests.await(() -> screen.adapter.getItemCount() == 6);

        screen.inflateBinding().et.setText("阅");

        // Checked with no wait, so the filter must apply as soon as the text changes.
        assertEquals(1, screen.adapter.getItemCount());
        tap(screen.inflateBinding().rv, 0);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(TagEditActivity.class.getName(), next.getComponent().getClassName());
        // The chosen tag is handed to the edit screen as the "bean" parcelable extra.
        assertEquals("阅读", ((FocusTypeBean) next.getParcelableExtra("bean")).getName());
    }

    @Test
    public void addsATagWithItsIcon() throws Exception {
        TagAddActivity screen = start(TagAddActivity.class, null);
        screen.inflateBinding().et.setText("画画");
        // Picks the second icon group (child 1), then below its third icon (child 2); the saved
        // tag must carry icon 8.
        RecyclerView group = (RecyclerView) ((RecyclerView) screen.findViewById(R.id.rv)).getChildAt(1).findViewById(R.id.rv);
        ScreenTests.idle();
        group.getChildAt(2).findViewById(R.id.iv).performClick();

        screen.findViewById(R.id.iv_add).performClick();

        // Clicking iv_add saves the tag, and the screen finishes once the save is done; event 1003
        // must then be posted.
        ScreenTests.await(screen::isFinishing);
        FocusTypeBean tag = stored("画画");
        assertEquals(8, tag.getIcon());
        ScreenTests.await(() -> events.codes.contains(1003));
    }

    @Test
    public void editsAndDeletesTheChosenTag() throws Exception {
        // Makes the tag being renamed the chosen focus type; deleting it later must reset the
        // stored "focusType".
        FocusUtils.INSTANCE.getFocusType().post(stored("运动"));
        TagEditActivity screen = start(TagEditActivity.class, new Intent().putExtra("bean", stored("运动")));
        screen.inflateBinding().et.setText("跑步");
        screen.findViewById(R.id.iv_add).performClick();
        ScreenTests.await(screen::isFinishing);
        // Renaming changes the stored row: the old name is gone and the new one is present.
        assertNull(stored("运动"));
        assertNotNull(stored("跑步"));
        ScreenTests.await(() -> events.codes.contains(1004));

        TagEditActivity again = start(TagEditActivity.class, new Intent().putExtra("bean", stored("跑步")));
        again.findViewById(R.id.tv_delete).performClick();
        ScreenTests.idle();
        TagDeleteDialog dialog = (TagDeleteDialog) again.getSupportFragmentManager().getFragments().get(0);
        dialog.getBinding().tv1.performClick();

        ScreenTests.awaitOffMain(again::isFinishing);
        assertNull(stored("跑步"));
        ScreenTests.await(() -> events.codes.contains(1005));
        // After the chosen tag is deleted, "focusType" holds an empty string rather than being
        // absent, since the default here is null.
        assertEquals("", SharedPreferencesUtils.getSharedPreferences().getString("focusType", null));
    }

    @Test
    public void refusesATagNameThatIsTaken() throws Exception {
        TagAddActivity add = start(TagAddActivity.class, null);
        add.inflateBinding().et.setText("学习");
        add.findViewById(R.id.iv_add).performClick();
        // A taken name only shows the toast; the add screen stays open.
        ScreenTests.await(() -> "该标签名称已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());

        // Resets the toasts so the next wait sees the edit screen's toast, not the add screen's.
        ShadowToast.reset();
        TagEditActivity edit = start(TagEditActivity.class, new Intent().putExtra("bean", stored("阅读")));
        edit.inflateBinding().et.setText("工作");
        edit.findViewById(R.id.iv_add).performClick();
        ScreenTests.await(() -> "该标签名称已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
        assertNotNull(stored("阅读"));
        // Neither refusal posted any event.
        assertTrue(events.codes.isEmpty());
    }

    @Test
    public void deletingAnotherTagKeepsTheChosenOne() throws Exception {
        // The chosen type is a different tag from the one deleted, so the stored choice must still
        // name it afterwards.
        FocusUtils.INSTANCE.getFocusType().post(stored("学习"));
        TagEditActivity screen = start(TagEditActivity.class, new Intent().putExtra("bean", stored("冥想")));
        screen.findViewById(R.id.tv_delete).performClick();
        ScreenTests.idle();
        DialogTagDeleteBinding binding = ((TagDeleteDialog) screen.getSupportFragmentManager().getFragments().get(0)).getBinding();
        binding.tv1.performClick();

        ScreenTests.awaitOffMain(screen::isFinishing);
        assertNull(stored("冥想"));
        assertTrue(SharedPreferencesUtils.getSharedPreferences().getString("focusType", "").contains("学习"));
    }

    @Test
    public void theDefaultTagIsGreyAndOpensNothing() {
        TagActivity screen = start(TagActivity.class, null);
        ScreenTests.await(() -> screen.adapter.getItemCount() == 6);
        // Filters the list down to the default tag's single row.
        screen.inflateBinding().et.setText("默");

        tap(screen.inflateBinding().rv, 0);

        assertNull(shadowOf(screen).getNextStartedActivity());
        TextView name = screen.inflateBinding().rv.getChildAt(0).findViewById(R.id.tv);
        // The default tag's name is drawn in grey and must carry exactly one ForegroundColorSpan.
        assertEquals(screen.getColor(R.color._CED2D6), name.getCurrentTextColor());
        Spanned text = (Spanned) name.getText();
        assertEquals(1, text.getSpans(0, text.length(), ForegroundColorSpan.class).length);
    }
}
