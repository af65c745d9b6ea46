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
import app.dao.FocusTypeDao2;
import app.dao.MedalDao;
import app.dao.MedalDaoImpl;
import app.dao.ShowDao;
import app.dao.ShowDaoImpl;
import dao.ShowFragmentDao;
import app.dao.WhiteNoiseDao;
import app.dao.WhiteNoiseDaoImpl;

import s0.k_2;
import s0.n;

/**
 * Concrete database: creates and checks the seven tables, and hands out one DAO object per getter.
 */
public final class AppDatabase_Impl extends AppDatabase {
	/**
	 * Volatile so that a thread skipping the lock in a getter sees a fully built DAO and not a
	 * half-written reference.
	 */
	public volatile FocusDaoImpl focusTypeDao;

	public volatile FocusTimeDaoImpl focusDao;

	public volatile FocusTypeDao2 focusTimeDao;

	public volatile MedalDaoImpl medalDao;

	public volatile ShowDaoImpl showDao;

	public volatile WhiteNoiseDaoImpl whiteNoiseDao;

	/**
	 * Passes this database, empty shadow-table and view maps, and the names of all seven tables,
	 * including ShowFragmentBean, which has no getter here.
	 */
	@Override
	public final k_2 d() {
		// Empty maps because no table here has a shadow table and no view is declared.
		HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
		HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
		return new k_2(this, _shadowTablesMap, _viewTables, "FocusTypeBean","FocusBean","FocusTimeBean","MedalBean","ShowBean","ShowFragmentBean","WhiteNoiseBean");
	}

	/**
	 * Builds the open helper with a create step and a validation step, then wraps it for the
	 * configured context and name.
	 */
	@Override
	public final v0.b_2 e(s0.d_2 config) {
		final n _openHelper = new n(config, new n.a_2() {
			// Runs only the schema statements below, in order; the master-table row is written
			// last, after every table exists.
			@Override
			public final void a(v0.a_2 _db) {
				w0.a_2 _frameworkDb = (w0.a_2) _db;
				// IF NOT EXISTS lets these statements run against a file that already holds some
				// of the tables without failing.
				_frameworkDb.i("CREATE TABLE IF NOT EXISTS `FocusTypeBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` TEXT, `uuid` TEXT NOT NULL, `name` TEXT NOT NULL, `icon` INTEGER NOT NULL)");
				_frameworkDb.i("CREATE TABLE IF NOT EXISTS `FocusBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` TEXT, `uuid` TEXT NOT NULL, `times` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `focusType` INTEGER NOT NULL, `result` INTEGER NOT NULL, `timingType` INTEGER NOT NULL)");
				_frameworkDb.i("CREATE TABLE IF NOT EXISTS `FocusTimeBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `focusId` INTEGER, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `focusType` INTEGER NOT NULL, `result` INTEGER NOT NULL, `timingType` INTEGER NOT NULL, `year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `hour` INTEGER NOT NULL)");
				// `group` and `index` are SQL keywords, so they must stay backquoted here and in
				// every query that names them.
				_frameworkDb.i("CREATE TABLE IF NOT EXISTS `MedalBean` (`id` TEXT NOT NULL, `userId` TEXT, `uuid` TEXT NOT NULL, `group` INTEGER NOT NULL, `index` INTEGER NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `highlight` TEXT NOT NULL, `gained` INTEGER NOT NULL, `gainTime` INTEGER NOT NULL, `wore` INTEGER NOT NULL, `wearTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
				_frameworkDb.i("CREATE TABLE IF NOT EXISTS `ShowBean` (`id` TEXT NOT NULL, `userId` TEXT, `uuid` TEXT NOT NULL, `group` INTEGER NOT NULL, `index` INTEGER NOT NULL, `title` TEXT, `subtitle` TEXT, `gained` INTEGER NOT NULL, `gainTime` INTEGER NOT NULL, `wore` INTEGER NOT NULL, `wearTime` INTEGER NOT NULL, `costCoin` INTEGER NOT NULL, `costFragment` INTEGER NOT NULL, `extra` TEXT, PRIMARY KEY(`id`))");
				_frameworkDb.i("CREATE TABLE IF NOT EXISTS `ShowFragmentBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `showId` TEXT NOT NULL, `position` INTEGER NOT NULL)");
				_frameworkDb.i("CREATE TABLE IF NOT EXISTS `WhiteNoiseBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` TEXT, `uuid` TEXT NOT NULL, `index` INTEGER NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT, `gained` INTEGER NOT NULL, `gainTime` INTEGER NOT NULL, `wore` INTEGER NOT NULL, `wearTime` INTEGER NOT NULL, `costCoin` INTEGER NOT NULL, `costFragment` INTEGER NOT NULL)");
				_frameworkDb.i("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				// INSERT OR REPLACE on the fixed id 42 keeps a single row, so running this step
				// again overwrites the hash rather than adding a second row.
				_frameworkDb.i("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ae352efe292627a7b568e00f7eb7a5dd')");
			}

			// Compares each table actually on disk with the expected layout; the first mismatch
			// stops the check and reports both layouts.
			@Override
			public final n.b_2 b(v0.a_2 _db) {
				// Initial capacity matches the column count; each CREATE statement and its column
				// map must change together, or this check fails on a freshly created table.
				HashMap<String, u0.d_2.a_2> _columnsFocusTypeBean = new HashMap<String, u0.d_2.a_2>(5);
				// Arguments follow the CREATE statement: the third is true only for NOT NULL
				// columns and the fourth is the primary-key position, so id gives false, 1 and
				// uuid gives true, 0.
				_columnsFocusTypeBean.put("id", new u0.d_2.a_2("id", "INTEGER", false, 1, null, 1));
				_columnsFocusTypeBean.put("userId", new u0.d_2.a_2("userId", "TEXT", false, 0, null, 1));
				_columnsFocusTypeBean.put("uuid", new u0.d_2.a_2("uuid", "TEXT", true, 0, null, 1));
				_columnsFocusTypeBean.put("name", new u0.d_2.a_2("name", "TEXT", true, 0, null, 1));
				_columnsFocusTypeBean.put("icon", new u0.d_2.a_2("icon", "INTEGER", true, 0, null, 1));
				HashSet<u0.d_2.b_2> _foreignKeysFocusTypeBean = new HashSet<u0.d_2.b_2>(0);
				HashSet<u0.d_2.d_3> _indicesFocusTypeBean = new HashSet<u0.d_2.d_3>(0);
				u0.d_2 _infoFocusTypeBean = new u0.d_2("FocusTypeBean", _columnsFocusTypeBean, _foreignKeysFocusTypeBean, _indicesFocusTypeBean);
				u0.d_2 _existingFocusTypeBean = u0.d_2.a(_db, "FocusTypeBean");
				// Both the expected and the read-back info carry empty foreign-key and index sets,
				// so adding an index or key in SQL alone also breaks equality.
				if (!_infoFocusTypeBean.equals(_existingFocusTypeBean)) {
					// The message names the table and its bean class, then prints the expected and
					// found layouts for diagnosis.
					return new n.b_2(false, "FocusTypeBean(com.bravivan.miaowu.mvvm.model.bean.FocusTypeBean).\n"
							+ " Expected:\n" + _infoFocusTypeBean + "\n"
							+ " Found:\n" + _existingFocusTypeBean);
				}
				HashMap<String, u0.d_2.a_2> _columnsFocusBean = new HashMap<String, u0.d_2.a_2>(10);
				_columnsFocusBean.put("id", new u0.d_2.a_2("id", "INTEGER", false, 1, null, 1));
				_columnsFocusBean.put("userId", new u0.d_2.a_2("userId", "TEXT", false, 0, null, 1));
				_columnsFocusBean.put("uuid", new u0.d_2.a_2("uuid", "TEXT", true, 0, null, 1));
				_columnsFocusBean.put("times", new u0.d_2.a_2("times", "TEXT", true, 0, null, 1));
				_columnsFocusBean.put("startTime", new u0.d_2.a_2("startTime", "INTEGER", true, 0, null, 1));
				_columnsFocusBean.put("endTime", new u0.d_2.a_2("endTime", "INTEGER", true, 0, null, 1));
				_columnsFocusBean.put("duration", new u0.d_2.a_2("duration", "INTEGER", true, 0, null, 1));
				_columnsFocusBean.put("focusType", new u0.d_2.a_2("focusType", "INTEGER", true, 0, null, 1));
				_columnsFocusBean.put("result", new u0.d_2.a_2("result", "INTEGER", true, 0, null, 1));
				_columnsFocusBean.put("timingType", new u0.d_2.a_2("timingType", "INTEGER", true, 0, null, 1));
				HashSet<u0.d_2.b_2> _foreignKeysFocusBean = new HashSet<u0.d_2.b_2>(0);
				HashSet<u0.d_2.d_3> _indicesFocusBean = new HashSet<u0.d_2.d_3>(0);
				u0.d_2 _infoFocusBean = new u0.d_2("FocusBean", _columnsFocusBean, _foreignKeysFocusBean, _indicesFocusBean);
				u0.d_2 _existingFocusBean = u0.d_2.a(_db, "FocusBean");
				if (!_infoFocusBean.equals(_existingFocusBean)) {
					return new n.b_2(false, "FocusBean(com.bravivan.miaowu.mvvm.model.bean.FocusBean).\n"
							+ " Expected:\n" + _infoFocusBean + "\n"
							+ " Found:\n" + _existingFocusBean);
				}
				HashMap<String, u0.d_2.a_2> _columnsFocusTimeBean = new HashMap<String, u0.d_2.a_2>(12);
				_columnsFocusTimeBean.put("id", new u0.d_2.a_2("id", "INTEGER", false, 1, null, 1));
				// focusId is the only nullable column besides id, so it takes false here to match
				// the missing NOT NULL.
				_columnsFocusTimeBean.put("focusId", new u0.d_2.a_2("focusId", "INTEGER", false, 0, null, 1));
				_columnsFocusTimeBean.put("startTime", new u0.d_2.a_2("startTime", "INTEGER", true, 0, null, 1));
				_columnsFocusTimeBean.put("endTime", new u0.d_2.a_2("endTime", "INTEGER", true, 0, null, 1));
				_columnsFocusTimeBean.put("duration", new u0.d_2.a_2("duration", "INTEGER", true, 0, null, 1));
				_columnsFocusTimeBean.put("focusType", new u0.d_2.a_2("focusType", "INTEGER", true, 0, null, 1));
				_columnsFocusTimeBean.put("result", new u0.d_2.a_2("result", "INTEGER", true, 0, null, 1));
				_columnsFocusTimeBean.put("timingType", new u0.d_2.a_2("timingType", "INTEGER", true, 0, null, 1));
				_columnsFocusTimeBean.put("year", new u0.d_2.a_2("year", "INTEGER", true, 0, null, 1));
				_columnsFocusTimeBean.put("month", new u0.d_2.a_2("month", "INTEGER", true, 0, null, 1));
				_columnsFocusTimeBean.put("day", new u0.d_2.a_2("day", "INTEGER", true, 0, null, 1));
				_columnsFocusTimeBean.put("hour", new u0.d_2.a_2("hour", "INTEGER", true, 0, null, 1));
				HashSet<u0.d_2.b_2> _foreignKeysFocusTimeBean = new HashSet<u0.d_2.b_2>(0);
				HashSet<u0.d_2.d_3> _indicesFocusTimeBean = new HashSet<u0.d_2.d_3>(0);
				u0.d_2 _infoFocusTimeBean = new u0.d_2("FocusTimeBean", _columnsFocusTimeBean, _foreignKeysFocusTimeBean, _indicesFocusTimeBean);
				u0.d_2 _existingFocusTimeBean = u0.d_2.a(_db, "FocusTimeBean");
				if (!_infoFocusTimeBean.equals(_existingFocusTimeBean)) {
					return new n.b_2(false, "FocusTimeBean(com.bravivan.miaowu.mvvm.model.bean.FocusTimeBean).\n"
							+ " Expected:\n" + _infoFocusTimeBean + "\n"
							+ " Found:\n" + _existingFocusTimeBean);
				}
				HashMap<String, u0.d_2.a_2> _columnsMedalBean = new HashMap<String, u0.d_2.a_2>(12);
				// A TEXT key declared NOT NULL gives true, 1, unlike the INTEGER AUTOINCREMENT
				// ids, which take false, 1.
				_columnsMedalBean.put("id", new u0.d_2.a_2("id", "TEXT", true, 1, null, 1));
				_columnsMedalBean.put("userId", new u0.d_2.a_2("userId", "TEXT", false, 0, null, 1));
				_columnsMedalBean.put("uuid", new u0.d_2.a_2("uuid", "TEXT", true, 0, null, 1));
				_columnsMedalBean.put("group", new u0.d_2.a_2("group", "INTEGER", true, 0, null, 1));
				_columnsMedalBean.put("index", new u0.d_2.a_2("index", "INTEGER", true, 0, null, 1));
				_columnsMedalBean.put("title", new u0.d_2.a_2("title", "TEXT", true, 0, null, 1));
				_columnsMedalBean.put("subtitle", new u0.d_2.a_2("subtitle", "TEXT", true, 0, null, 1));
				_columnsMedalBean.put("highlight", new u0.d_2.a_2("highlight", "TEXT", true, 0, null, 1));
				_columnsMedalBean.put("gained", new u0.d_2.a_2("gained", "INTEGER", true, 0, null, 1));
				_columnsMedalBean.put("gainTime", new u0.d_2.a_2("gainTime", "INTEGER", true, 0, null, 1));
				_columnsMedalBean.put("wore", new u0.d_2.a_2("wore", "INTEGER", true, 0, null, 1));
				_columnsMedalBean.put("wearTime", new u0.d_2.a_2("wearTime", "INTEGER", true, 0, null, 1));
				HashSet<u0.d_2.b_2> _foreignKeysMedalBean = new HashSet<u0.d_2.b_2>(0);
				HashSet<u0.d_2.d_3> _indicesMedalBean = new HashSet<u0.d_2.d_3>(0);
				u0.d_2 _infoMedalBean = new u0.d_2("MedalBean", _columnsMedalBean, _foreignKeysMedalBean, _indicesMedalBean);
				u0.d_2 _existingMedalBean = u0.d_2.a(_db, "MedalBean");
				if (!_infoMedalBean.equals(_existingMedalBean)) {
					return new n.b_2(false, "MedalBean(com.bravivan.miaowu.mvvm.model.bean.MedalBean).\n"
							+ " Expected:\n" + _infoMedalBean + "\n"
							+ " Found:\n" + _existingMedalBean);
				}
				HashMap<String, u0.d_2.a_2> _columnsShowBean = new HashMap<String, u0.d_2.a_2>(14);
				_columnsShowBean.put("id", new u0.d_2.a_2("id", "TEXT", true, 1, null, 1));
				_columnsShowBean.put("userId", new u0.d_2.a_2("userId", "TEXT", false, 0, null, 1));
				_columnsShowBean.put("uuid", new u0.d_2.a_2("uuid", "TEXT", true, 0, null, 1));
				_columnsShowBean.put("group", new u0.d_2.a_2("group", "INTEGER", true, 0, null, 1));
				_columnsShowBean.put("index", new u0.d_2.a_2("index", "INTEGER", true, 0, null, 1));
				// title and subtitle may be null in ShowBean, unlike MedalBean, where both are NOT
				// NULL.
				_columnsShowBean.put("title", new u0.d_2.a_2("title", "TEXT", false, 0, null, 1));
				_columnsShowBean.put("subtitle", new u0.d_2.a_2("subtitle", "TEXT", false, 0, null, 1));
				_columnsShowBean.put("gained", new u0.d_2.a_2("gained", "INTEGER", true, 0, null, 1));
				_columnsShowBean.put("gainTime", new u0.d_2.a_2("gainTime", "INTEGER", true, 0, null, 1));
				_columnsShowBean.put("wore", new u0.d_2.a_2("wore", "INTEGER", true, 0, null, 1));
				_columnsShowBean.put("wearTime", new u0.d_2.a_2("wearTime", "INTEGER", true, 0, null, 1));
				_columnsShowBean.put("costCoin", new u0.d_2.a_2("costCoin", "INTEGER", true, 0, null, 1));
				_columnsShowBean.put("costFragment", new u0.d_2.a_2("costFragment", "INTEGER", true, 0, null, 1));
				_columnsShowBean.put("extra", new u0.d_2.a_2("extra", "TEXT", false, 0, null, 1));
				HashSet<u0.d_2.b_2> _foreignKeysShowBean = new HashSet<u0.d_2.b_2>(0);
				HashSet<u0.d_2.d_3> _indicesShowBean = new HashSet<u0.d_2.d_3>(0);
				u0.d_2 _infoShowBean = new u0.d_2("ShowBean", _columnsShowBean, _foreignKeysShowBean, _indicesShowBean);
				u0.d_2 _existingShowBean = u0.d_2.a(_db, "ShowBean");
				if (!_infoShowBean.equals(_existingShowBean)) {
					return new n.b_2(false, "ShowBean(com.bravivan.miaowu.mvvm.model.bean.ShowBean).\n"
							+ " Expected:\n" + _infoShowBean + "\n"
							+ " Found:\n" + _existingShowBean);
				}
				HashMap<String, u0.d_2.a_2> _columnsShowFragmentBean = new HashMap<String, u0.d_2.a_2>(3);
				_columnsShowFragmentBean.put("id", new u0.d_2.a_2("id", "INTEGER", false, 1, null, 1));
				_columnsShowFragmentBean.put("showId", new u0.d_2.a_2("showId", "TEXT", true, 0, null, 1));
				_columnsShowFragmentBean.put("position", new u0.d_2.a_2("position", "INTEGER", true, 0, null, 1));
				HashSet<u0.d_2.b_2> _foreignKeysShowFragmentBean = new HashSet<u0.d_2.b_2>(0);
				HashSet<u0.d_2.d_3> _indicesShowFragmentBean = new HashSet<u0.d_2.d_3>(0);
				u0.d_2 _infoShowFragmentBean = new u0.d_2("ShowFragmentBean", _columnsShowFragmentBean, _foreignKeysShowFragmentBean, _indicesShowFragmentBean);
				u0.d_2 _existingShowFragmentBean = u0.d_2.a(_db, "ShowFragmentBean");
				if (!_infoShowFragmentBean.equals(_existingShowFragmentBean)) {
					return new n.b_2(false, "ShowFragmentBean(com.bravivan.miaowu.mvvm.model.bean.ShowFragmentBean).\n"
							+ " Expected:\n" + _infoShowFragmentBean + "\n"
							+ " Found:\n" + _existingShowFragmentBean);
				}
				HashMap<String, u0.d_2.a_2> _columnsWhiteNoiseBean = new HashMap<String, u0.d_2.a_2>(12);
				_columnsWhiteNoiseBean.put("id", new u0.d_2.a_2("id", "INTEGER", false, 1, null, 1));
				_columnsWhiteNoiseBean.put("userId", new u0.d_2.a_2("userId", "TEXT", false, 0, null, 1));
				_columnsWhiteNoiseBean.put("uuid", new u0.d_2.a_2("uuid", "TEXT", true, 0, null, 1));
				_columnsWhiteNoiseBean.put("index", new u0.d_2.a_2("index", "INTEGER", true, 0, null, 1));
				_columnsWhiteNoiseBean.put("title", new u0.d_2.a_2("title", "TEXT", true, 0, null, 1));
				_columnsWhiteNoiseBean.put("subtitle", new u0.d_2.a_2("subtitle", "TEXT", false, 0, null, 1));
				_columnsWhiteNoiseBean.put("gained", new u0.d_2.a_2("gained", "INTEGER", true, 0, null, 1));
				_columnsWhiteNoiseBean.put("gainTime", new u0.d_2.a_2("gainTime", "INTEGER", true, 0, null, 1));
				_columnsWhiteNoiseBean.put("wore", new u0.d_2.a_2("wore", "INTEGER", true, 0, null, 1));
				_columnsWhiteNoiseBean.put("wearTime", new u0.d_2.a_2("wearTime", "INTEGER", true, 0, null, 1));
				_columnsWhiteNoiseBean.put("costCoin", new u0.d_2.a_2("costCoin", "INTEGER", true, 0, null, 1));
				_columnsWhiteNoiseBean.put("costFragment", new u0.d_2.a_2("costFragment", "INTEGER", true, 0, null, 1));
				HashSet<u0.d_2.b_2> _foreignKeysWhiteNoiseBean = new HashSet<u0.d_2.b_2>(0);
				HashSet<u0.d_2.d_3> _indicesWhiteNoiseBean = new HashSet<u0.d_2.d_3>(0);
				u0.d_2 _infoWhiteNoiseBean = new u0.d_2("WhiteNoiseBean", _columnsWhiteNoiseBean, _foreignKeysWhiteNoiseBean, _indicesWhiteNoiseBean);
				u0.d_2 _existingWhiteNoiseBean = u0.d_2.a(_db, "WhiteNoiseBean");
				if (!_infoWhiteNoiseBean.equals(_existingWhiteNoiseBean)) {
					return new n.b_2(false, "WhiteNoiseBean(com.bravivan.miaowu.mvvm.model.bean.WhiteNoiseBean).\n"
							+ " Expected:\n" + _infoWhiteNoiseBean + "\n"
							+ " Found:\n" + _existingWhiteNoiseBean);
				}
				// Reached only when all seven tables match.
				return new n.b_2(true, null);
			}
		});
		// The helper is built before this check, so a null context still fails here, before any
		// file is opened.
		Context _context = config.b;
		String _name = config.c;
		if (_context == null) {
			throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
		}
		return new w0.b_2(_context, _name, _openHelper, false);
	}

	/**
	 * Maps each DAO interface, including ShowFragmentDao, to an empty list of classes.
	 */
	@Override
	public final Map<Class<?>, List<Class<?>>> f() {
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
	 * Double-checked lazy creation: the unlocked read serves the common case, and the second check
	 * under the lock stops two threads from each building a DAO.
	 */
	@Override
	public final FocusDao focusTypeDao() {
		if (focusTypeDao != null) {
			return focusTypeDao;
		} else {
			synchronized(this) {
				if(focusTypeDao == null) {
					// The DAO gets this database, so one instance is tied to one database object.
					focusTypeDao = new FocusDaoImpl(this);
				}
				return focusTypeDao;
			}
		}
	}

	/**
	 * Same pattern as above; the returned FocusTimeDao is built as FocusTimeDaoImpl.
	 */
	@Override
	public final FocusTimeDao focusDao() {
		if (focusDao != null) {
			return focusDao;
		} else {
			synchronized(this) {
				if(focusDao == null) {
					focusDao = new FocusTimeDaoImpl(this);
				}
				return focusDao;
			}
		}
	}

	/**
	 * Same pattern; the returned FocusTypeDao is built as FocusTypeDao2.
	 */
	@Override
	public final FocusTypeDao focusTimeDao() {
		if (focusTimeDao != null) {
			return focusTimeDao;
		} else {
			synchronized(this) {
				if(focusTimeDao == null) {
					focusTimeDao = new FocusTypeDao2(this);
				}
				return focusTimeDao;
			}
		}
	}

	/**
	 * Same pattern, building a MedalDaoImpl once per database.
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
	 * Same pattern, building a ShowDaoImpl once per database.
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
	 * Same pattern, building a WhiteNoiseDaoImpl once per database.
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
