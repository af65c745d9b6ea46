/*
 * Opens a fresh database through TestDatabase.open before each test and closes it afterwards. Each
 * test runs its DAO calls and assertions in one TestDatabase.io block: insert rows, change some,
 * and read them back through the query methods. The medal, show and white-noise tables are seeded
 * from the config lists, so the expected counts follow those lists.
 */
package com.bravivan.miaowu.app.room;

import static com.bravivan.miaowu.app.room.TestDatabase.io;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.dao.FocusTypeDao;
import app.dao.MedalDao;
import app.dao.ShowDao;
import app.dao.WhiteNoiseDao;
import app.focus.config.MedalConfig;
import app.focus.config.ShowConfig;
import app.focus.config.WhiteNoiseConfig;

import com.bravivan.miaowu.mvvm.model.bean.FocusBean;
import com.bravivan.miaowu.mvvm.model.bean.FocusTime;
import com.bravivan.miaowu.mvvm.model.bean.FocusTimeBean;
import com.bravivan.miaowu.mvvm.model.bean.FocusTimeDaoMapByBarAndMonth;
import com.bravivan.miaowu.mvvm.model.bean.FocusTimeDaoMapByPie;
import com.bravivan.miaowu.mvvm.model.bean.FocusTypeBean;
import com.bravivan.miaowu.mvvm.model.bean.MedalBean;
import com.bravivan.miaowu.mvvm.model.bean.ShowBean;
import com.bravivan.miaowu.mvvm.model.bean.ShowDaoMap;
import com.bravivan.miaowu.mvvm.model.bean.WhiteNoiseBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Each DAO's rows round-trip through AppDatabase_Impl opened as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    private AppDatabase db;

    @Before
    public void setUp() {
        db = TestDatabase.open();
    }

    @After
    public void tearDown() {
        db.close();
    }

    @Test
    public void tagsAreAddedFoundRenamedAndDeleted() throws Exception {
        io(() -> {
            FocusTypeDao dao = db.focusTypeDao();
            // Ids are left null and taken from the stored rows afterwards.
            dao.insert(new FocusTypeBean(null, null, "u1", "阅读", 2), new FocusTypeBean(null, null, "u2", "写作", 3));
            FocusTypeBean reading = dao.getByName("阅读");
            assertEquals(2, reading.getIcon());
            assertEquals(2, dao.getAll().size());

            reading.setName("读书");
            // After the rename, a lookup by the old name finds nothing, so getByName matches only
            // the current name.
            dao.update(reading);
            assertEquals("读书", dao.getById(reading.getId()).getName());
            assertNull(dao.getByName("阅读"));

            dao.delete(reading);
            // Deleting the loaded row removes it by id, and the other tag remains.
            assertNull(dao.getById(reading.getId()));
            assertEquals(1, dao.getAll().size());
            return null;
        });
    }

    @Test
    public void medalsAreGainedWornAndSorted() throws Exception {
        io(() -> {
            MedalDao dao = db.medalDao();
            // The seed list holds 15 medals, 5 of them in group 0, as asserted below.
            List<MedalBean> medals = (List<MedalBean>) MedalConfig.medals.getValue();
            dao.insert(medals.toArray(new MedalBean[0]));
            // The first medal of group 1 is gained at time 100 before the list is seeded again.
            MedalBean first = dao.getByGroup(1).get(0);
            first.setGained(1);
            first.setGainTime(100L);
            dao.update(first);
            // Seeding again keeps the stored rows (INSERT OR IGNORE).
            dao.insert(medals.toArray(new MedalBean[0]));
            // A group 2 medal, gained earlier at time 50 and also worn.
            MedalBean worn = dao.getByGroup(2).get(0);
            worn.setGained(1);
            worn.setGainTime(50L);
            worn.setWore(1);
            dao.update(worn);

            assertEquals(15, dao.getAll().size());
            assertEquals(5, dao.getByGroup(0).size());
            // Two are gained, so the re-seeding did not reset the first medal.
            assertEquals(2, dao.countGained());
            assertEquals(worn.getId(), dao.getWorn().getId());
            List<MedalBean> sorted = dao.getSorted();
            // The worn medal sorts first even though its gain time of 50 is earlier than 100. The
            // other gained medal comes next, then the ungained ones.
            assertEquals(worn.getId(), sorted.get(0).getId());
            assertEquals(first.getId(), sorted.get(1).getId());
            assertEquals(0, sorted.get(2).getGained());
            return null;
        });
    }

    @Test
    public void showsComeBackByTypeAndKeepTheirExtra() throws Exception {
        io(() -> {
            ShowDao dao = db.showDao();
            List<ShowBean> shows = (List<ShowBean>) ShowConfig.shows.getValue();
            dao.insertAll(shows.toArray(new ShowBean[0]));
            int total = 0;
            // Types 0 to 3 together return as many shows as were seeded. Each show comes under its
            // own group and has an empty fragment list.
            for (int type = 0; type < 4; type++) {
                for (ShowDaoMap map : dao.getByType(type)) {
                    assertEquals(type, map.getShow().getGroup());
                    assertEquals(Collections.emptyList(), map.getFragments());
                    total++;
                }
            }
            assertEquals(shows.size(), total);

            List<ShowDaoMap> hats = dao.getByType(0);
            // The last show of type 0 has id 0-0, and its extra map comes back with hideEars set
            // to false.
            ShowBean hat = hats.get(hats.size() - 1).getShow();
            assertEquals("0-0", hat.getId());
            assertEquals(Boolean.FALSE, hat.getExtra().get("hideEars"));
            hat.setGained(1);
            hat.setWore(1);
            dao.update(hat);
            // Read back at the same position, the update has kept both flags.
            ShowBean stored = dao.getByType(0).get(hats.size() - 1).getShow();
            assertEquals(1, stored.getGained());
            assertEquals(1, stored.getWore());
            return null;
        });
    }

    @Test
    public void whiteNoiseIsGainedAndWorn() throws Exception {
        io(() -> {
            WhiteNoiseDao dao = db.whiteNoiseDao();
            List<WhiteNoiseBean> noises = (List<WhiteNoiseBean>) WhiteNoiseConfig.noises.getValue();
            dao.insert(noises.toArray(new WhiteNoiseBean[0]));
            // Every seeded noise is stored, and the one with id 0 starts worn.
            assertEquals(noises.size(), dao.getAll().size());
            assertEquals(Long.valueOf(0), dao.findWorn().getId());

            WhiteNoiseBean before = dao.findWorn();
            WhiteNoiseBean next = dao.getAll().get(2);
            // Wearing moves by clearing the old flag and setting the new one, and both rows are
            // saved, so findWorn then returns the new row.
            before.setWore(0);
            next.setGained(1);
            next.setWore(1);
            dao.update(before);
            dao.update(next);
            assertEquals(next.getId(), dao.findWorn().getId());
            assertEquals(1, dao.getAll().get(2).getGained());
            return null;
        });
    }

    @Test
    public void statisticsSumTheRowsInTheRange() throws Exception {
        io(() -> {
            db.focusTypeDao().insert(new FocusTypeBean(4L, null, "u4", "运动", 4));
            // Session 1 uses tag 4; session 2 uses tag 9, which has no tag row.
            db.focusDao().insert(new FocusBean(null, null, "u", new ArrayList<FocusTime>(), 1000L, 2000L, 1000L, 4L, 1, 0));
            db.focusDao().insert(new FocusBean(null, null, "u", new ArrayList<FocusTime>(), 5000L, 6000L, 1000L, 9L, 0, 0));
            // Session 1 is split 600 + 400 ms across hours 10 and 11; session 2 is a single 1000
            // ms row in the following month.
            db.focusTimeDao().insertAll(
                    new FocusTimeBean(null, 1L, 1000L, 1600L, 600L, 4L, 1, 0, 2024, 3, 5, 10),
                    new FocusTimeBean(null, 1L, 1600L, 2000L, 400L, 4L, 1, 0, 2024, 3, 5, 11),
                    new FocusTimeBean(null, 2L, 5000L, 6000L, 1000L, 9L, 0, 0, 2024, 4, 1, 8));

            // Only the first session lies within 0 to 3000.
            assertEquals(1, db.focusDao().count(0L, 3000L));
            // 600 + 400 = 1000 for the first session; the wider range adds the second session's
            // 1000.
            assertEquals(1000L, db.focusTimeDao().duration(0L, 3000L));
            assertEquals(2000L, db.focusTimeDao().duration(0L, 6000L));
            // queryFocusMap takes no range and counts both sessions.
            assertEquals(2, db.focusDao().queryFocusMap().getCount());

            Map<Long, FocusTimeDaoMapByPie> pie = new HashMap<>();
            // Slices are keyed by tag id, so the checks do not depend on row order.
            for (FocusTimeDaoMapByPie slice : db.focusTimeDao().mapByPie(0L, 6000L)) {
                pie.put(slice.getFocusType(), slice);
            }
            assertEquals(2, pie.size());
            assertEquals(1000L, pie.get(4L).getDuration());
            assertEquals("运动", pie.get(4L).getBean().getName());
            // Tag 9 no longer exists.
            assertNull(pie.get(9L).getBean());

            List<FocusTimeDaoMapByBarAndMonth> months = db.focusTimeDao().queryByMonth(0L, 6000L);
            // One row per month in ascending order, each summing 1000 ms.
            assertEquals(new FocusTimeDaoMapByBarAndMonth(2024, 3, 1000L), months.get(0));
            assertEquals(new FocusTimeDaoMapByBarAndMonth(2024, 4, 1000L), months.get(1));
            return null;
        });
    }
}
