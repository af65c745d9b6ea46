/*
 * Reads and writes ShowBean rows through Room, and loads each show together with its
 * ShowFragmentBean rows. Writes go through two inner adapters: insertAll inserts with INSERT OR
 * IGNORE and update rewrites one row by its id, each inside a transaction that is rolled back if
 * the adapter throws. getByType reads the shows of one group in descending id order and collects
 * their ids. It then has fillFragments fetch every fragment whose showId matches, and pairs each
 * show with its list in a ShowDaoMap. The extra column holds a map stored as a string, converted
 * both ways by the shared extraConverter.
 */
package app.dao;

import android.database.Cursor;

import com.bravivan.miaowu.mvvm.model.bean.ShowBean;
import com.bravivan.miaowu.mvvm.model.bean.ShowDaoMap;
import com.bravivan.miaowu.mvvm.model.bean.ShowExtraConverter;
import com.bravivan.miaowu.mvvm.model.bean.ShowFragmentBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.collection.ArrayMap;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ShowDaoImpl implements ShowDao {
    /**
     * Shared by every query, transaction and adapter in this class, so all reads and writes of one
     * call go to the same database.
     */
    public final RoomDatabase database;

    /**
     * Holds the INSERT OR IGNORE statement and binds one ShowBean per row; only insertAll uses it.
     */
    public final ShowInsertionAdapter insertionAdapter;

    /**
     * Binds a ShowBean into the UPDATE ... WHERE id = ? statement; only update uses it.
     */
    public final ShowUpdateAdapter updateAdapter;

    /**
     * One converter serves both directions: stringToMap when getByType reads the extra column,
     * mapToString when either adapter binds it, so a map written here is read back through the
     * same pair.
     */
    public final ShowExtraConverter extraConverter = new ShowExtraConverter();

    public ShowDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new ShowInsertionAdapter(__db);
        new AtomicBoolean(false);
        this.updateAdapter = new ShowUpdateAdapter(__db);
        new AtomicBoolean(false);
    }

    /**
     * All shows go in one transaction. If the adapter throws midway, endTransaction runs without
     * setTransactionSuccessful and every row from this call is undone. A row that would violate a
     * constraint, such as a duplicate key, is dropped by OR IGNORE without error and the existing
     * row stays.
     */
    @Override
    public void insertAll(final ShowBean... shows) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            insertionAdapter.insert(shows);
            // Must come after the insert and before endTransaction; without it the finally block
            // rolls the work back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Rewrites every column of the row whose id equals the show's id. A null id binds NULL into
     * WHERE id = ?, which matches no row in SQL, so nothing changes and no error is raised; the
     * same holds for an id not in the table. Because the WHERE key and the SET id are the same
     * value, this cannot change a row's id.
     */
    @Override
    public void update(final ShowBean show) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            updateAdapter.handle(show);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Reads the cursor twice. The first pass gathers ids, fillFragments runs one more query for
     * all of them, and the second pass builds the beans. Everything runs in one transaction, so
     * the show rows and the fragment rows come from the same database state. An empty group gives
     * an empty list and no fragment query, because fillFragments returns on an empty map.
     */
    @Override
    public List<ShowDaoMap> getByType(final int group) {
        // group and index are quoted with backticks because both are SQL keywords.
        final String _sql = "SELECT * FROM ShowBean WHERE `group` = ? ORDER BY id DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, group);
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(database, _statement, true);
            try {
                // Indexes are looked up once by name, so the loops do not depend on the column
                // order of SELECT *; a missing column throws here rather than inside a loop.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
                final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
                final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
                final int _cursorIndexOfGained = CursorUtil.getColumnIndexOrThrow(_cursor, "gained");
                final int _cursorIndexOfGainTime = CursorUtil.getColumnIndexOrThrow(_cursor, "gainTime");
                final int _cursorIndexOfWore = CursorUtil.getColumnIndexOrThrow(_cursor, "wore");
                final int _cursorIndexOfWearTime = CursorUtil.getColumnIndexOrThrow(_cursor, "wearTime");
                final int _cursorIndexOfCostCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "costCoin");
                final int _cursorIndexOfCostFragment = CursorUtil.getColumnIndexOrThrow(_cursor, "costFragment");
                final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
                // Maps each show id to the list its fragments will be added to; fillFragments
                // relies on ArrayMap's positional keyAt/valueAt when it splits into batches.
                final ArrayMap<String, ArrayList<ShowFragmentBean>> _collectionFragments = new ArrayMap<String, ArrayList<ShowFragmentBean>>();
                // First pass: one empty list per distinct id. Rows that share an id share one list
                // object, so each of them ends up with the same fragments.
                while (_cursor.moveToNext()) {
                    final String _tmpKey;
                    _tmpKey = _cursor.getString(_cursorIndexOfId);
                    ArrayList<ShowFragmentBean> _tmpFragmentsCollection = _collectionFragments.getOrDefault(_tmpKey, null);
                    if (_tmpFragmentsCollection == null) {
                        _tmpFragmentsCollection = new ArrayList<ShowFragmentBean>();
                        _collectionFragments.put(_tmpKey, _tmpFragmentsCollection);
                    }
                }
                // Rewinds to before the first row so the second loop starts at row one; without
                // this, moveToNext would return false at once and the result would be empty.
                _cursor.moveToPosition(-1);
                // Must run before the second pass: it fills the lists in place, and the second
                // pass only hands out references to them.
                fillFragments(_collectionFragments);
                // Sized to the row count, since each row yields exactly one ShowDaoMap, including
                // rows whose ShowBean is null.
                final List<ShowDaoMap> _result = new ArrayList<ShowDaoMap>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final ShowBean _tmpShowBean;
                    // a row with every column null carries no ShowBean
                    if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfGroup) && _cursor.isNull(_cursorIndexOfIndex) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfSubtitle) && _cursor.isNull(_cursorIndexOfGained) && _cursor.isNull(_cursorIndexOfGainTime) && _cursor.isNull(_cursorIndexOfWore) && _cursor.isNull(_cursorIndexOfWearTime) && _cursor.isNull(_cursorIndexOfCostCoin) && _cursor.isNull(_cursorIndexOfCostFragment) && _cursor.isNull(_cursorIndexOfExtra)) {
                        _tmpShowBean = null;
                    } else {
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
                        // The extra column holds the map in string form; stringToMap turns it back
                        // and is handed null when the column is NULL.
                        final Map<String, Object> _tmpExtra;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfExtra)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfExtra);
                        }
                        _tmpExtra = extraConverter.stringToMap(_tmp);
                        _tmpShowBean = new ShowBean(_tmpId,_tmpUserId,_tmpUuid,_tmpGroup,_tmpIndex,_tmpTitle,_tmpSubtitle,_tmpGained,_tmpGainTime,_tmpWore,_tmpWearTime,_tmpCostCoin,_tmpCostFragment,_tmpExtra);
                    }
                    final ArrayList<ShowFragmentBean> _tmpFragmentsCollection_1;
                    final String _tmpKey_1;
                    // The id is read again as the map key; for an all-null row this is null, which
                    // the first pass also stored as a key.
                    _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                    _tmpFragmentsCollection_1 = _collectionFragments.getOrDefault(_tmpKey_1, null);
                    ArrayList<ShowFragmentBean> _tmpFragments = _tmpFragmentsCollection_1;
                    // Falls back to a fresh empty list, so a ShowDaoMap never holds a null
                    // fragment list.
                    if(_tmpFragments == null) {
                        _tmpFragments = new ArrayList<ShowFragmentBean>();
                    }
                    final ShowDaoMap _item;
                    _item = new ShowDaoMap(_tmpShowBean,_tmpFragments);
                    _result.add(_item);
                }
                // Marked successful before returning; the transaction then ends in the outer
                // finally, after the cursor is closed.
                database.setTransactionSuccessful();
                return _result;
            } finally {
                // Closes the cursor and returns the statement to Room's pool even when mapping
                // throws; the statement must not be used after release.
                _cursor.close();
                _statement.release();
            }
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Appends to each list in _map the ShowFragmentBean rows whose showId equals that list's key,
     * using one IN query over all keys. It changes the lists it is given and never adds or removes
     * keys, so callers see the results through their own list references. An empty map returns
     * before any query.
     */
    public void fillFragments(final ArrayMap<String, ArrayList<ShowFragmentBean>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // more keys than bind parameters allowed: query in batches of 999
        if (_map.size() > 999) {
            // The inner map holds the same list objects as _map, so filling a batch fills _map's
            // lists too.
            ArrayMap<String, ArrayList<ShowFragmentBean>> _tmpInnerMap = new ArrayMap<String, ArrayList<ShowFragmentBean>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                // Example with 2500 keys: the counter reaches 999 after keys 999 and 1998,
                // flushing two full batches. A fresh map is started each time, so a flushed batch
                // is not touched again.
                if (_tmpIndex == 999) {
                    fillFragments(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, ArrayList<ShowFragmentBean>>(999);
                    _tmpIndex = 0;
                }
            }
            // Flushes the remainder, 502 keys in the example; skipped when the size is an exact
            // multiple of 999. Each recursive call has at most 999 keys, so it takes the
            // single-query path below.
            if (_tmpIndex > 0) {
                fillFragments(_tmpInnerMap);
            }
            return;
        }
        // Only three columns are selected, matching the three-argument ShowFragmentBean
        // constructor below.
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`showId`,`position` FROM `ShowFragmentBean` WHERE `showId` IN (");
        final int _inputSize = __mapKeySet.size();
        // Adds one ? per key, comma-separated, so three keys give IN (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in key-set order, which does not matter for IN. A null key binds NULL,
        // which an IN list never matches, so a show with a null id gets no fragments.
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "showId");
            // Without a showId column no row can be matched to a list, so the method returns; the
            // finally block still closes the cursor.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "showId");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_itemKeyIndex);
                // Rows whose showId is not a key are skipped. Matching rows are appended in the
                // order the query returns them, which no ORDER BY fixes.
                final ArrayList<ShowFragmentBean> _tmpRelation = _map.getOrDefault(_tmpKey, null);
                if (_tmpRelation != null) {
                    final ShowFragmentBean _item_1;
                    final Long _tmpId;
                    // The fragment id is a nullable Long, so NULL stays null rather than becoming
                    // a number.
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                    }
                    final String _tmpShowId;
                    if (_cursor.isNull(_cursorIndexOfShowId)) {
                        _tmpShowId = null;
                    } else {
                        _tmpShowId = _cursor.getString(_cursorIndexOfShowId);
                    }
                    final int _tmpPosition;
                    _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                    _item_1 = new ShowFragmentBean(_tmpId,_tmpShowId,_tmpPosition);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Inner rather than static, so bind can reach the enclosing instance's extraConverter.
     */
    private class ShowInsertionAdapter extends EntityInsertionAdapter<ShowBean> {
        ShowInsertionAdapter(RoomDatabase __db) {
            super(__db);
        }

        @Override
        public String createQuery() {
            // The fourteen ? follow the listed column order, which bind must match position for
            // position.
            return "INSERT OR IGNORE INTO `ShowBean` (`id`,`userId`,`uuid`,`group`,`index`,`title`,`subtitle`,`gained`,`gainTime`,`wore`,`wearTime`,`costCoin`,`costFragment`,`extra`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        @Override
        public void bind(SupportSQLiteStatement stmt, ShowBean entity) {
            // Nullable strings bind NULL explicitly, while the int and long fields always bind as
            // integers.
            if (entity.getId() == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindString(1, entity.getId());
            }
            if (entity.getUserId() == null) {
                stmt.bindNull(2);
            } else {
                stmt.bindString(2, entity.getUserId());
            }
            if (entity.getUuid() == null) {
                stmt.bindNull(3);
            } else {
                stmt.bindString(3, entity.getUuid());
            }
            // Positions 4 and 5 are group and index, matching the column list in createQuery.
            stmt.bindLong(4, entity.getGroup());
            stmt.bindLong(5, entity.getIndex());
            if (entity.getTitle() == null) {
                stmt.bindNull(6);
            } else {
                stmt.bindString(6, entity.getTitle());
            }
            if (entity.getSubtitle() == null) {
                stmt.bindNull(7);
            } else {
                stmt.bindString(7, entity.getSubtitle());
            }
            stmt.bindLong(8, entity.getGained());
            stmt.bindLong(9, entity.getGainTime());
            stmt.bindLong(10, entity.getWore());
            stmt.bindLong(11, entity.getWearTime());
            stmt.bindLong(12, entity.getCostCoin());
            stmt.bindLong(13, entity.getCostFragment());
            // extra is stored in the converter's string form, or as NULL when the converter
            // returns null.
            final String _tmp = extraConverter.mapToString(entity.getExtra());
            if (_tmp == null) {
                stmt.bindNull(14);
            } else {
                stmt.bindString(14, _tmp);
            }
        }
    }

    /**
     * Inner for the same reason as the insertion adapter: bind uses extraConverter.
     */
    private class ShowUpdateAdapter extends EntityDeletionOrUpdateAdapter<ShowBean> {
        ShowUpdateAdapter(RoomDatabase __db) {
            super(__db);
        }

        @Override
        public String createQuery() {
            // OR ABORT ends this statement with an exception on a constraint failure; update lets
            // it propagate after its transaction is rolled back. Fifteen placeholders: fourteen
            // for SET and one for WHERE.
            return "UPDATE OR ABORT `ShowBean` SET `id` = ?,`userId` = ?,`uuid` = ?,`group` = ?,`index` = ?,`title` = ?,`subtitle` = ?,`gained` = ?,`gainTime` = ?,`wore` = ?,`wearTime` = ?,`costCoin` = ?,`costFragment` = ?,`extra` = ? WHERE `id` = ?";
        }

        @Override
        public void bind(SupportSQLiteStatement stmt, ShowBean entity) {
            // Positions 1 to 14 mirror the insertion adapter's bind exactly.
            if (entity.getId() == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindString(1, entity.getId());
            }
            if (entity.getUserId() == null) {
                stmt.bindNull(2);
            } else {
                stmt.bindString(2, entity.getUserId());
            }
            if (entity.getUuid() == null) {
                stmt.bindNull(3);
            } else {
                stmt.bindString(3, entity.getUuid());
            }
            stmt.bindLong(4, entity.getGroup());
            stmt.bindLong(5, entity.getIndex());
            if (entity.getTitle() == null) {
                stmt.bindNull(6);
            } else {
                stmt.bindString(6, entity.getTitle());
            }
            if (entity.getSubtitle() == null) {
                stmt.bindNull(7);
            } else {
                stmt.bindString(7, entity.getSubtitle());
            }
            stmt.bindLong(8, entity.getGained());
            stmt.bindLong(9, entity.getGainTime());
            stmt.bindLong(10, entity.getWore());
            stmt.bindLong(11, entity.getWearTime());
            stmt.bindLong(12, entity.getCostCoin());
            stmt.bindLong(13, entity.getCostFragment());
            final String _tmp = extraConverter.mapToString(entity.getExtra());
            if (_tmp == null) {
                stmt.bindNull(14);
            } else {
                stmt.bindString(14, _tmp);
            }
            // the id again, for the WHERE clause
            if (entity.getId() == null) {
                stmt.bindNull(15);
            } else {
                stmt.bindString(15, entity.getId());
            }
        }
    }
}
