/*
 * Checks the medal wall and a medal's details screen against a test database seeded before each
 * test with three gained medals, one of them worn. setUp inserts fresh loader beans and then
 * registers this test on the default EventBus, so onEvent records the code of each event posted
 * during the test; tearDown unregisters it and closes the database. Screen work finishes off the
 * main thread, so each check waits through Screens.waitFor, and the test's own reads and writes go
 * through TestDatabase.io.
 */
package com.bravivan.miaowu.mvvm.view.activity;

import static com.bravivan.miaowu.app.room.TestDatabase.io;
import static com.bravivan.miaowu.mvvm.view.activity.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.MainBinding;
import app.dao.MedalDao;
import app.focus.config.MedalLoader;
import app.share.dialog.MedalShareDialog;

import com.bravivan.miaowu.R;
import com.bravivan.miaowu.app.room.AppDatabase;
import com.bravivan.miaowu.app.room.TestDatabase;
import com.bravivan.miaowu.mvvm.model.bean.MedalBean;
import com.melvitix.tools.event.BaseEvent;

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

/** The medal wall and a medal's page, where it is worn. */
@RunWith(RobolectricTestRunner.class)
public class MedalScreensTest {
    /**
     * Opened anew in every setUp and closed in tearDown; each DAO the tests use comes from it.
     */
    private AppDatabase db;
    /**
     * Codes of the BaseEvents posted while this test is registered, in posting order; the wear
     * test looks for 1001 here.
     */
    private final List<Integer> events = new ArrayList<>();

    /**
     * Only receives events between the register call in setUp and the unregister call in tearDown.
     */
    @Subscribe
    public void onEvent(BaseEvent<Object> event) {
        events.add(event.code);
    }

    @Before
    public void setUp() throws Exception {
        db = TestDatabase.open();
        io(() -> {
            // Fresh beans from the loader: the catalogue's own beans are shared by every test.
            List<MedalBean> medals = (List<MedalBean>) MedalLoader.INSTANCE.invoke();
            // Indexes 0, 1 and 5 gained gives three gained medals, the "3" the wall's title waits
            // for below; index 1 is the single worn medal.
            medals.get(0).setGained(1);
            medals.get(1).setGained(1);
            medals.get(1).setWore(1);
            medals.get(5).setGained(1);
            db.medalDao().insert(medals.toArray(new MedalBean[0]));
            return null;
        });
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        db.close();
    }

    @Test
    public void wallShowsTheGroupsTheGainedCountAndTheWornMedal() throws Exception {
        // setup() takes the activity through create, start and resume before any check.
        MedalActivity activity = Robolectric.buildActivity(MedalActivity.class).setup().get();
        MainBinding binding = activity.inflateBinding();
        // Both texts are filled in from the database off the main thread, so the test polls until
        // the gained count and the worn medal have both arrived.
        waitFor(() -> "3".contentEquals(binding.titleView.getText()) && "猫钟 1 小时".contentEquals(binding.textTwo.getText()));
        assertEquals(3, binding.tabLayout.getTabCount());
        assertEquals("喵呜", binding.tabLayout.getTabAt(1).getText());
        assertEquals(View.VISIBLE, binding.group.getVisibility());
        assertEquals(View.GONE, binding.textThree.getVisibility());
        // The grid is measured and laid out at a fixed 1080 by 1920 so it binds rows; without a
        // layout, findViewHolderForAdapterPosition returns null.
        RecyclerView grid = activity.findViewById(R.id.rv);
        waitFor(() -> grid.getAdapter().getItemCount() == 5);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        View first = grid.findViewHolderForAdapterPosition(0).itemView;
        View locked = grid.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("猫钟 5 分钟", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        // A zero delta demands exactly 0.2, the alpha the grid gives this locked row.
        assertEquals(0.2f, locked.getAlpha(), 0f);

        // A medal not gained opens nothing; a gained one opens its page.
        locked.performClick();
        // Null means the click on the locked row started no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        first.performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(MedalDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("0-0", ((MedalBean) details.getParcelableExtra("bean")).getId());

        // A medal worn elsewhere (1001) is shown on the wall at once.
        io(() -> {
            // The worn flag is cleared straight in the database, so only the 1001 event below can
            // make the wall show the change.
            MedalBean worn = db.medalDao().getWorn();
            worn.setWore(0);
            db.medalDao().update(worn);
            return null;
        });
        EventBus.getDefault().post(new BaseEvent<>(1001));
        // With no medal worn any more, the wall hides the worn group and shows textThree instead.
        waitFor(() -> binding.textThree.getVisibility() == View.VISIBLE && binding.group.getVisibility() == View.GONE);
    }

    @Test
    public void wearingAMedalTakesOffTheOtherAndTellsTheWall() throws Exception {
        // The first medal of group 1, which the seed left unworn.
        MedalBean medal = io(() -> db.medalDao().getByGroup(1).get(0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MedalDetailsActivity.class).putExtra("bean", medal);
        MedalDetailsActivity activity = Robolectric.buildActivity(MedalDetailsActivity.class, intent).setup().get();
        TextView wear = activity.findViewById(R.id.tv_wear);
        assertEquals("佩戴", wear.getText().toString());

        wear.performClick();
        // The wear is written off the main thread; the label flips once it has been stored.
        waitFor(() -> "取消佩戴".contentEquals(wear.getText()));
        MedalDao dao = db.medalDao();
        // Wearing it makes "1-0" the worn medal, and the medal worn from the seed (group 0, index
        // 1) now has wore 0, so only one medal is worn at a time.
        assertEquals("1-0", io(dao::getWorn).getId());
        assertEquals(0, io(() -> dao.getByGroup(0).get(1)).getWore());
        // The details screen posts 1001, the same code the wall reloads on in the first test.
        assertTrue(events.contains(1001));

        // A second click takes it off again.
        wear.performClick();
        waitFor(() -> "佩戴".contentEquals(wear.getText()));
        // After the second click getWorn finds nothing, so no medal is worn.
        assertNull(io(dao::getWorn));

        activity.findViewById(R.id.tv_share).performClick();
        // Runs the main looper so the dialog fragment's commit takes effect before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        // The share dialog is expected to be the activity's only fragment, at index 0.
        MedalShareDialog share = (MedalShareDialog) activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals("喵呜 1 次", share.getBinding().tvTitle.getText().toString());
    }
}
