/*
 * Reads and writes FocusTypeBean rows in one Room database, using three statement adapters for
 * writes and SELECT queries for reads. Each write checks it is off the main thread, opens a
 * transaction, lets one adapter bind and run its statement, and marks the transaction successful
 * before ending it, so an exception rolls the write back. Each read acquires a pooled query, binds
 * its argument, maps cursor rows to FocusTypeBean objects by column name, and closes the cursor
 * and releases the query in a finally block. Reads and writes all share the database handle given
 * to the constructor.
 */
package app.dao;

import android.database.Cursor;

import com.bravivan.miaowu.mvvm.model.bean.FocusTypeBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * The table has five columns: id, userId, uuid, name and icon. Every adapter and query here
 * addresses them by name, so a renamed column must change in all of them together.
 */
public final class FocusTypeDaoImpl implements FocusTypeDao {
    /**
     * Handle used for thread checks, transactions and every query in this class.
     */
    public final RoomDatabase __db;
    /**
     * Runs INSERT OR IGNORE, so a bean whose row would break a constraint is skipped without an
     * error.
     */
    public final FocusTypeInsertAdapter __insertAdapterOfFocusTypeBean;

    /**
     * Deletes by id; a bean whose id is null matches no row.
     */
    public final FocusTypeDeleteAdapter __deleteAdapterOfFocusTypeBean;

    /**
     * Rewrites all five columns of the row whose stored id equals the bean's id.
     */
    public final FocusTypeUpdateAdapter __updateAdapterOfFocusTypeBean;

    /**
     * Stores the database and builds one adapter per write kind on that same database, so writes
     * and reads meet in one store.
     */
    public FocusTypeDaoImpl(final RoomDatabase db) {
        this.__db = db;
        this.__insertAdapterOfFocusTypeBean = new FocusTypeInsertAdapter(db);
        this.__deleteAdapterOfFocusTypeBean = new FocusTypeDeleteAdapter(db);
        this.__updateAdapterOfFocusTypeBean = new FocusTypeUpdateAdapter(db);
        new AtomicBoolean(false);
    }

    @Override
    public final void insert(final FocusTypeBean... model) {
        // Throws IllegalStateException on the main thread unless the database allows main-thread
        // queries; the check comes before the transaction, so nothing is left open.
        this.__db.assertNotMainThread();
        // All beans of one varargs call share this transaction: either every row that was not
        // ignored is kept, or, if the adapter throws, none are.
        this.__db.beginTransaction();
        try {
            this.__insertAdapterOfFocusTypeBean.insert(model);
            // Reached only when the insert did not throw; without this call, endTransaction rolls
            // back.
            this.__db.setTransactionSuccessful();
        } finally {
            // Ends the transaction in every case and commits only if it was marked successful.
            this.__db.endTransaction();
        }
    }

    @Override
    public final void update(final FocusTypeBean model) {
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            // handle binds the bean, runs the UPDATE and returns the affected row count, which is
            // discarded here. A bean whose id matches no row changes nothing and raises no error,
            // while a constraint violation under OR ABORT throws and rolls back.
            this.__updateAdapterOfFocusTypeBean.handle(model);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void delete(final FocusTypeBean model) {
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            // The deleted-row count is discarded, so deleting a row that does not exist is a
            // silent no-op.
            this.__deleteAdapterOfFocusTypeBean.handle(model);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final FocusTypeBean getById(final long id) {
        // Acquires a pooled query with one argument slot; the finally block must release it so it
        // can return to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM FocusTypeBean WHERE id = ?", 1);
        int _argIndex = 1;
        // Argument slots are numbered from 1, as in SQLite.
        _statement.bindLong(_argIndex, id);
        this.__db.assertNotMainThread();
        // With false, the cursor is returned as it is rather than copied into memory, so it reads
        // from the database until closed.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            // Column indexes are looked up by name once, before any row is read; a missing column
            // throws IllegalArgumentException.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final FocusTypeBean _result;
            // Only the first row is mapped; an empty result returns null.
            if (_cursor.moveToFirst()) {
                final Long _tmpId;
                // id, userId, uuid and name keep SQL NULL as a Java null, while icon is read as a
                // primitive int without an isNull check.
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
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final int _tmpIcon;
                _tmpIcon = _cursor.getInt(_cursorIndexOfIcon);
                _result = new FocusTypeBean(_tmpId,_tmpUserId,_tmpUuid,_tmpName,_tmpIcon);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // These run even when mapping throws, so the cursor is closed and the query goes back
            // to the pool.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final FocusTypeBean getByName(final String name) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM FocusTypeBean WHERE name = ?", 1);
        int _argIndex = 1;
        // A null name is bound as SQL NULL, and name = NULL is never true in SQLite, so the method
        // then returns null.
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        this.__db.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final FocusTypeBean _result;
            // If several rows share the name, only the first one the cursor yields is mapped; the
            // query has no ORDER BY, so the code does not fix which row that is.
            if (_cursor.moveToFirst()) {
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
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final int _tmpIcon;
                _tmpIcon = _cursor.getInt(_cursorIndexOfIcon);
                _result = new FocusTypeBean(_tmpId,_tmpUserId,_tmpUuid,_tmpName,_tmpIcon);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final List<FocusTypeBean> getAll() {
        // The query has no placeholders, so it is acquired with zero argument slots.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM FocusTypeBean", 0);
        this.__db.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            // Presized to the row count; an empty table yields an empty list, not null.
            final List<FocusTypeBean> _result = new ArrayList<FocusTypeBean>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once, in the
            // order the cursor returns them.
            while (_cursor.moveToNext()) {
                final FocusTypeBean _item;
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
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final int _tmpIcon;
                _tmpIcon = _cursor.getInt(_cursorIndexOfIcon);
                _item = new FocusTypeBean(_tmpId,_tmpUserId,_tmpUuid,_tmpName,_tmpIcon);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
