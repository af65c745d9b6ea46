/*
 * Stores and queries MedalBean rows in a Room database. Each of the five reads builds a pooled
 * SELECT, maps rows column by column into MedalBean objects, and closes the cursor and releases
 * the query in a finally block; insert and update each run one adapter inside a transaction. The
 * reads differ only in filter or ordering: by group number, worn flag equal to 1, a three-key
 * sort, a count of gained flags equal to 1, or no filter. Every method asserts it is off the main
 * thread before it touches the database.
 */
package app.dao;

import android.database.Cursor;

import com.bravivan.miaowu.mvvm.model.bean.MedalBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Holds one insert adapter and one update adapter, both built on the same database as the queries.
 */
public final class MedalDaoImpl implements MedalDao {
    /**
     * Uses INSERT OR IGNORE, so a medal that conflicts with an existing row is skipped silently.
     */
    public final MedalInsertAdapter __insertAdapterOfMedalBean;

    /**
     * Rewrites all twelve columns of the row whose stored id equals the bean's id.
     */
    public final MedalUpdateAdapter __updateAdapterOfMedalBean;
    /**
     * Shared handle for thread checks, transactions and every query.
     */
    public final RoomDatabase __db;

    /**
     * Builds both adapters on the database that also serves every query in this class.
     */
    public MedalDaoImpl(final RoomDatabase db) {
        this.__db = db;
        this.__insertAdapterOfMedalBean = new MedalInsertAdapter(db);
        new AtomicBoolean(false);
        this.__updateAdapterOfMedalBean = new MedalUpdateAdapter(db);
        new AtomicBoolean(false);
    }


    /**
     * Returns every medal whose group equals the argument, in cursor order; the list is empty when
     * none match.
     */
    @Override
    public final List<MedalBean> getByGroup(final int group) {
        // group is an SQL keyword, so the column name must stay in backquotes or the query will
        // not parse.
        final String sql = "SELECT * FROM MedalBean WHERE `group` = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        // The int group is widened to long for binding, so any int value matches exactly.
        _statement.bindLong(_argIndex, group);
        this.__db.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks any of
            // these twelve columns.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfHighlight = CursorUtil.getColumnIndexOrThrow(_cursor, "highlight");
            final int _cursorIndexOfGained = CursorUtil.getColumnIndexOrThrow(_cursor, "gained");
            final int _cursorIndexOfGainTime = CursorUtil.getColumnIndexOrThrow(_cursor, "gainTime");
            final int _cursorIndexOfWore = CursorUtil.getColumnIndexOrThrow(_cursor, "wore");
            final int _cursorIndexOfWearTime = CursorUtil.getColumnIndexOrThrow(_cursor, "wearTime");
            // Presized to the row count, so the list does not grow while it is filled.
            final List<MedalBean> _result = new ArrayList<MedalBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MedalBean _item;
                final String _tmpId;
                // The text columns keep SQL NULL as a Java null; group, index, gained and wore are
                // read as int, and gainTime and wearTime as long, without isNull checks.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final String _tmpUuid;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                final int _tmpGroup;
                _tmpGroup = _cursor.getInt(_cursorIndexOfGroup);
                final int _tmpIndex;
                _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpSubtitle;
                if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                    _tmpSubtitle = null;
                } else {
                    _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                }
                final String _tmpHighlight;
                if (_cursor.isNull(_cursorIndexOfHighlight)) {
                    _tmpHighlight = null;
                } else {
                    _tmpHighlight = _cursor.getString(_cursorIndexOfHighlight);
                }
                final int _tmpGained;
                _tmpGained = _cursor.getInt(_cursorIndexOfGained);
                final long _tmpGainTime;
                _tmpGainTime = _cursor.getLong(_cursorIndexOfGainTime);
                final int _tmpWore;
                _tmpWore = _cursor.getInt(_cursorIndexOfWore);
                final long _tmpWearTime;
                _tmpWearTime = _cursor.getLong(_cursorIndexOfWearTime);
                // The arguments must follow the MedalBean constructor order: id, userId, uuid,
                // group, index, title, subtitle, highlight, gained, gainTime, wore, wearTime.
                _item =
                        new MedalBean(_tmpId, _tmpUserId, _tmpUuid, _tmpGroup, _tmpIndex, _tmpTitle, _tmpSubtitle,
                                _tmpHighlight, _tmpGained, _tmpGainTime, _tmpWore, _tmpWearTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even if mapping throws, so the cursor is closed and the query returns to the
            // pool.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first medal whose wore equals 1, or null when none is worn; if several are worn,
     * only one is returned, and no ORDER BY fixes which.
     */
    @Override
    public final MedalBean getWorn() {
        final String sql = "SELECT * FROM MedalBean WHERE wore = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        // The flag value 1 is bound as an argument, so a wore value of 2 or any other non-one
        // value does not count as worn.
        _statement.bindLong(_argIndex, 1);
        this.__db.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfHighlight = CursorUtil.getColumnIndexOrThrow(_cursor, "highlight");
            final int _cursorIndexOfGained = CursorUtil.getColumnIndexOrThrow(_cursor, "gained");
            final int _cursorIndexOfGainTime = CursorUtil.getColumnIndexOrThrow(_cursor, "gainTime");
            final int _cursorIndexOfWore = CursorUtil.getColumnIndexOrThrow(_cursor, "wore");
            final int _cursorIndexOfWearTime = CursorUtil.getColumnIndexOrThrow(_cursor, "wearTime");
            final MedalBean _result;
            // moveToFirst is false on an empty result, which yields null rather than an exception.
            if (_cursor.moveToFirst()) {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final String _tmpUuid;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                final int _tmpGroup;
                _tmpGroup = _cursor.getInt(_cursorIndexOfGroup);
                final int _tmpIndex;
                _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpSubtitle;
                if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                    _tmpSubtitle = null;
                } else {
                    _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                }
                final String _tmpHighlight;
                if (_cursor.isNull(_cursorIndexOfHighlight)) {
                    _tmpHighlight = null;
                } else {
                    _tmpHighlight = _cursor.getString(_cursorIndexOfHighlight);
                }
                final int _tmpGained;
                _tmpGained = _cursor.getInt(_cursorIndexOfGained);
                final long _tmpGainTime;
                _tmpGainTime = _cursor.getLong(_cursorIndexOfGainTime);
                final int _tmpWore;
                _tmpWore = _cursor.getInt(_cursorIndexOfWore);
                final long _tmpWearTime;
                _tmpWearTime = _cursor.getLong(_cursorIndexOfWearTime);
                _result = new MedalBean(_tmpId, _tmpUserId, _tmpUuid, _tmpGroup, _tmpIndex, _tmpTitle,
                        _tmpSubtitle, _tmpHighlight, _tmpGained, _tmpGainTime, _tmpWore, _tmpWearTime);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Sorts worn medals first, then gained before not gained, then newer gainTime first. Example:
     * A(wore 0, gained 1, gainTime 200), B(0, 1, 100), C(1, 1, 50) and D(0, 0, 0) come back as C,
     * A, B, D. C wins on wore, A and B tie on wore and gained and split on gainTime, and D loses
     * on gained. Rows equal on all three keys have no fixed order.
     */
    @Override
    public final List<MedalBean> getSorted() {
        final String sql = "SELECT * FROM MedalBean ORDER BY wore DESC, gained DESC, gainTime DESC";
        // Zero argument slots, because the sort has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
        this.__db.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfHighlight = CursorUtil.getColumnIndexOrThrow(_cursor, "highlight");
            final int _cursorIndexOfGained = CursorUtil.getColumnIndexOrThrow(_cursor, "gained");
            final int _cursorIndexOfGainTime = CursorUtil.getColumnIndexOrThrow(_cursor, "gainTime");
            final int _cursorIndexOfWore = CursorUtil.getColumnIndexOrThrow(_cursor, "wore");
            final int _cursorIndexOfWearTime = CursorUtil.getColumnIndexOrThrow(_cursor, "wearTime");
            // Presized to the row count; an empty table yields an empty list.
            final List<MedalBean> _result = new ArrayList<MedalBean>(_cursor.getCount());
            // Rows are appended in the sorted order SQLite returns, so the list keeps that order.
            while (_cursor.moveToNext()) {
                final MedalBean _item;
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final String _tmpUuid;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                final int _tmpGroup;
                _tmpGroup = _cursor.getInt(_cursorIndexOfGroup);
                final int _tmpIndex;
                _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpSubtitle;
                if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                    _tmpSubtitle = null;
                } else {
                    _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                }
                final String _tmpHighlight;
                if (_cursor.isNull(_cursorIndexOfHighlight)) {
                    _tmpHighlight = null;
                } else {
                    _tmpHighlight = _cursor.getString(_cursorIndexOfHighlight);
                }
                final int _tmpGained;
                _tmpGained = _cursor.getInt(_cursorIndexOfGained);
                final long _tmpGainTime;
                _tmpGainTime = _cursor.getLong(_cursorIndexOfGainTime);
                final int _tmpWore;
                _tmpWore = _cursor.getInt(_cursorIndexOfWore);
                final long _tmpWearTime;
                _tmpWearTime = _cursor.getLong(_cursorIndexOfWearTime);
                _item =
                        new MedalBean(_tmpId, _tmpUserId, _tmpUuid, _tmpGroup, _tmpIndex, _tmpTitle, _tmpSubtitle,
                                _tmpHighlight, _tmpGained, _tmpGainTime, _tmpWore, _tmpWearTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closes the cursor and returns the query to the pool even when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Updates the row that has the bean's id inside one transaction; if no row has that id,
     * nothing changes and no error is raised.
     */
    @Override
    public final void update(final MedalBean model) {
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            // handle returns the affected-row count, which is discarded, so callers cannot tell
            // whether a row matched; a constraint violation under OR ABORT throws here and skips
            // the commit.
            this.__updateAdapterOfMedalBean.handle(model);
            this.__db.setTransactionSuccessful();
        } finally {
            // Ends the transaction whether or not handle threw; it commits only when the
            // transaction was marked successful.
            this.__db.endTransaction();
        }
    }

    /**
     * Inserts all given medals in one transaction; ignored conflicts still count as success, while
     * an exception rolls back every row of the call.
     */
    @Override
    public final void insert(final MedalBean... model) {
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            // An empty varargs array inserts nothing, and the empty transaction still commits.
            this.__insertAdapterOfMedalBean.insert(model);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Counts medals whose gained column equals 1; other non-zero values are not counted.
     */
    @Override
    public final int countGained() {
        final String _sql = "SELECT COUNT(*) FROM MedalBean WHERE gained = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, 1);
        this.__db.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            final int _result;
            // COUNT(*) yields one row even for an empty table, so an empty table gives 0 from
            // column 0.
            if (_cursor.moveToFirst()) {
                // The count is the only column, so it is read at index 0 rather than by name.
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every medal with no filter and no ORDER BY, so the order is whatever the cursor
     * yields; an empty table gives an empty list.
     */
    @Override
    public final List<MedalBean> getAll() {
        final String sql = "SELECT * FROM MedalBean";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
        this.__db.assertNotMainThread();
        // false leaves the cursor uncopied, so it reads from the database until it is closed in
        // the finally block.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfHighlight = CursorUtil.getColumnIndexOrThrow(_cursor, "highlight");
            final int _cursorIndexOfGained = CursorUtil.getColumnIndexOrThrow(_cursor, "gained");
            final int _cursorIndexOfGainTime = CursorUtil.getColumnIndexOrThrow(_cursor, "gainTime");
            final int _cursorIndexOfWore = CursorUtil.getColumnIndexOrThrow(_cursor, "wore");
            final int _cursorIndexOfWearTime = CursorUtil.getColumnIndexOrThrow(_cursor, "wearTime");
            // Presized to the row count, so no regrowth happens while rows are added.
            final List<MedalBean> _result = new ArrayList<MedalBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MedalBean _item;
                final String _tmpId;
                // Nullable text columns are checked with isNull, so SQL NULL becomes a Java null
                // rather than a string.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final String _tmpUuid;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                final int _tmpGroup;
                _tmpGroup = _cursor.getInt(_cursorIndexOfGroup);
                final int _tmpIndex;
                _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpSubtitle;
                if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                    _tmpSubtitle = null;
                } else {
                    _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                }
                final String _tmpHighlight;
                if (_cursor.isNull(_cursorIndexOfHighlight)) {
                    _tmpHighlight = null;
                } else {
                    _tmpHighlight = _cursor.getString(_cursorIndexOfHighlight);
                }
                final int _tmpGained;
                _tmpGained = _cursor.getInt(_cursorIndexOfGained);
                final long _tmpGainTime;
                _tmpGainTime = _cursor.getLong(_cursorIndexOfGainTime);
                final int _tmpWore;
                _tmpWore = _cursor.getInt(_cursorIndexOfWore);
                final long _tmpWearTime;
                _tmpWearTime = _cursor.getLong(_cursorIndexOfWearTime);
                _item =
                        new MedalBean(_tmpId, _tmpUserId, _tmpUuid, _tmpGroup, _tmpIndex, _tmpTitle, _tmpSubtitle,
                                _tmpHighlight, _tmpGained, _tmpGainTime, _tmpWore, _tmpWearTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Releasing the query returns it to the pool for reuse, even when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }
}
