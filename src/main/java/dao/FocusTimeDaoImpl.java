/*
 * Answers the statistics queries over the FocusTimeBean table: a total duration, a per-tag
 * breakdown, and per-hour, per-day and per-month sums. Each of these counts only rows whose
 * startTime falls within the given range. Each query method acquires a pooled statement and passes
 * it to the private query helper, which binds and runs it. The method then maps the rows, closes
 * the cursor and releases the statement in finally. insertAll writes a batch of rows in a single
 * transaction.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravivan.miaowu.mvvm.model.bean.FocusTimeBean;
import com.bravivan.miaowu.mvvm.model.bean.FocusTimeDaoMapByBarAndDay;
import com.bravivan.miaowu.mvvm.model.bean.FocusTimeDaoMapByBarAndHour;
import com.bravivan.miaowu.mvvm.model.bean.FocusTimeDaoMapByBarAndMonth;
import com.bravivan.miaowu.mvvm.model.bean.FocusTimeDaoMapByPie;
import com.bravivan.miaowu.mvvm.model.bean.FocusTypeBean;

import java.util.ArrayList;
import java.util.List;

import app.dao.FocusTimeDao;

/**
 * Query and write methods for FocusTimeBean rows. Every query binds the range as its two
 * parameters and reads the columns in the order its SELECT lists them.
 */
public final class FocusTimeDaoImpl implements FocusTimeDao {
    /**
     * The database that every insert and query here goes through.
     */
    public final RoomDatabase __db;

    /**
     * Holds the twelve-column INSERT statement and fills it from one FocusTimeBean.
     */
    public final EntityInsertionAdapter<FocusTimeBean> __insertionAdapterOfFocusTimeBean;

    public FocusTimeDaoImpl(final RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfFocusTimeBean = new EntityInsertionAdapter<FocusTimeBean>(db) {
            @Override
            public final String createQuery() {
                // year, month, day and hour are stored with each row so the bar queries can group
                // by them directly.
                return "INSERT OR ABORT INTO `FocusTimeBean` (`id`,`focusId`,`startTime`,`endTime`,`duration`,`focusType`,`result`,`timingType`,`year`,`month`,`day`,`hour`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(final SupportSQLiteStatement statement, final FocusTimeBean entity) {
                // A null id or focusId is bound as NULL. The remaining fields are numbers bound
                // without a check.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId());
                }
                if (entity.getFocusId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getFocusId());
                }
                statement.bindLong(3, entity.getStartTime());
                statement.bindLong(4, entity.getEndTime());
                statement.bindLong(5, entity.getDuration());
                statement.bindLong(6, entity.getFocusType());
                statement.bindLong(7, entity.getResult());
                statement.bindLong(8, entity.getTimingType());
                statement.bindLong(9, entity.getYear());
                statement.bindLong(10, entity.getMonth());
                statement.bindLong(11, entity.getDay());
                statement.bindLong(12, entity.getHour());
            }
        };
    }

    @Override
    public final void insertAll(final FocusTimeBean... times) {
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            // All rows go in under one transaction, so if any insert aborts, none is kept; an
            // empty array commits nothing.
            this.__insertionAdapterOfFocusTimeBean.insert(times);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Runs a query over [startTime, endTime]; the caller reads and closes the cursor.
     */
    private Cursor query(final RoomSQLiteQuery _statement, final long startTime, final long endTime) {
        // Binding is by position, so every statement passed here must have exactly two
        // placeholders, with the range start first.
        _statement.bindLong(1, startTime);
        _statement.bindLong(2, endTime);
        this.__db.assertNotMainThread();
        // Runs the statement as it stands; the cursor stays open for the caller.
        return DBUtil.query(this.__db, _statement, false);
    }

    @Override
    public final long duration(final long startTime, final long endTime) {
        // IFNULL turns the NULL sum of an empty range into 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT IFNULL(SUM(duration), 0) FROM FocusTimeBean WHERE startTime BETWEEN ? AND ?", 2);
        final Cursor _cursor = query(_statement, startTime, endTime);
        try {
            // The aggregate yields one row; the 0 fallback covers an empty cursor.
            return _cursor.moveToFirst() ? _cursor.getLong(0) : 0L;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final List<FocusTimeDaoMapByPie> mapByPie(final long startTime, final long endTime) {
        // LEFT JOIN keeps stretches whose tag has no FocusTypeBean row. GROUP BY gives one row per
        // tag; for example, rows of tag 3 lasting 600 and 900 give (3, 1500, ...).
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT t.focusType, SUM(t.duration), b.id, b.userId, b.uuid, b.name, b.icon FROM FocusTimeBean AS t LEFT JOIN FocusTypeBean AS b ON b.id = t.focusType WHERE t.startTime BETWEEN ? AND ? GROUP BY t.focusType", 2);
        final Cursor _cursor = query(_statement, startTime, endTime);
        try {
            // getCount is the number of groups, so the list is sized once.
            final List<FocusTimeDaoMapByPie> _result = new ArrayList<FocusTimeDaoMapByPie>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // No tag row joined: the tag was deleted after the session.
                final FocusTypeBean _tmpBean;
                // Column 2 is b.id; when it is NULL no tag row matched and the tag object is left
                // null.
                if (_cursor.isNull(2)) {
                    _tmpBean = null;
                } else {
                    // Columns 2 to 6 map to the tag's id, userId, uuid, name and icon. Only userId
                    // is checked for NULL before it is read.
                    _tmpBean = new FocusTypeBean(_cursor.getLong(2), _cursor.isNull(3) ? null : _cursor.getString(3), _cursor.getString(4), _cursor.getString(5), _cursor.getInt(6));
                }
                // Column 0 is the tag id and column 1 its summed duration.
                _result.add(new FocusTimeDaoMapByPie(_cursor.getLong(0), _cursor.getLong(1), _tmpBean));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final List<FocusTimeDaoMapByBarAndHour> queryByHour(final long startTime, final long endTime) {
        // There is one row per hour that had any focus, ordered by time; hours with no focus get
        // no entry.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT year, month, day, hour, SUM(duration) FROM FocusTimeBean WHERE startTime BETWEEN ? AND ? GROUP BY year, month, day, hour ORDER BY year, month, day, hour", 2);
        final Cursor _cursor = query(_statement, startTime, endTime);
        try {
            final List<FocusTimeDaoMapByBarAndHour> _result = new ArrayList<FocusTimeDaoMapByBarAndHour>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // The first four columns are year, month, day and hour; the summed duration is
                // column 4.
                _result.add(new FocusTimeDaoMapByBarAndHour(_cursor.getInt(0), _cursor.getInt(1), _cursor.getInt(2), _cursor.getInt(3), _cursor.getLong(4)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final List<FocusTimeDaoMapByBarAndDay> queryByDay(final long startTime, final long endTime) {
        // This is the same grouping as queryByHour, one level coarser: one row per day that had
        // focus, ordered by date.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT year, month, day, SUM(duration) FROM FocusTimeBean WHERE startTime BETWEEN ? AND ? GROUP BY year, month, day ORDER BY year, month, day", 2);
        final Cursor _cursor = query(_statement, startTime, endTime);
        try {
            final List<FocusTimeDaoMapByBarAndDay> _result = new ArrayList<FocusTimeDaoMapByBarAndDay>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // The first three columns are year, month and day; the summed duration is column
                // 3.
                _result.add(new FocusTimeDaoMapByBarAndDay(_cursor.getInt(0), _cursor.getInt(1), _cursor.getInt(2), _cursor.getLong(3)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final List<FocusTimeDaoMapByBarAndMonth> queryByMonth(final long startTime, final long endTime) {
        // There is one row per month that had focus, ordered by year and then month.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT year, month, SUM(duration) FROM FocusTimeBean WHERE startTime BETWEEN ? AND ? GROUP BY year, month ORDER BY year, month", 2);
        final Cursor _cursor = query(_statement, startTime, endTime);
        try {
            final List<FocusTimeDaoMapByBarAndMonth> _result = new ArrayList<FocusTimeDaoMapByBarAndMonth>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // The first two columns are year and month; the summed duration is column 2.
                _result.add(new FocusTimeDaoMapByBarAndMonth(_cursor.getInt(0), _cursor.getInt(1), _cursor.getLong(2)));
            }
            return _result;
        } finally {
            _cursor.close();
            // The statement goes back to Room's shared pool after the cursor is closed.
            _statement.release();
        }
    }
}
