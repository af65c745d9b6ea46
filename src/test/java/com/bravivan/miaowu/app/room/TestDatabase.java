/*
 * Builds the app's Room database on Robolectric's application and stores it in the static
 * AppDatabase.db, where app code and tests share it; open also initialises SharedPreferencesUtils.
 * io runs blocking work such as DAO calls on a one-off thread and returns its result.
 */
package com.bravivan.miaowu.app.room;

import androidx.room.Room;

import com.melvitix.tools.utils.SharedPreferencesUtils;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Opens the database as the app does and runs work off the main thread, as its callers do. */
public final class TestDatabase {
    private TestDatabase() {
    }

    public static AppDatabase open() {
        SharedPreferencesUtils.init(RuntimeEnvironment.getApplication());
        AppDatabase.db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "miaowu").build();
        return AppDatabase.db;
    }

    public static <T> T io(Callable<T> work) throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(work).get();
        } catch (ExecutionException e) {
            // Unwrapping the cause makes failures inside the work, assertion errors included,
            // surface as themselves instead of as an ExecutionException.
            if (e.getCause() instanceof Error) {
                throw (Error) e.getCause();
            }
            throw (Exception) e.getCause();
        } finally {
            executor.shutdown();
        }
    }
}
