/*
 * Reads and writes the FocusBean table through Room. insert runs the insertion adapter inside a
 * transaction and hands back the new row id. count and queryFocusMap each acquire a pooled
 * statement, bind any arguments, read one result row, and close the cursor and release the
 * statement in finally. When a row is bound, the converter turns its times list into a single
 * string column. Each method calls assertNotMainThread before touching the database.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravivan.miaowu.mvvm.model.bean.FocusBean;
import com.bravivan.miaowu.mvvm.model.bean.FocusDaoMap;
import com.bravivan.miaowu.mvvm.model.bean.FocusTimeConverter;

/**
 * Query and write methods for FocusBean rows; times is stored as JSON through FocusTimeConverter.
 */
public final class FocusDaoImpl implements FocusDao {
    /**
     * The database whose transactions and queries every method here runs on.
     */
    public final RoomDatabase __db;

    /**
     * Used only while binding an insert, to turn the times list into its stored string.
     */
    public final FocusTimeConverter __focusTimeConverter = new FocusTimeConverter();

    /**
     * Holds the INSERT statement and fills its ten placeholders from one FocusBean.
     */
    public final EntityInsertionAdapter<FocusBean> __insertionAdapterOfFocusBean;

    public FocusDaoImpl(final RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfFocusBean = new EntityInsertionAdapter<FocusBean>(db) {
            @Override
            public final String createQuery() {
                // OR ABORT makes a row that breaks a constraint fail the statement instead of
                // replacing the existing row.
                return "INSERT OR ABORT INTO `FocusBean` (`id`,`userId`,`uuid`,`times`,`startTime`,`endTime`,`duration`,`focusType`,`result`,`timingType`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(final SupportSQLiteStatement statement, final FocusBean entity) {
                // Placeholder indexes follow the column list in createQuery. A null nullable field
                // is bound as NULL, so every placeholder still gets a value.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId());
                }
                if (entity.getUserId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getUserId());
                }
                if (entity.getUuid() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getUuid());
                }
                // The list goes through the converter first. A null result is stored as NULL.
                final String _tmp = __focusTimeConverter.listToString(entity.getTimes());
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp);
                }
                // Numeric fields are bound directly with no null check, from startTime at index 5
                // to timingType at index 10.
                statement.bindLong(5, entity.getStartTime());
                statement.bindLong(6, entity.getEndTime());
                statement.bindLong(7, entity.getDuration());
                statement.bindLong(8, entity.getFocusType());
                statement.bindLong(9, entity.getResult());
                statement.bindLong(10, entity.getTimingType());
            }
        };
    }

    @Override
    public final long insert(final FocusBean focus) {
        this.__db.assertNotMainThread();
        // Without setTransactionSuccessful, endTransaction in finally rolls the insert back, for
        // example when the adapter throws.
        this.__db.beginTransaction();
        try {
            // Returns the SQLite row id of the new row.
            final long _result = this.__insertionAdapterOfFocusBean.insertAndReturnId(focus);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final int count(final long startTime, final long endTime) {
        // BETWEEN includes both ends, so a session that starts exactly at endTime is counted.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM FocusBean WHERE startTime BETWEEN ? AND ?", 2);
        _statement.bindLong(1, startTime);
        _statement.bindLong(2, endTime);
        this.__db.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            final int _result;
            // COUNT(*) yields one row; if the cursor is empty anyway, the result is 0.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // The cursor is closed and the statement goes back to Room's shared pool, so neither
            // may be used after this.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final FocusDaoMap queryFocusMap() {
        // SUM over an empty table is NULL in SQL; IFNULL turns it into 0, so an empty table gives
        // duration 0 and count 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT IFNULL(SUM(duration), 0) AS duration, COUNT(*) AS count FROM FocusBean", 0);
        this.__db.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            // An aggregate query always yields one row.
            _cursor.moveToFirst();
            // Columns 0 and 1 are the aliases duration and count, in the order the SELECT lists
            // them.
            return new FocusDaoMap(_cursor.getLong(0), _cursor.getInt(1));
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
