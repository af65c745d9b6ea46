/*
 * Robolectric tests of screens, pages and dialogs built on several base classes, each defined here
 * as a small nested subclass. One test adds a page to a set-up screen, posts a single event on the
 * default EventBus, and checks that both received its code and that both leave the bus on destroy.
 * Another installs a hook through ActivityUtils.INSTANCE, creates screens with and without a saved
 * Bundle, and checks whether setup ran. The last shows each kind and checks that chosen views of
 * its layout are in a shown window. The hook is shared state, so it is cleared after every test.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.binding.DialogTagDeleteBinding;
import app.binding.FocusTimeBinding;
import app.binding.FragmentStatisticBinding;
import app.share.dialog.BaseBindingDialog;

import com.bravivan.miaowu.R;
import com.bravivan.miaowu.databinding.DialogLauncherBinding;
import com.melvitix.tools.event.BaseEvent;
import com.melvitix.tools.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Screens built on the base classes: their layouts, the event bus and the restore hook. */
@RunWith(RobolectricTestRunner.class)
public class BaseScreensTest {

    /** A screen on app.ui.BaseActivity showing the focus result page. */
    public static class ResultScreen extends BaseActivity<FocusTimeBinding> {
        /**
         * Kotlin's Lazy hands back one binding for every getValue, so inflateBinding returns the
         * same inflated page whether the base class or a test calls it. The layout is inflated
         * with no parent and bound to its root.
         */
        final Lazy<FocusTimeBinding> binding = viewBindingLazy(
                inflater -> FocusTimeBinding.bind(inflater.inflate(R.layout.layout_focus_page, null, false)));
        /**
         * Codes of the events delivered to onEvent, in arrival order. Tests compare it with a
         * one-element list, so a duplicate delivery fails them.
         */
        final List<Integer> codes = new ArrayList<>();
        /**
         * Set only by initViews, so it shows whether the base class went on to set the screen up;
         * the restore test reads it.
         */
        boolean viewsSetUp;

        @Override public FocusTimeBinding inflateBinding() { return binding.getValue(); }
        @Override public void initViews() { viewsSetUp = true; }
        @Override public void initData() { }
        @Override public void onClick(View v) { }
        @Override public void onEvent(BaseEvent<Object> event) { codes.add(event.code); }
    }

    /** A page on app.ui.BaseBindingFragment showing the statistics tab. */
    public static class StatisticPage extends BaseBindingFragment<FragmentStatisticBinding> {
        /**
         * Inflated once, on the first getValue, so getBinding keeps returning the view tree the
         * fragment shows.
         */
        final Lazy<FragmentStatisticBinding> binding = lazyBinding(FragmentStatisticBinding::inflate);
        final List<Integer> codes = new ArrayList<>();

        @Override public FragmentStatisticBinding getBinding() { return binding.getValue(); }
        @Override public void setupViews() { }
        @Override public void loadData() { }
        @Override public void onClick(View v) { }
        @Override public void onEvent(BaseEvent<Object> event) { codes.add(event.code); }
    }

    /** A screen on app.ui.BaseActivity2, which sets its own content. */
    public static class AboutScreen extends BaseActivity2 {
        /**
         * There is no binding here: the layout is set in initViews, so its views are found from
         * the window's decor view.
         */
        @Override public void initViews() { setContentView(R.layout.activity_about); }
    }

    /** A sheet on app.share.dialog.BaseBindingDialog. */
    public static class DeleteSheet extends BaseBindingDialog<DialogTagDeleteBinding> {
        /**
         * The dialog is given the inflate function rather than a binding; the test reads the
         * result back through getBinding after showing it.
         */
        @Override public Function1<LayoutInflater, DialogTagDeleteBinding> bindingInflater() { return DialogTagDeleteBinding::inflate; }
        @Override public void initViews() { }
        @Override public void initData() { }
        @Override public void onClick(View v) { }
    }

    /** A screen, a page and a dialog on the com.melvitix.tools.base classes. */
    public static class ToolsScreen extends com.melvitix.tools.base.BaseActivity<FocusTimeBinding> {
        /**
         * Same single-inflation pattern as ResultScreen, on the tools base activity, whose lazy
         * helper is lazyInflate and whose accessor is getBinding.
         */
        final Lazy<FocusTimeBinding> binding = lazyInflate(
                inflater -> FocusTimeBinding.bind(inflater.inflate(R.layout.layout_focus_page, null, false)));

        @Override public FocusTimeBinding getBinding() { return binding.getValue(); }
        @Override public void init() { }
        @Override public void onClick(View v) { }
    }

    public static class ToolsPage extends com.melvitix.tools.base.BaseFragment<FragmentStatisticBinding> {
        final Lazy<FragmentStatisticBinding> binding = lazyInflate(FragmentStatisticBinding::inflate);

        @Override public FragmentStatisticBinding getBinding() { return binding.getValue(); }
        @Override public void initViews() { }
        @Override public void onClick(View v) { }
    }

    public static class ToolsDialog extends com.melvitix.tools.base.BaseDialogFragment<DialogTagDeleteBinding> {
        @Override public Function1<LayoutInflater, DialogTagDeleteBinding> getInflater() { return DialogTagDeleteBinding::inflate; }
        @Override public void initViews() { }
        @Override public void initData() { }
        @Override public void onClick(View v) { }
    }

    @After
    public void tearDown() {
        // ActivityUtils.INSTANCE is one shared object, so a hook left by the restore test would
        // otherwise run for the activities of later tests.
        ActivityUtils.INSTANCE.setOnCreate(null);
    }

    /**
     * View.isShown is true only when the view and every ancestor are visible and the chain reaches
     * a window root. So this proves each id is on screen, not merely inflated, and the resource
     * name labels any failure.
     */
    private static void assertShown(View root, int... ids) {
        for (int id : ids) {
            View view = root.findViewById(id);
            assertNotNull(root.getResources().getResourceName(id), view);
            assertTrue(root.getResources().getResourceName(id), view.isShown());
        }
    }

    /**
     * Runs the tasks queued on the main looper. Dialog fragments are shown through a posted
     * transaction, so their dialog exists only after this.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eventPostedWithCodeReachesSubscribedScreens() {
        // setup drives create, start and resume, so the base class has done its bus registration
        // before the post.
        ActivityController<ResultScreen> controller = Robolectric.buildActivity(ResultScreen.class).setup();
        ResultScreen screen = controller.get();
        StatisticPage page = new StatisticPage();
        // commitNow attaches the page before the post; a plain commit would leave it unattached
        // and not yet subscribed.
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        EventBus.getDefault().post(new BaseEvent<>(1003, "阅读"));

        // Both lists are checked right after post returns, so delivery has to complete inside
        // post.
        assertEquals(List.of(1003), screen.codes);
        assertEquals(List.of(1003), page.codes);
        // Destroying the host screen also destroys the page, so both must have left the bus.
        controller.destroy();
        assertFalse(EventBus.getDefault().isRegistered(screen));
        assertFalse(EventBus.getDefault().isRegistered(page));
    }

    @Test
    public void restoredScreenRunsTheRedirectHook() {
        List<FragmentActivity> redirected = new ArrayList<>();
        // The hook gets the activity and its saved state; returning true claims the start-up.
        ActivityUtils.INSTANCE.setOnCreate((activity, state) -> {
            redirected.add(activity);
            return true;
        });

        // A launch with no saved state leaves the hook uncalled, and the screen sets itself up as
        // usual.
        ResultScreen fresh = Robolectric.buildActivity(ResultScreen.class).setup().get();
        assertTrue(redirected.isEmpty());
        assertTrue(fresh.viewsSetUp);

        // Passing a Bundle to create is how a restore is made here. The hook then runs once, with
        // this very activity.
        ResultScreen restored = Robolectric.buildActivity(ResultScreen.class).create(new Bundle()).get();
        assertEquals(1, redirected.size());
        assertSame(restored, redirected.get(0));
        // The hook took over: the screen sets nothing up and does not join the bus.
        assertFalse(restored.viewsSetUp);
        assertFalse(EventBus.getDefault().isRegistered(restored));

        // A hook that returns false declines, so setup proceeds even for a restored screen.
        ActivityUtils.INSTANCE.setOnCreate((activity, state) -> false);
        ResultScreen kept = Robolectric.buildActivity(ResultScreen.class).create(new Bundle()).get();
        assertTrue(kept.viewsSetUp);
    }

    @Test
    public void screensOnEachBaseClassShowTheirLayouts() {
        ResultScreen screen = Robolectric.buildActivity(ResultScreen.class).setup().get();
        // The Lazy returns the binding the screen displays, so its root is inside the window.
        assertShown(screen.inflateBinding().getRoot(), R.id.tv_time, R.id.tv_today_time, R.id.iv_coin);

        AboutScreen about = Robolectric.buildActivity(AboutScreen.class).setup().get();
        assertShown(about.getWindow().getDecorView(), R.id.tb, R.id.riv, R.id.tv_name);

        StatisticPage page = new StatisticPage();
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertShown(page.requireView(), R.id.tl, R.id.vp, R.id.iv_share);

        // The launcher's agreement dialog, on BaseDialogFragment.
        ViewBindingFragment<DialogLauncherBinding> agreement = new ViewBindingFragment<>();
        // Shown through the fragment manager, then idle() lets the posted transaction create the
        // dialog before it is checked.
        agreement.showSafely(screen.getSupportFragmentManager());
        idle();
        assertTrue(agreement.requireDialog().isShowing());
        assertShown(agreement.getBinding().getRoot(), R.id.tv_title, R.id.tv_body, R.id.tv_left, R.id.tv_right);

        DeleteSheet sheet = new DeleteSheet();
        sheet.showSafely(screen.getSupportFragmentManager());
        idle();
        // The sheet's binding root sits directly in the body of dialogView, so its views are
        // searched from dialogView.
        assertSame(sheet.dialogView.getBody(), sheet.getBinding().getRoot().getParent());
        assertShown(sheet.dialogView, R.id.tv_title, R.id.tv_0, R.id.tv_1);

        ToolsScreen tools = Robolectric.buildActivity(ToolsScreen.class).setup().get();
        assertShown(tools.getWindow().getDecorView(), R.id.tv_time, R.id.tv_focus_type);
        ToolsPage toolsPage = new ToolsPage();
        tools.getSupportFragmentManager().beginTransaction().add(android.R.id.content, toolsPage).commitNow();
        assertShown(toolsPage.requireView(), R.id.tl, R.id.vp);
        ToolsDialog toolsDialog = new ToolsDialog();
        // The tools dialog is shown with showDialog instead of showSafely, and it needs idling in
        // the same way.
        toolsDialog.showDialog(tools.getSupportFragmentManager());
        idle();
        assertTrue(toolsDialog.requireDialog().isShowing());
        assertShown(toolsDialog.getBinding().getRoot(), R.id.tv_title, R.id.tv_0, R.id.tv_1);
    }
}
