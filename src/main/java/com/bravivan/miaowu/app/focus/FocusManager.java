/*
 * Runs a single focus session. The session's FocusContext is cached in a static field and
 * persisted in SharedPreferences under "focusContext", and FocusManager notifies registered
 * FocusLifecycle observers of its changes. init must come first, since it stores the activity that
 * FocusService is started from and restores any saved session. start, pause and restart each
 * delegate to FocusContext, then save and notify only when that call returns true. run turns
 * FocusContext.run() into onFocusing, onFocusPausing or a stop. Every stop path notifies
 * observers, deletes the saved session, stops the service and may ring or vibrate.
 */
package com.bravivan.miaowu.app.focus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melvitix.tools.utils.SharedPreferencesUtils;
import com.melvitix.tools.utils.VibratorUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FocusManager {
    /**
     * Walked with fail-fast ArrayList iterators, so observers must not add or remove observers
     * from inside a callback. Adding the same observer twice makes it notified twice.
     */
    private static final List<FocusLifecycle> lifecycle = new ArrayList<>();
    public static final FocusManager INSTANCE = new FocusManager();
    /**
     * Non-null marks the service as started. startService sets it and stopService clears it.
     */
    private static Intent mIntent;
    /**
     * A weak reference, so the manager does not keep a finished activity alive; getActivity then
     * returns null.
     */
    private static WeakReference<FragmentActivity> weakReference;
    public static FocusContext focusContext;

    private static void startService() {
        // Repeated start calls do not launch the service again while the intent is held.
        if (mIntent == null) {
            mIntent = new Intent(getActivity(), FocusService.class);
            // On API 26 and above a service started from the background must be started as a
            // foreground service.
            if (Build.VERSION.SDK_INT >= 26) {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.startForegroundService(mIntent);
                }
            } else {
                Context activity = (Context)getActivity();
                if (activity != null) {
                    activity.startService(mIntent);
                }
            }

        }
    }

    private static void stopService() {
        if (mIntent != null) {
            Context activity = (Context)INSTANCE.getActivity();
            if (activity != null) {
                activity.stopService(mIntent);
            }
        }

        // Cleared even when the activity is gone, so a later start can start the service again.
        mIntent = (Intent)null;
    }

    public static FragmentActivity getActivity() {
        return weakReference == null ? null : (FragmentActivity)weakReference.get();
    }

    public static void init(FragmentActivity activity) {
        weakReference = new WeakReference(activity);
        // A session left in preferences by a killed process is read back here.
        getFocusContext();
    }

    public static boolean observe(FocusLifecycle lifecycle) {
        return FocusManager.lifecycle.add(lifecycle);
    }

    public static boolean removeObserver(FocusLifecycle lifecycle) {
        return FocusManager.lifecycle.remove(lifecycle);
    }

    public static FocusContext getFocusContext() {
        // Reads preferences only while nothing is cached. An empty string, the default when
        // nothing is saved, makes Gson return null, so the cache stays null.
        if (focusContext == null) {
            String json = SharedPreferencesUtils.INSTANCE.getSharedPreferences().getString("focusContext", "");
            FocusContext parsed = null;

            try {
                if (json != null) {
                    parsed = new Gson().fromJson(json, new TypeToken<FocusContext>() {}.getType());
                }

                focusContext = parsed;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return focusContext;
    }

    public static void setFocusContext(FocusContext focusContext) {
        FocusManager.focusContext = focusContext;
        // Writing null removes the key, so a later cold read finds no session.
        if (focusContext != null) {
            SharedPreferencesUtils.INSTANCE.put("focusContext", FocusManager.focusContext);
        } else {
            SharedPreferencesUtils.INSTANCE.remove("focusContext");
        }

    }

    public static void start() {
        FocusContext focusContext = getFocusContext();
        Iterator<FocusLifecycle> iterator;
        // Saves and notifies only when FocusContext accepts the start. startService runs either
        // way, even when there is no session.
        if (focusContext != null && focusContext.start()) {
            SharedPreferencesUtils.INSTANCE.put("focusContext", focusContext);
            iterator = lifecycle.iterator();

            while(iterator.hasNext()) {
                FocusLifecycle observer = iterator.next();
                observer.onFocusStart();
            }
        }

        startService();
    }

    public static void pause() {
        FocusContext focusContext = getFocusContext();
        Iterator<FocusLifecycle> iterator;
        if (focusContext != null && focusContext.pause()) {
            SharedPreferencesUtils.INSTANCE.put("focusContext", focusContext);
            iterator = lifecycle.iterator();

            while(iterator.hasNext()) {
                FocusLifecycle observer = iterator.next();
                observer.onFocusPause();
            }
        }

    }

    public static void restart() {
        FocusContext focusContext = getFocusContext();
        Iterator<FocusLifecycle> iterator;
        if (focusContext != null && focusContext.restart()) {
            SharedPreferencesUtils.INSTANCE.put("focusContext", focusContext);
            iterator = lifecycle.iterator();

            while(iterator.hasNext()) {
                FocusLifecycle observer = iterator.next();
                observer.onFocusRestart();
            }
        }

    }

    public static void run() {
        FocusContext focusContext = getFocusContext();
        if (focusContext != null) {
            // NORMAL branches on the status, while EXCEPTION and FINISH end the session with the
            // matching stop reason.
            switch(focusContext.run()) {
                case NORMAL:
                    int status = focusContext.getStatus();
                    // Status 1 saves the context on every tick, so a killed process can resume,
                    // and reports the running duration. Status 2 checks the pause allowance. Other
                    // status values do nothing.
                    if (status != 1) {
                        if (status == 2) {
                            // Example: paused 70,000 ms ago with a 60,000 ms allowance gives
                            // 70,000 > 60,000, so the session stops with TIMEOUT. Paused 10,000 ms
                            // ago reports 50,000 ms left instead.
                            long pausedFor = System.currentTimeMillis() - focusContext.getPauseTime();
                            if (pausedFor > focusContext.getPauseDuration()) {
                                // The context is stopped before observers hear onFocusStop; the
                                // private stop then discards it.
                                focusContext.stop();
                                INSTANCE.stop(FocusStopEnum.TIMEOUT);
                            } else {
                                Iterator<FocusLifecycle> iterator = lifecycle.iterator();

                                while(iterator.hasNext()) {
                                    FocusLifecycle observer = iterator.next();
                                    observer.onFocusPausing(Math.max(focusContext.getPauseDuration() - pausedFor, 0L));
                                }
                            }
                        }
                    } else {
                        // 保存数据
                        SharedPreferencesUtils.INSTANCE.put("focusContext", focusContext);

                        Iterator<FocusLifecycle> iterator = lifecycle.iterator();

                        while(iterator.hasNext()) {
                            FocusLifecycle observer = iterator.next();
                            observer.onFocusing(focusContext.getThisDuration());
                        }
                    }
                    break;
                case EXCEPTION:
                    focusContext.stop();
                    INSTANCE.stop(FocusStopEnum.EXCEPTION);
                    break;
                case FINISH:
                    focusContext.stop();
                    INSTANCE.stop(FocusStopEnum.NORMAL);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Ends the session on request and reports ACTIVE, even when no session exists.
     */
    public static void stop() {
        FocusContext focusContext = getFocusContext();
        if (focusContext != null) {
            focusContext.stop();
        }

        stop(FocusStopEnum.ACTIVE);
    }

    /**
     * Observers are notified first, while getFocusContext still returns the session. After that
     * the saved session is deleted and the service is stopped.
     */
    private static void stop(FocusStopEnum stopEnum) {
        Iterator<FocusLifecycle> iterator = lifecycle.iterator();

        while(iterator.hasNext()) {
            FocusLifecycle observer = iterator.next();
            observer.onFocusStop(stopEnum);
        }

        setFocusContext((FocusContext)null);
        stopService();
        FragmentActivity activity = getActivity();
        // Ring and vibration need a live activity; if it has been collected, the stop is silent.
        if (activity != null) {
            if (FocusUtils.INSTANCE.getRing()) {
               SoundPoolUtils.INSTANCE.playRing(activity);
            }

            if (FocusUtils.INSTANCE.getVibrate()) {
                // Vibrates for 1000 ms.
                VibratorUtils.INSTANCE.vibrate(1000L);
            }
        }

    }

    private FocusManager() {
    }
}
