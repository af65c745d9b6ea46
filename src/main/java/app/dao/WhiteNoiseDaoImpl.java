/*
 * Stores and reads WhiteNoiseBean rows through Room. insert and update each run one of two
 * separate adapter classes inside a transaction that is rolled back if the adapter throws.
 * findWorn and getAll each run a single SELECT and copy every column of the cursor into a
 * WhiteNoiseBean. There is no converted column and no related table, so the adapters need nothing
 * from this class. All four methods assert they are not on the main thread before touching the
 * database.
 */
package app.dao;

import android.database.Cursor;

import com.bravivan.miaowu.mvvm.model.bean.WhiteNoiseBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class WhiteNoiseDaoImpl implements WhiteNoiseDao {
    /**
     * The one database that all four methods query and write.
     */
    public final RoomDatabase database;

    public final WhiteNoiseInsertionAdapter insertionAdapter;

    public final WhiteNoiseUpdateAdapter updateAdapter;

    public WhiteNoiseDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new WhiteNoiseInsertionAdapter(__db);
        new AtomicBoolean(false);
        this.updateAdapter = new WhiteNoiseUpdateAdapter(__db);
        new AtomicBoolean(false);
    }

    /**
     * All rows go in one transaction. A row that would violate a constraint, such as a duplicate
     * id, is dropped by OR IGNORE, and an exception undoes every row of this call.
     */
    @Override
    public void insert(final WhiteNoiseBean... whiteNoise) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            insertionAdapter.insert(whiteNoise);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Rewrites all columns of the row with the same id; a null id, or an id not in the table,
     * changes nothing and raises no error.
     */
    @Override
    public void update(final WhiteNoiseBean whiteNoise) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            updateAdapter.handle(whiteNoise);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns the first row whose wore column equals 1, or null when there is none. If several
     * rows match, only one is returned, and with no ORDER BY the query does not fix which. No
     * transaction is opened, since only one statement runs.
     */
    @Override
    public WhiteNoiseBean findWorn() {
        final String _sql = "SELECT * FROM WhiteNoiseBean WHERE wore = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Only rows whose wore is exactly 1 match; a value such as 2 does not.
        final int _tmp = 1;
        _statement.bindLong(_argIndex, _tmp);
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
            // Indexes are resolved by name once; unlike ShowBean, this table has no group or extra
            // column.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfGained = CursorUtil.getColumnIndexOrThrow(_cursor, "gained");
            final int _cursorIndexOfGainTime = CursorUtil.getColumnIndexOrThrow(_cursor, "gainTime");
            final int _cursorIndexOfWore = CursorUtil.getColumnIndexOrThrow(_cursor, "wore");
            final int _cursorIndexOfWearTime = CursorUtil.getColumnIndexOrThrow(_cursor, "wearTime");
            final int _cursorIndexOfCostCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "costCoin");
            final int _cursorIndexOfCostFragment = CursorUtil.getColumnIndexOrThrow(_cursor, "costFragment");
            final WhiteNoiseBean _result;
            // moveToFirst is false on an empty result, which is how the null return arises.
            if (_cursor.moveToFirst()) {
                // id is a nullable Long here, not a String as in ShowBean, so a NULL id stays
                // null.
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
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
                final int _tmpGained;
                _tmpGained = _cursor.getInt(_cursorIndexOfGained);
                final long _tmpGainTime;
                _tmpGainTime = _cursor.getLong(_cursorIndexOfGainTime);
                final int _tmpWore;
                _tmpWore = _cursor.getInt(_cursorIndexOfWore);
                final long _tmpWearTime;
                _tmpWearTime = _cursor.getLong(_cursorIndexOfWearTime);
                final int _tmpCostCoin;
                _tmpCostCoin = _cursor.getInt(_cursorIndexOfCostCoin);
                final int _tmpCostFragment;
                _tmpCostFragment = _cursor.getInt(_cursorIndexOfCostFragment);
                _result = new WhiteNoiseBean(_tmpId,_tmpUserId,_tmpUuid,_tmpIndex,_tmpTitle,_tmpSubtitle,_tmpGained,_tmpGainTime,_tmpWore,_tmpWearTime,_tmpCostCoin,_tmpCostFragment);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closes the cursor and releases the statement on every path, including the null
            // result and exceptions.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<WhiteNoiseBean> getAll() {
        final String _sql = "SELECT * FROM WhiteNoiseBean";
        // Zero arguments, because the query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfGained = CursorUtil.getColumnIndexOrThrow(_cursor, "gained");
            final int _cursorIndexOfGainTime = CursorUtil.getColumnIndexOrThrow(_cursor, "gainTime");
            final int _cursorIndexOfWore = CursorUtil.getColumnIndexOrThrow(_cursor, "wore");
            final int _cursorIndexOfWearTime = CursorUtil.getColumnIndexOrThrow(_cursor, "wearTime");
            final int _cursorIndexOfCostCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "costCoin");
            final int _cursorIndexOfCostFragment = CursorUtil.getColumnIndexOrThrow(_cursor, "costFragment");
            // Sized to the row count, since each row becomes exactly one bean.
            final List<WhiteNoiseBean> _result = new ArrayList<WhiteNoiseBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final WhiteNoiseBean _item;
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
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
                final int _tmpGained;
                _tmpGained = _cursor.getInt(_cursorIndexOfGained);
                final long _tmpGainTime;
                _tmpGainTime = _cursor.getLong(_cursorIndexOfGainTime);
                final int _tmpWore;
                _tmpWore = _cursor.getInt(_cursorIndexOfWore);
                final long _tmpWearTime;
                _tmpWearTime = _cursor.getLong(_cursorIndexOfWearTime);
                final int _tmpCostCoin;
                _tmpCostCoin = _cursor.getInt(_cursorIndexOfCostCoin);
                final int _tmpCostFragment;
                _tmpCostFragment = _cursor.getInt(_cursorIndexOfCostFragment);
                _item = new WhiteNoiseBean(_tmpId,_tmpUserId,_tmpUuid,_tmpIndex,_tmpTitle,_tmpSubtitle,_tmpGained,_tmpGainTime,_tmpWore,_tmpWearTime,_tmpCostCoin,_tmpCostFragment);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
