/*
 * Declares the Room database type. Each abstract accessor returns the data-access object for one
 * group of tables, and a public static field can hold one shared instance of the database.
 */
package com.bravivan.miaowu.app.room;

import dao.FocusDao;
import app.dao.FocusTimeDao;
import app.dao.FocusTypeDao;
import app.dao.MedalDao;
import app.dao.ShowDao;
import app.dao.WhiteNoiseDao;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
	public static AppDatabase db;

	public abstract FocusDao focusDao();

	public abstract FocusTimeDao focusTimeDao();

	public abstract FocusTypeDao focusTypeDao();

	public abstract MedalDao medalDao();

	public abstract ShowDao showDao();

	public abstract WhiteNoiseDao whiteNoiseDao();
}
