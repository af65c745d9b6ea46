/*
 * Implements the Room database over seven tables. createOpenHelper builds a RoomOpenHelper
 * delegate that can create, drop and check those tables against the expected schema, and hands it
 * to the helper factory from the configuration. createInvalidationTracker registers the same seven
 * table names so that writes to them can be reported to observers. Each of the six accessors
 * creates its DAO implementation on first call with double-checked locking on this instance, then
 * returns the cached object. clearAllTables empties every table in one transaction, then
 * checkpoints the write-ahead log and vacuums the file.
 */
package com.bravivan.miaowu.app.room;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.FocusDao;
import dao.FocusDaoImpl;
import app.dao.FocusTimeDao;
import dao.FocusTimeDaoImpl;
import app.dao.FocusTypeDao;
import app.dao.FocusTypeDaoImpl;
import app.dao.MedalDao;
import app.dao.MedalDaoImpl;
import app.dao.ShowDao;
import app.dao.ShowDaoImpl;
import dao.ShowFragmentDao;
import app.dao.WhiteNoiseDao;
import app.dao.WhiteNoiseDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AppDatabase_Impl extends AppDatabase {
	/**
	 * The six volatile fields cache the DAO instances and stay null until their accessor's first
	 * call. Volatile is what lets the unlocked fast-path read in each accessor see a fully built
	 * object.
	 */
	public volatile FocusDaoImpl focusDao;

	public volatile FocusTimeDaoImpl focusTimeDao;

	public volatile FocusTypeDaoImpl focusTypeDao;

	public volatile MedalDaoImpl medalDao;

	public volatile ShowDaoImpl showDao;

	public volatile WhiteNoiseDaoImpl whiteNoiseDao;

	@Override
	public final InvalidationTracker createInvalidationTracker() {
		// Both maps are empty: no table here has a shadow table, and no view reads from these
		// tables.
		HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
		HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
		// The tracker watches exactly these seven names, so it must list the same tables that
		// createAllTables makes.
		return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "FocusTypeBean","FocusBean","FocusTimeBean","MedalBean","ShowBean","ShowFragmentBean","WhiteNoiseBean");
	}

	/**
	 * The delegate's callbacks do the work when the file is created, opened or checked. The
	 * version and the identity hash passed with it let RoomOpenHelper tell whether the stored
	 * schema matches this code.
	 */
	@Override
	public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
		// The delegate declares schema version 1. A file stored at any other version goes through
		// the migration handling set in the configuration.
		final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
			@Override
			public final void createAllTables(SupportSQLiteDatabase _db) {
				// IF NOT EXISTS makes a repeat run harmless. Because the `id` column is nullable
				// with AUTOINCREMENT, inserting a null id lets SQLite assign the next key.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `FocusTypeBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` TEXT, `uuid` TEXT NOT NULL, `name` TEXT NOT NULL, `icon` INTEGER NOT NULL)");
				// The `times` column is TEXT and required. The model class fixes its format, and
				// the database does not check it.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `FocusBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` TEXT, `uuid` TEXT NOT NULL, `times` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `focusType` INTEGER NOT NULL, `result` INTEGER NOT NULL, `timingType` INTEGER NOT NULL)");
				// The `focusId` column is a plain nullable INTEGER with no foreign key, so the
				// database does not enforce the link to a FocusBean row.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `FocusTimeBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `focusId` INTEGER, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `focusType` INTEGER NOT NULL, `result` INTEGER NOT NULL, `timingType` INTEGER NOT NULL, `year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `hour` INTEGER NOT NULL)");
				// MedalBean and ShowBean use a caller-supplied TEXT primary key with no
				// autoincrement. The `group` and `index` columns are backquoted because both are
				// SQL keywords.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `MedalBean` (`id` TEXT NOT NULL, `userId` TEXT, `uuid` TEXT NOT NULL, `group` INTEGER NOT NULL, `index` INTEGER NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `highlight` TEXT NOT NULL, `gained` INTEGER NOT NULL, `gainTime` INTEGER NOT NULL, `wore` INTEGER NOT NULL, `wearTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
				_db.execSQL("CREATE TABLE IF NOT EXISTS `ShowBean` (`id` TEXT NOT NULL, `userId` TEXT, `uuid` TEXT NOT NULL, `group` INTEGER NOT NULL, `index` INTEGER NOT NULL, `title` TEXT, `subtitle` TEXT, `gained` INTEGER NOT NULL, `gainTime` INTEGER NOT NULL, `wore` INTEGER NOT NULL, `wearTime` INTEGER NOT NULL, `costCoin` INTEGER NOT NULL, `costFragment` INTEGER NOT NULL, `extra` TEXT, PRIMARY KEY(`id`))");
				// The `showId` column points to a ShowBean id by value only, since no foreign key
				// is declared.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `ShowFragmentBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `showId` TEXT NOT NULL, `position` INTEGER NOT NULL)");
				_db.execSQL("CREATE TABLE IF NOT EXISTS `WhiteNoiseBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` TEXT, `uuid` TEXT NOT NULL, `index` INTEGER NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT, `gained` INTEGER NOT NULL, `gainTime` INTEGER NOT NULL, `wore` INTEGER NOT NULL, `wearTime` INTEGER NOT NULL, `costCoin` INTEGER NOT NULL, `costFragment` INTEGER NOT NULL)");
				// The master table keeps a single row with a fixed id. INSERT OR REPLACE
				// overwrites that row instead of adding a second one, and RoomOpenHelper reads the
				// hash back on later opens.
				_db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				_db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ae352efe292627a7b568e00f7eb7a5dd')");
			}

			// RoomOpenHelper calls this before recreating the tables when it falls back to a
			// destructive migration. It must name the same seven tables as createAllTables, or
			// stale tables would survive.
			@Override
			public final void dropAllTables(SupportSQLiteDatabase _db) {
				_db.execSQL("DROP TABLE IF EXISTS `FocusTypeBean`");
				_db.execSQL("DROP TABLE IF EXISTS `FocusBean`");
				_db.execSQL("DROP TABLE IF EXISTS `FocusTimeBean`");
				_db.execSQL("DROP TABLE IF EXISTS `MedalBean`");
				_db.execSQL("DROP TABLE IF EXISTS `ShowBean`");
				_db.execSQL("DROP TABLE IF EXISTS `ShowFragmentBean`");
				_db.execSQL("DROP TABLE IF EXISTS `WhiteNoiseBean`");
			}

			// Nothing runs after table creation, so a new database starts with every table empty.
			@Override
			public final void onCreate(SupportSQLiteDatabase _db) {
			}

			// Hands the open connection to the database and its invalidation tracker.
			@Override
			public final void onOpen(SupportSQLiteDatabase _db) {
				mDatabase = _db;
				internalInitInvalidationTracker(_db);
			}

			// The seven tables are checked in a fixed order. For each one, the expected TableInfo
			// is built and compared with what TableInfo.read finds in the file. The first mismatch
			// returns an invalid result naming that entity class, and the later tables are not
			// checked.
			@Override
			public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
				HashMap<String, TableInfo.Column> _columnsFocusTypeBean = new HashMap<String, TableInfo.Column>(5);
				// The Column arguments are name, SQL type, not-null flag, primary-key position (1
				// means the first key column, 0 means not a key) and default value. Here `id` is
				// key position 1 but not-null false, which matches the nullable autoincrement
				// column.
				_columnsFocusTypeBean.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
				_columnsFocusTypeBean.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
				_columnsFocusTypeBean.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, 1));
				_columnsFocusTypeBean.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
				_columnsFocusTypeBean.put("icon", new TableInfo.Column("icon", "INTEGER", true, 0, null, 1));
				// The empty sets mean this table is expected to have no foreign keys and no
				// indices.
				HashSet<TableInfo.ForeignKey> _foreignKeysFocusTypeBean = new HashSet<TableInfo.ForeignKey>(0);
				HashSet<TableInfo.Index> _indicesFocusTypeBean = new HashSet<TableInfo.Index>(0);
				TableInfo _infoFocusTypeBean = new TableInfo("FocusTypeBean", _columnsFocusTypeBean, _foreignKeysFocusTypeBean, _indicesFocusTypeBean);
				TableInfo _existingFocusTypeBean = TableInfo.read(_db, "FocusTypeBean");
				// A mismatch in any column's type, nullability or key position fails the check.
				// Adding a column to the entity without changing the CREATE statement therefore
				// breaks opening.
				if (!_infoFocusTypeBean.equals(_existingFocusTypeBean)) {
					// The message gives the entity class name plus the expected and found layouts,
					// so the differing column can be read straight from the error.
					return new RoomOpenHelper.ValidationResult(false, "FocusTypeBean(com.bravivan.miaowu.mvvm.model.bean.FocusTypeBean).\n"
							+ " Expected:\n" + _infoFocusTypeBean + "\n"
							+ " Found:\n" + _existingFocusTypeBean);
				}
				// The map is sized for the ten columns of the FocusBean CREATE statement, and each
				// entry below must agree with it on type and nullability.
				HashMap<String, TableInfo.Column> _columnsFocusBean = new HashMap<String, TableInfo.Column>(10);
				_columnsFocusBean.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
				_columnsFocusBean.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
				_columnsFocusBean.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, 1));
				_columnsFocusBean.put("times", new TableInfo.Column("times", "TEXT", true, 0, null, 1));
				_columnsFocusBean.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, 1));
				_columnsFocusBean.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, 1));
				_columnsFocusBean.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
				_columnsFocusBean.put("focusType", new TableInfo.Column("focusType", "INTEGER", true, 0, null, 1));
				_columnsFocusBean.put("result", new TableInfo.Column("result", "INTEGER", true, 0, null, 1));
				_columnsFocusBean.put("timingType", new TableInfo.Column("timingType", "INTEGER", true, 0, null, 1));
				HashSet<TableInfo.ForeignKey> _foreignKeysFocusBean = new HashSet<TableInfo.ForeignKey>(0);
				HashSet<TableInfo.Index> _indicesFocusBean = new HashSet<TableInfo.Index>(0);
				TableInfo _infoFocusBean = new TableInfo("FocusBean", _columnsFocusBean, _foreignKeysFocusBean, _indicesFocusBean);
				TableInfo _existingFocusBean = TableInfo.read(_db, "FocusBean");
				if (!_infoFocusBean.equals(_existingFocusBean)) {
					return new RoomOpenHelper.ValidationResult(false, "FocusBean(com.bravivan.miaowu.mvvm.model.bean.FocusBean).\n"
							+ " Expected:\n" + _infoFocusBean + "\n"
							+ " Found:\n" + _existingFocusBean);
				}
				// In FocusTimeBean only `focusId` may be null. The year, month, day and hour
				// columns are all required integers.
				HashMap<String, TableInfo.Column> _columnsFocusTimeBean = new HashMap<String, TableInfo.Column>(12);
				_columnsFocusTimeBean.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
				_columnsFocusTimeBean.put("focusId", new TableInfo.Column("focusId", "INTEGER", false, 0, null, 1));
				_columnsFocusTimeBean.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, 1));
				_columnsFocusTimeBean.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, 1));
				_columnsFocusTimeBean.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
				_columnsFocusTimeBean.put("focusType", new TableInfo.Column("focusType", "INTEGER", true, 0, null, 1));
				_columnsFocusTimeBean.put("result", new TableInfo.Column("result", "INTEGER", true, 0, null, 1));
				_columnsFocusTimeBean.put("timingType", new TableInfo.Column("timingType", "INTEGER", true, 0, null, 1));
				_columnsFocusTimeBean.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, 1));
				_columnsFocusTimeBean.put("month", new TableInfo.Column("month", "INTEGER", true, 0, null, 1));
				_columnsFocusTimeBean.put("day", new TableInfo.Column("day", "INTEGER", true, 0, null, 1));
				_columnsFocusTimeBean.put("hour", new TableInfo.Column("hour", "INTEGER", true, 0, null, 1));
				HashSet<TableInfo.ForeignKey> _foreignKeysFocusTimeBean = new HashSet<TableInfo.ForeignKey>(0);
				HashSet<TableInfo.Index> _indicesFocusTimeBean = new HashSet<TableInfo.Index>(0);
				TableInfo _infoFocusTimeBean = new TableInfo("FocusTimeBean", _columnsFocusTimeBean, _foreignKeysFocusTimeBean, _indicesFocusTimeBean);
				TableInfo _existingFocusTimeBean = TableInfo.read(_db, "FocusTimeBean");
				if (!_infoFocusTimeBean.equals(_existingFocusTimeBean)) {
					return new RoomOpenHelper.ValidationResult(false, "FocusTimeBean(com.bravivan.miaowu.mvvm.model.bean.FocusTimeBean).\n"
							+ " Expected:\n" + _infoFocusTimeBean + "\n"
							+ " Found:\n" + _existingFocusTimeBean);
				}
				// Unlike the autoincrement tables, MedalBean's `id` is TEXT, not-null and key
				// position 1. Its title, subtitle and highlight are all required.
				HashMap<String, TableInfo.Column> _columnsMedalBean = new HashMap<String, TableInfo.Column>(12);
				_columnsMedalBean.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
				_columnsMedalBean.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
				_columnsMedalBean.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, 1));
				_columnsMedalBean.put("group", new TableInfo.Column("group", "INTEGER", true, 0, null, 1));
				_columnsMedalBean.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, 1));
				_columnsMedalBean.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
				_columnsMedalBean.put("subtitle", new TableInfo.Column("subtitle", "TEXT", true, 0, null, 1));
				_columnsMedalBean.put("highlight", new TableInfo.Column("highlight", "TEXT", true, 0, null, 1));
				_columnsMedalBean.put("gained", new TableInfo.Column("gained", "INTEGER", true, 0, null, 1));
				_columnsMedalBean.put("gainTime", new TableInfo.Column("gainTime", "INTEGER", true, 0, null, 1));
				_columnsMedalBean.put("wore", new TableInfo.Column("wore", "INTEGER", true, 0, null, 1));
				_columnsMedalBean.put("wearTime", new TableInfo.Column("wearTime", "INTEGER", true, 0, null, 1));
				HashSet<TableInfo.ForeignKey> _foreignKeysMedalBean = new HashSet<TableInfo.ForeignKey>(0);
				HashSet<TableInfo.Index> _indicesMedalBean = new HashSet<TableInfo.Index>(0);
				TableInfo _infoMedalBean = new TableInfo("MedalBean", _columnsMedalBean, _foreignKeysMedalBean, _indicesMedalBean);
				TableInfo _existingMedalBean = TableInfo.read(_db, "MedalBean");
				if (!_infoMedalBean.equals(_existingMedalBean)) {
					return new RoomOpenHelper.ValidationResult(false, "MedalBean(com.bravivan.miaowu.mvvm.model.bean.MedalBean).\n"
							+ " Expected:\n" + _infoMedalBean + "\n"
							+ " Found:\n" + _existingMedalBean);
				}
				// In ShowBean the title, subtitle and extra columns are nullable, while MedalBean
				// requires its title and subtitle. A null value for these fields is valid here and
				// not there.
				HashMap<String, TableInfo.Column> _columnsShowBean = new HashMap<String, TableInfo.Column>(14);
				_columnsShowBean.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
				_columnsShowBean.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
				_columnsShowBean.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, 1));
				_columnsShowBean.put("group", new TableInfo.Column("group", "INTEGER", true, 0, null, 1));
				_columnsShowBean.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, 1));
				_columnsShowBean.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
				_columnsShowBean.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, 1));
				_columnsShowBean.put("gained", new TableInfo.Column("gained", "INTEGER", true, 0, null, 1));
				_columnsShowBean.put("gainTime", new TableInfo.Column("gainTime", "INTEGER", true, 0, null, 1));
				_columnsShowBean.put("wore", new TableInfo.Column("wore", "INTEGER", true, 0, null, 1));
				_columnsShowBean.put("wearTime", new TableInfo.Column("wearTime", "INTEGER", true, 0, null, 1));
				_columnsShowBean.put("costCoin", new TableInfo.Column("costCoin", "INTEGER", true, 0, null, 1));
				_columnsShowBean.put("costFragment", new TableInfo.Column("costFragment", "INTEGER", true, 0, null, 1));
				_columnsShowBean.put("extra", new TableInfo.Column("extra", "TEXT", false, 0, null, 1));
				HashSet<TableInfo.ForeignKey> _foreignKeysShowBean = new HashSet<TableInfo.ForeignKey>(0);
				HashSet<TableInfo.Index> _indicesShowBean = new HashSet<TableInfo.Index>(0);
				TableInfo _infoShowBean = new TableInfo("ShowBean", _columnsShowBean, _foreignKeysShowBean, _indicesShowBean);
				TableInfo _existingShowBean = TableInfo.read(_db, "ShowBean");
				if (!_infoShowBean.equals(_existingShowBean)) {
					return new RoomOpenHelper.ValidationResult(false, "ShowBean(com.bravivan.miaowu.mvvm.model.bean.ShowBean).\n"
							+ " Expected:\n" + _infoShowBean + "\n"
							+ " Found:\n" + _existingShowBean);
				}
				// ShowFragmentBean has three columns: the autoincrement id, a required `showId`
				// and a required `position`.
				HashMap<String, TableInfo.Column> _columnsShowFragmentBean = new HashMap<String, TableInfo.Column>(3);
				_columnsShowFragmentBean.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
				_columnsShowFragmentBean.put("showId", new TableInfo.Column("showId", "TEXT", true, 0, null, 1));
				_columnsShowFragmentBean.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
				HashSet<TableInfo.ForeignKey> _foreignKeysShowFragmentBean = new HashSet<TableInfo.ForeignKey>(0);
				HashSet<TableInfo.Index> _indicesShowFragmentBean = new HashSet<TableInfo.Index>(0);
				TableInfo _infoShowFragmentBean = new TableInfo("ShowFragmentBean", _columnsShowFragmentBean, _foreignKeysShowFragmentBean, _indicesShowFragmentBean);
				TableInfo _existingShowFragmentBean = TableInfo.read(_db, "ShowFragmentBean");
				if (!_infoShowFragmentBean.equals(_existingShowFragmentBean)) {
					return new RoomOpenHelper.ValidationResult(false, "ShowFragmentBean(com.bravivan.miaowu.mvvm.model.bean.ShowFragmentBean).\n"
							+ " Expected:\n" + _infoShowFragmentBean + "\n"
							+ " Found:\n" + _existingShowFragmentBean);
				}
				// WhiteNoiseBean has an autoincrement integer id, unlike ShowBean's TEXT id, and
				// only its `userId` and `subtitle` may be null.
				HashMap<String, TableInfo.Column> _columnsWhiteNoiseBean = new HashMap<String, TableInfo.Column>(12);
				_columnsWhiteNoiseBean.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
				_columnsWhiteNoiseBean.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
				_columnsWhiteNoiseBean.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, 1));
				_columnsWhiteNoiseBean.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, 1));
				_columnsWhiteNoiseBean.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
				_columnsWhiteNoiseBean.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, 1));
				_columnsWhiteNoiseBean.put("gained", new TableInfo.Column("gained", "INTEGER", true, 0, null, 1));
				_columnsWhiteNoiseBean.put("gainTime", new TableInfo.Column("gainTime", "INTEGER", true, 0, null, 1));
				_columnsWhiteNoiseBean.put("wore", new TableInfo.Column("wore", "INTEGER", true, 0, null, 1));
				_columnsWhiteNoiseBean.put("wearTime", new TableInfo.Column("wearTime", "INTEGER", true, 0, null, 1));
				_columnsWhiteNoiseBean.put("costCoin", new TableInfo.Column("costCoin", "INTEGER", true, 0, null, 1));
				_columnsWhiteNoiseBean.put("costFragment", new TableInfo.Column("costFragment", "INTEGER", true, 0, null, 1));
				HashSet<TableInfo.ForeignKey> _foreignKeysWhiteNoiseBean = new HashSet<TableInfo.ForeignKey>(0);
				HashSet<TableInfo.Index> _indicesWhiteNoiseBean = new HashSet<TableInfo.Index>(0);
				TableInfo _infoWhiteNoiseBean = new TableInfo("WhiteNoiseBean", _columnsWhiteNoiseBean, _foreignKeysWhiteNoiseBean, _indicesWhiteNoiseBean);
				TableInfo _existingWhiteNoiseBean = TableInfo.read(_db, "WhiteNoiseBean");
				if (!_infoWhiteNoiseBean.equals(_existingWhiteNoiseBean)) {
					return new RoomOpenHelper.ValidationResult(false, "WhiteNoiseBean(com.bravivan.miaowu.mvvm.model.bean.WhiteNoiseBean).\n"
							+ " Expected:\n" + _infoWhiteNoiseBean + "\n"
							+ " Found:\n" + _existingWhiteNoiseBean);
				}
				// This is reached only when all seven tables match, so the result is valid with no
				// message.
				return new RoomOpenHelper.ValidationResult(true, null);
			}
		}, "ae352efe292627a7b568e00f7eb7a5dd", "ae352efe292627a7b568e00f7eb7a5dd");
		Context _context = config.context;
		String _name = config.name;
		// The context is checked here so the failure has a clear message. A null name is allowed
		// and, as with SQLiteOpenHelper, gives an in-memory database.
		if (_context == null) {
			throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
		}
		// The factory from the configuration picks the concrete helper, and _openHelper is
		// installed as its callback, so create, open and validation all flow through the delegate
		// above.
		return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openHelper).build());
	}

	/**
	 * The assertion rejects a call on the main thread. All seven DELETEs run in one transaction,
	 * so either every table is emptied or, if one statement throws, none is.
	 */
	@Override
	public final void clearAllTables() {
		super.assertNotMainThread();
		final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
		try {
			super.beginTransaction();
			_db.execSQL("DELETE FROM `FocusTypeBean`");
			_db.execSQL("DELETE FROM `FocusBean`");
			_db.execSQL("DELETE FROM `FocusTimeBean`");
			_db.execSQL("DELETE FROM `MedalBean`");
			_db.execSQL("DELETE FROM `ShowBean`");
			_db.execSQL("DELETE FROM `ShowFragmentBean`");
			_db.execSQL("DELETE FROM `WhiteNoiseBean`");
			super.setTransactionSuccessful();
		} finally {
			super.endTransaction();
			// This runs in the finally block, even after a failed DELETE. The checkpoint writes
			// the log back into the main file, and VACUUM then shrinks the file. VACUUM cannot run
			// inside a transaction, so when the caller holds an outer transaction, inTransaction
			// is still true and the vacuum is skipped.
			_db.query("PRAGMA wal_checkpoint(FULL)").close();
			if (!_db.inTransaction()) {
				_db.execSQL("VACUUM");
			}
		}
	}

	/**
	 * All seven DAO interfaces map to an empty list, telling Room that none of them needs a type
	 * converter supplied at build time.
	 */
	@Override
	public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
		final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
		_typeConvertersMap.put(FocusDao.class, Collections.emptyList());
		_typeConvertersMap.put(FocusTimeDao.class, Collections.emptyList());
		_typeConvertersMap.put(FocusTypeDao.class, Collections.emptyList());
		_typeConvertersMap.put(MedalDao.class, Collections.emptyList());
		_typeConvertersMap.put(ShowDao.class, Collections.emptyList());
		_typeConvertersMap.put(ShowFragmentDao.class, Collections.emptyList());
		_typeConvertersMap.put(WhiteNoiseDao.class, Collections.emptyList());
		return _typeConvertersMap;
	}

	/**
	 * On the fast path the volatile field is read without locking. On null, the method locks this
	 * database and checks again. If threads A and B both see null, A enters first and builds the
	 * DAO; B then sees it non-null and returns A's instance, so only one FocusDaoImpl is ever
	 * made.
	 */
	@Override
	public final FocusDao focusDao() {
		if (focusDao != null) {
			return focusDao;
		} else {
			synchronized(this) {
				if(focusDao == null) {
					focusDao = new FocusDaoImpl(this);
				}
				return focusDao;
			}
		}
	}

	/**
	 * Same double-checked pattern for FocusTimeDao. All six accessors lock the same monitor, this
	 * instance, so a slow first construction in one accessor briefly blocks first calls to the
	 * others.
	 */
	@Override
	public final FocusTimeDao focusTimeDao() {
		if (focusTimeDao != null) {
			return focusTimeDao;
		} else {
			synchronized(this) {
				if(focusTimeDao == null) {
					focusTimeDao = new FocusTimeDaoImpl(this);
				}
				return focusTimeDao;
			}
		}
	}

	/**
	 * Same pattern; the returned FocusTypeDao is built as FocusTypeDaoImpl.
	 */
	@Override
	public final FocusTypeDao focusTypeDao() {
		if (focusTypeDao != null) {
			return focusTypeDao;
		} else {
			synchronized(this) {
				if(focusTypeDao == null) {
					focusTypeDao = new FocusTypeDaoImpl(this);
				}
				return focusTypeDao;
			}
		}
	}

	/**
	 * Same pattern: at most one MedalDaoImpl is created, and every later call returns the cached
	 * field without locking.
	 */
	@Override
	public final MedalDao medalDao() {
		if (medalDao != null) {
			return medalDao;
		} else {
			synchronized(this) {
				if(medalDao == null) {
					medalDao = new MedalDaoImpl(this);
				}
				return medalDao;
			}
		}
	}

	/**
	 * Same pattern for ShowDao, built as ShowDaoImpl and bound to this database.
	 */
	@Override
	public final ShowDao showDao() {
		if (showDao != null) {
			return showDao;
		} else {
			synchronized(this) {
				if(showDao == null) {
					showDao = new ShowDaoImpl(this);
				}
				return showDao;
			}
		}
	}

	/**
	 * Same pattern for WhiteNoiseDao, built as WhiteNoiseDaoImpl. Its field stays null until the
	 * first call.
	 */
	@Override
	public final WhiteNoiseDao whiteNoiseDao() {
		if (whiteNoiseDao != null) {
			return whiteNoiseDao;
		} else {
			synchronized(this) {
				if(whiteNoiseDao == null) {
					whiteNoiseDao = new WhiteNoiseDaoImpl(this);
				}
				return whiteNoiseDao;
			}
		}
	}
}
