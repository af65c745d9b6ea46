package com.bravivan.miaowu.app;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.room.Room;

import com.melvitix.tools.BaseApplication;
import com.melvitix.tools.utils.ActivityUtils;
import com.bravivan.miaowu.app.room.AppDatabase;
import com.bravivan.miaowu.mvvm.view.activity.LauncherActivity;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class App extends BaseApplication {

    /**
     * Sends the user back to LauncherActivity in a new, cleared task and finishes the given
     * activity. The result is true only when the activity was created with a saved-state bundle.
     */
    public static final class LauncherRedirect extends Lambda<Boolean> implements Function2<FragmentActivity, Bundle, Boolean> {//lambda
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
    public final void initApp() {
        // Room picks the journal mode: write-ahead logging unless the device reports low RAM.
        AppDatabase.db = Room.databaseBuilder(this, AppDatabase.class, "miaowu").build();
        ActivityUtils.INSTANCE.setOnCreate(LauncherRedirect.REDIRECTOR);
    }
}
