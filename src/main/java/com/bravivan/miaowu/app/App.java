package com.bravivan.miaowu.app;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.melvitix.tools.utils.ActivityUtils;
import com.bravivan.miaowu.app.room.AppDatabase;
import com.bravivan.miaowu.mvvm.view.activity.LauncherActivity;

import base.AppBase;

import executor.TaskExecutors;

import java.util.ArrayDeque;
import java.util.BitSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import functions.BiFunction;

import lambdas.LambdaBase;

import database.ConfigurableHelper;
import database.DatabaseBase;
import s0.DatabaseConfig;
import s0.WrappedConnection;

import sqlhelper.OpenHelper;

import sqlframework.OpenHelperFactory;

public final class App extends AppBase {

    /**
     * Sends the user back to LauncherActivity in a new, cleared task and finishes the given
     * activity. The result is true only when the activity was created with a saved-state bundle.
     */
    public static final class LauncherRedirect extends LambdaBase implements BiFunction<FragmentActivity, Bundle, Boolean> {//lambda
        public static final LauncherRedirect REDIRECTOR = new LauncherRedirect();

        public LauncherRedirect() {
            super(2);
        }

        @Override
        public final Boolean invoke(FragmentActivity activity, Bundle bundle) {
            Intent intent = new Intent(activity, LauncherActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
            return bundle != null;
        }
    }

    @Override
    public final void init() {
        DatabaseBase.Migrations migrations = new DatabaseBase.Migrations();
        Executor executor = TaskExecutors.ioExecutor;
        OpenHelperFactory factory = new OpenHelperFactory();
        ActivityManager activityManager = (ActivityManager) getSystemService("activity");
        // journal mode 3 unless the device reports low RAM, then 2
        int journalMode = activityManager != null && !activityManager.isLowRamDevice() ? 3 : 2;
        DatabaseConfig config = new DatabaseConfig(this, "miaowu", factory, migrations, journalMode, executor, executor,
                false, true);
        String packageName = AppDatabase.class.getPackage().getName();
        String canonicalName = AppDatabase.class.getCanonicalName();
        // The generated class name comes from the canonical name minus the package, with dots
        // turned into underscores. For example, "com.bravivan.miaowu.app.room.AppDatabase" becomes
        // "AppDatabase_Impl", and a nested "Outer.Inner" would become "Outer_Inner_Impl".
        String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
                .replace('.', '_') + "_Impl";
        Object impl;

        try {
            // The class is loaded with AppDatabase's own class loader. Each reflective failure is
            // rethrown unchecked with the class name.
            impl = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName, true,
                    AppDatabase.class.getClassLoader()).newInstance();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("cannot find implementation for " + AppDatabase.class.getCanonicalName() + ". " + implName + " does not exist");
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Cannot access the constructor" + AppDatabase.class.getCanonicalName());
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to create an instance of " + AppDatabase.class.getCanonicalName());
        }

        DatabaseBase db = (DatabaseBase) impl;
        // openHelper is assigned before the unwrap calls below, because the second one reads
        // db.openHelper.
        OpenHelper openHelper = db.openHelper = db.createOpenHelper(config);
        ConfigurableHelper configurableHelper = db.unwrapOpenHelper(ConfigurableHelper.class, openHelper);
        if (configurableHelper != null) {
            configurableHelper.config = config;
        }
        if (db.unwrapOpenHelper(WrappedConnection.class, db.openHelper) != null) {
            Objects.requireNonNull(db.autoCloser);
            throw null;
        }
        boolean writeAheadLogging;
        // Write-ahead logging is on exactly when journal mode 3 was chosen above.
        if (journalMode == 3) {
            writeAheadLogging = true;
        } else {
            writeAheadLogging = false;
        }
        db.openHelper.setWriteAheadLoggingEnabled(writeAheadLogging);
        db.callbacks = null;
        db.queryExecutor = executor;
        new ArrayDeque<>();
        db.allowMainThreadQueries = false;
        db.writeAheadLogging = writeAheadLogging;

        // match every required type converter against the configured ones
        Map requiredConverters = db.getRequiredTypeConverters();
        BitSet usedConverters = new BitSet();
        for (Map.Entry entry : (Set<Map.Entry>) requiredConverters.entrySet()) {
            Class daoClass = (Class) entry.getKey();
            for (Class converterClass : (List<Class>) entry.getValue()) {
                // The search runs from the last configured converter backwards, so the later one
                // wins when several match. An index of -1 means no converter matched.
                int index = config.typeConverters.size() - 1;
                while (true) {
                    if (index < 0) {
                        index = -1;
                        break;
                    }
                    if (converterClass.isAssignableFrom(config.typeConverters.get(index).getClass())) {
                        usedConverters.set(index);
                        break;
                    }
                    index--;
                }
                if (index < 0) {
                    throw new IllegalArgumentException("A required type converter (" + converterClass + ") for "
                            + daoClass.getCanonicalName() + " is missing in the database configuration.");
                }
                db.typeConverters.put(converterClass, config.typeConverters.get(index));
            }
        }
        // Every configured converter must be claimed by some required type. With no required
        // converters, any configured one makes startup fail.
        for (int index = config.typeConverters.size() - 1; index >= 0; index--) {
            if (!usedConverters.get(index)) {
                Object converter = config.typeConverters.get(index);
                throw new IllegalArgumentException("Unexpected type converter " + converter
                        + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.");
            }
        }

        // The instance is published only after all converter checks have passed.
        AppDatabase.instance = (AppDatabase) db;
        ActivityUtils.INSTANCE.setOnCreate(LauncherRedirect.REDIRECTOR);
    }
}
