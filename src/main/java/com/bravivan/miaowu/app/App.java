/*
 * Sets up the process when it starts. It keeps a weak reference to the application, registers
 * AppForegroundCallbacks and builds the Room database "miaowu" into AppDatabase.db. It then hands
 * LauncherRedirect.REDIRECTOR to ActivityUtils.setOnCreate, so ActivityUtils decides when the
 * redirect runs.
 */
package com.bravivan.miaowu.app;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.room.Room;

import com.melvitix.tools.BaseApplication;
import com.melvitix.tools.utils.ActivityUtils;
import com.bravivan.miaowu.app.room.AppDatabase;
import com.bravivan.miaowu.mvvm.view.activity.LauncherActivity;
import com.bravivan.miaowu.mvvm.view.concentration.AppForegroundCallbacks;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.lang.ref.WeakReference;

public final class App extends BaseApplication {

    /**
     * A two-argument Kotlin function object. It replaces the given activity with LauncherActivity
     * and returns true only when a non-null Bundle was passed in.
     */
    public static final class LauncherRedirect extends Lambda<Boolean> implements Function2<FragmentActivity, Bundle, Boolean> {//lambda
        /**
         * One shared instance, because the function holds no state.
         */
        public static final LauncherRedirect REDIRECTOR = new LauncherRedirect();

        public LauncherRedirect() {
            // The 2 is the function's arity, matching Function2.
            super(2);
        }

        @Override
        public final Boolean invoke(FragmentActivity activity, Bundle bundle) {
            Intent intent = new Intent(activity, LauncherActivity.class);
            // NEW_TASK together with CLEAR_TASK wipes the activity's task, so LauncherActivity
            // becomes its only root and Back cannot return to the screens it replaced.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            // Finishing after startActivity makes sure the old activity does not stay behind the
            // launcher.
            activity.finish();
            return bundle != null;
        }
    }

    /** The application, for the other version's screens that post notifications without an activity. */
    public static WeakReference<Application> appReference;

    @Override
    public final void initApp() {
        // Stored before the other steps so code they trigger can already reach the application;
        // the weak reference does not keep it alive.
        appReference = new WeakReference<>(this);
        registerActivityLifecycleCallbacks(new AppForegroundCallbacks());
        // Room picks the journal mode: write-ahead logging unless the device reports low RAM.
        AppDatabase.db = Room.databaseBuilder(this, AppDatabase.class, "miaowu").build();
        ActivityUtils.INSTANCE.setOnCreate(LauncherRedirect.REDIRECTOR);
    }
}
