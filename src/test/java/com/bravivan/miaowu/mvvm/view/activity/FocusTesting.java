package com.bravivan.miaowu.mvvm.view.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.bravivan.miaowu.app.focus.FocusContext;
import com.bravivan.miaowu.app.focus.FocusManager;
import com.bravivan.miaowu.app.room.AppDatabase;
import com.bravivan.miaowu.app.room.TestDatabase;
import com.bravivan.miaowu.mvvm.model.bean.FocusBean;
import com.bravivan.miaowu.mvvm.model.bean.FocusTime;
import com.bravivan.miaowu.mvvm.model.bean.FocusTypeBean;
import com.google.gson.Gson;
import com.melvitix.tools.utils.SharedPreferencesUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The focus session as the app runs it: MainActivity's init, FocusFragment's context, the service's tick. */
final class FocusTesting {
    static final long MINUTE = 60 * 1000L;

    private FocusTesting() {
    }

    /** Opens the database and plays MainActivity's part: FocusManager.init with the main screen. */
    static AppDatabase openApp() {
        AppDatabase db = TestDatabase.open();
        FocusManager.init(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        return db;
    }

    /** What FocusFragment hands to FocusManager when "专注" is tapped (0 countdown, 1 count-up). */
    static FocusContext session(int timingType, long duration) {
        return new FocusContext(new FocusTypeBean(0L, null, "uuid", "阅读", 1), timingType, duration,
                0L, 0L, new ArrayList<>(), 3, 0L, 0, 0L, 3 * MINUTE, false);
    }

    static ActivityController<FocusingActivity> startFocusing(FocusContext focusContext) {
        FocusManager.focusContext = focusContext;
        return Robolectric.buildActivity(FocusingActivity.class).setup();
    }

    /** Lets time pass, then runs one tick of FocusService's loop. */
    static void tick(Duration elapsed) {
        shadowOf(Looper.getMainLooper()).idleFor(elapsed);
        FocusManager.run();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the work that went to the IO threads has come back. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        idle();
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    static FocusBean storedResult() {
        String json = SharedPreferencesUtils.getSharedPreferences().getString("focusResult", "");
        return json.isEmpty() ? null : new Gson().fromJson(json, FocusBean.class);
    }

    /** A session as FocusingActivity leaves it in preferences when it ends. */
    static FocusBean result(int result, long start, long duration) {
        List<FocusTime> times = new ArrayList<>();
        times.add(new FocusTime(start, start + duration));
        return new FocusBean(null, null, "uuid", times, start, start + duration, duration, 0L, result, 0);
    }

    /** Ends whatever session a test left, so the next one starts the service again. */
    static void endSession() {
        if (FocusManager.getFocusContext() != null) {
            FocusManager.stop();
        }
    }
}
