/*
 * Tests the wardrobe screen: before each test the test database is seeded with the configured
 * shows, the user's saved show map is emptied and the toast helper is set up so toast text can be
 * read back. tapFirstHat sets the user's coins, starts the screen and taps a hat through tapHat,
 * which reaches each hat list through the ViewPager2's inner RecyclerView. The tests then check
 * coins, the stored gained flag, toasts and the hat on the cat views. tearDown destroys the screen
 * unless a test already did, runs the main looper and closes the database.
 */
package com.bravivan.miaowu.mvvm.view.activity;

import static com.bravivan.miaowu.app.room.TestDatabase.io;
import static com.bravivan.miaowu.mvvm.view.activity.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.focus.config.ShowConfig;
import app.fragment.FocusFragment;
import app.user.UserStore;

import com.bravivan.miaowu.R;
import com.bravivan.miaowu.app.room.AppDatabase;
import com.bravivan.miaowu.app.room.TestDatabase;
import com.bravivan.miaowu.mvvm.model.bean.ShowBean;
import com.bravivan.miaowu.mvvm.view.widget.spine.cat.CatSpineView;
import com.melvitix.tools.utils.ToastUtils;

import java.time.Duration;
import java.util.HashMap;

import spine.SpineView2;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The wardrobe: dress the cat and unlock what it wears with coins. */
@RunWith(RobolectricTestRunner.class)
public class ShowActivityTest {
    /**
     * Opened in setUp and closed in tearDown after the screen's pending work has run.
     */
    private AppDatabase db;
    /**
     * Set by tapFirstHat; tearDown reads activity, so each test has to start the screen through
     * tapFirstHat.
     */
    private ActivityController<ShowActivity> controller;
    private ShowActivity activity;

    @Before
    public void setUp() throws Exception {
        db = TestDatabase.open();
        ToastUtils.INSTANCE.init(RuntimeEnvironment.getApplication());
        io(() -> {
            // Every configured show is inserted, so the screen's pages read them from this
            // database.
            db.showDao().insertAll(((List<ShowBean>) ShowConfig.shows.getValue()).toArray(new ShowBean[0]));
            return null;
        });
        UserStore.INSTANCE.setShowMap(new HashMap<>(), true);
    }

    @After
    public void tearDown() {
        // One test destroys the screen itself; destroying again here only happens when it is still
        // alive.
        if (!activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
        // Lets work posted while the screen is torn down run before the database closes.
        shadowOf(Looper.getMainLooper()).idle();
        db.close();
    }

    /** Starts the wardrobe with the given coins and taps the first hat (the list comes by id, "0-9" first: 350 coins). */
    private void tapFirstHat(int coins) throws Exception {
        UserStore.setCoin(coins);
        controller = Robolectric.buildActivity(ShowActivity.class).setup();
        activity = controller.get();
        // A ViewPager2's first child is its inner RecyclerView, whose rows are the wardrobe pages.
        RecyclerView pages = (RecyclerView) ((ViewPager2) activity.findViewById(R.id.vp)).getChildAt(0);
        // Page 0 is bound asynchronously; polling until its holder exists keeps tapHat from
        // reading null.
        waitFor(() -> pages.findViewHolderForAdapterPosition(0) != null);
        tapHat(pages, 0);
    }

    private static void tapHat(RecyclerView pages, int position) throws Exception {
        // Each page row holds its own hat list under R.id.rv; it may bind after the page, hence
        // the second wait.
        RecyclerView hats = pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv);
        waitFor(() -> hats.findViewHolderForAdapterPosition(position) != null);
        hats.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void aLockedHatIsWornAndUnlockedWithCoins() throws Exception {
        // 400 coins cover the 350 the first hat costs.
        tapFirstHat(400);
        TextView save = activity.findViewById(R.id.textView2);
        // Tapping a locked hat wears it at once, before any save, and the save button offers to
        // unlock and save.
        assertEquals("解锁并保存", save.getText().toString());
        assertEquals("0-9", UserStore.INSTANCE.getUser().getShow().get(0).getId());

        save.performClick();
        waitFor(() -> "保存".contentEquals(save.getText()));
        // 400 minus the 350 cost leaves 50, shown in textView1 as well.
        assertEquals(50, UserStore.INSTANCE.getUser().getCoin());
        assertEquals("50", ((TextView) activity.findViewById(R.id.textView1)).getText().toString());
        // The saved hat's gained flag is now 1 in the database.
        assertEquals(1, io(() -> db.showDao().getByType(0).get(0)).getShow().getGained());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingDropsAHatWornAfterTheLastSave() throws Exception {
        tapFirstHat(400);
        TextView save = activity.findViewById(R.id.textView2);
        save.performClick();
        waitFor(() -> "保存".contentEquals(save.getText()));
        // Runs a second of looper time after the save before the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tapHat((RecyclerView) ((ViewPager2) activity.findViewById(R.id.vp)).getChildAt(0), 1);
        // The second hat is now worn, but not saved.
        assertNotEquals("0-9", UserStore.INSTANCE.getUser().getShow().get(0).getId());

        controller.pause().stop().destroy();
        // Leaving without saving puts back "0-9", the hat from the last save.
        assertEquals("0-9", UserStore.INSTANCE.getUser().getShow().get(0).getId());
    }

    @Test
    public void aReboundPageKeepsOneBottomSpace() throws Exception {
        tapFirstHat(0);
        RecyclerView pages = (RecyclerView) ((ViewPager2) activity.findViewById(R.id.vp)).getChildAt(0);
        // A payload rebind of page 0 binds the same hat list a second time.
        pages.getAdapter().notifyItemChanged(0, "again");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView hats = pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv);
        // Still one decoration after the rebind, so binding again adds no second bottom space.
        assertEquals(1, hats.getItemDecorationCount());
    }

    @Test
    public void theWornHatReachesTheCatHereAndOnTheFocusTab() throws Exception {
        tapFirstHat(400);
        activity.findViewById(R.id.textView2).performClick();
        // The save reaches the cat view on this screen first.
        waitFor(() -> "0-9".equals(hat(activity.getBinding().catSpineView)));

        // The focus tab's fragment sits in R.id.fl of MainActivity; its cat must show the same
        // saved hat.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FocusFragment focus = (FocusFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl);
        waitFor(() -> "0-9".equals(hat(focus.getBinding().sv)));
    }

    private static String hat(CatSpineView cat) {
        // Null when the cat has no spines yet or its first spine has no hat.
        ShowBean hat = cat.getSpines().isEmpty() ? null : ((SpineView2) cat.getSpines().get(0)).hatBean;
        return hat == null ? null : hat.getId();
    }

    @Test
    public void tooFewCoinsUnlockNothing() throws Exception {
        // 349 is one coin short of the 350 the hat costs.
        tapFirstHat(349);
        activity.findViewById(R.id.textView2).performClick();
        assertEquals("金币好像不太够呢", ShadowToast.getTextOfLatestToast());
        assertEquals(349, UserStore.INSTANCE.getUser().getCoin());
        // Neither the coins nor the stored gained flag changed.
        assertEquals(0, io(() -> db.showDao().getByType(0).get(0)).getShow().getGained());
    }
}
