/*
 * Drives the My tab inside a real MainActivity under Robolectric, against a test database seeded
 * in setUp with the medal list and one medal already gained. The coin count and the ring and
 * vibrate flags are set before the activity is built, so the fragment reads them as it first
 * shows. The test then waits on the main looper for the medal count and list, and flips the
 * vibrate switch. It gains a second medal, posts event 1002 to refresh the count, and last checks
 * which activity each of three taps starts.
 */
package app.fragment;

import static com.bravivan.miaowu.app.room.TestDatabase.io;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.binding.FragmentMyBinding;
import app.focus.config.MedalLoader;
import app.user.UserStore;

import com.bravivan.miaowu.app.focus.FocusUtils;
import com.bravivan.miaowu.app.room.AppDatabase;
import com.bravivan.miaowu.app.room.TestDatabase;
import com.bravivan.miaowu.mvvm.model.bean.MedalBean;
import com.bravivan.miaowu.mvvm.view.activity.AboutActivity;
import com.bravivan.miaowu.mvvm.view.activity.MainActivity;
import com.bravivan.miaowu.mvvm.view.activity.MedalActivity;
import com.bravivan.miaowu.mvvm.view.activity.ShowActivity;
import com.melvitix.tools.event.BaseEvent;

import java.time.Duration;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The My tab: coins, medals and count, ring and vibrate, and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {
    private AppDatabase db;

    @Before
    public void setUp() throws Exception {
        // The database must be open before the io block below, which inserts through its dao.
        db = TestDatabase.open();
        io(() -> {
            // Fresh beans from the loader: the catalogue's own beans are shared by every test.
            List<MedalBean> medals = (List<MedalBean>) MedalLoader.INSTANCE.invoke();
            // Marks exactly one medal as gained, so the tab's medal count starts at "1".
            medals.get(3).setGained(1);
            db.medalDao().insert(medals.toArray(new MedalBean[0]));
            return null;
        });
    }

    @After
    public void tearDown() {
        // Runs any work still queued on the main looper while the database is open, before it is
        // closed.
        shadowOf(Looper.getMainLooper()).idle();
        db.close();
    }

    /**
     * Polls up to 200 times with a 20 ms sleep, about four seconds in all, idling the main looper
     * each round so results posted back from IO threads reach the views. The final assertTrue
     * fails the test if the condition never held.
     */
    private static void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.call());
    }

    @Test
    public void myTabShowsCoinsMedalsAndSettingsAndOpensItsScreens() throws Exception {
        // These three values are set before MainActivity is built, so the fragment shows them on
        // first display.
        UserStore.setCoin(42);
        FocusUtils.INSTANCE.setRing(true);
        FocusUtils.INSTANCE.setVibrate(false);
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Drains any activity started during launch, so the checks at the end see only the ones
        // the taps start.
        shadowOf(host).getNextStartedActivity();
        // Tapping the third entry of the host's rv brings up the My tab.
        host.inflateBinding().rv.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MyFragment fragment = null;
        // Keeps the last visible MyFragment. If none is visible, fragment stays null and the next
        // line throws.
        for (Fragment shown : host.getSupportFragmentManager().getFragments()) {
            if (shown instanceof MyFragment && shown.isVisible()) fragment = (MyFragment) shown;
        }
        FragmentMyBinding binding = fragment.getBinding();
        // Waits for both the medal count and the adapter, since both are filled from database
        // queries off the main thread.
        waitFor(() -> "1".contentEquals(binding.tvMedalCount.getText()) && binding.rvMedal.getAdapter().getItemCount() == 15);
        assertEquals("42", binding.tvCoin.getText().toString());
        assertTrue(binding.svSetting1.checked);
        assertFalse(binding.svSetting2.checked);

        binding.svSetting2.performClick();
        // Advances the main looper clock by 300 ms so that delayed work from the click runs,
        // turning vibrate from false to true.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(FocusUtils.INSTANCE.getVibrate());

        // Gains the first medal of group 2 straight in the database; the tab does not see it until
        // the event below.
        io(() -> {
            MedalBean medal = db.medalDao().getByGroup(2).get(0);
            medal.setGained(1);
            db.medalDao().update(medal);
            return null;
        });
        EventBus.getDefault().post(new BaseEvent<>(1002));
        waitFor(() -> "2".contentEquals(binding.tvMedalCount.getText()));

        binding.clMedal.performClick();
        // Each tap must start exactly its own screen, as getNextStartedActivity takes the started
        // intents one at a time.
        assertEquals(MedalActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        binding.vShowClick0.performClick();
        assertEquals(ShowActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        binding.vOtherClick1.performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
