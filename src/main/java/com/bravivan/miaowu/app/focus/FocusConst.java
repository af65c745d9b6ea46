/*
 * Holds process-wide focus state: a live list of installed apps and the current FocusDaoMap.
 * initAppInfo starts AppInfoLoader on the IO dispatcher within the activity's lifecycle scope. The
 * loader walks the installed packages and skips this app and any package AppUtils reports as a
 * system app. For each remaining package it builds an AppInfo from the label, icon and package
 * name. It posts the list to appInfo only when the list is non-empty, and observers of getAppInfo
 * pick it up from there.
 */
package com.bravivan.miaowu.app.focus;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.FragmentActivity;

import com.melvitix.tools.bean.AppInfo;
import com.melvitix.tools.utils.AppUtils;
import com.bravivan.miaowu.mvvm.model.bean.FocusDaoMap;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.ui.MutableValueLiveData;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class FocusConst {

    /**
     * Static, so every screen shares one list; nothing here clears it.
     */
    private static final MutableValueLiveData<List<AppInfo>> appInfo = new MutableValueLiveData<>();
    /**
     * Holds FocusDaoMap(0, 0) until setFocusCollect replaces it, so getFocusCollect never returns
     * null unless null is set.
     */
    private static FocusDaoMap focusCollect = new FocusDaoMap(0, 0);
    public static final FocusConst INSTANCE = new FocusConst();

    public void initAppInfo(FragmentActivity activity) {
        String selfPackage = activity.getPackageName();
        // lifecycleScope cancels the loader when the activity is destroyed. The same activity is
        // passed both as the package-manager source and as the host handed to isSystemApp.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new AppInfoLoader(activity, selfPackage, activity, null));
    }

    // Collects the installed non-system apps other than this one
    public static final class AppInfoLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        /**
         * Supplies the PackageManager and the Context for loading icons and labels.
         */
        public final FragmentActivity activity;
        public final String selfPackage;
        /**
         * Passed to AppUtils.isSystemApp as its context.
         */
        public final FragmentActivity host;

        @Override
        public final Object invokeSuspend(Object result) {
            // Rethrows the failure if the coroutine was resumed with one, before any scanning
            // starts.
            ResultKt.throwOnFailure(result);
            ArrayList<AppInfo> appInfo = new ArrayList<>();
            // Flag 0 asks for basic package info only, which is enough for applicationInfo.
            List<PackageInfo> packInfo = activity.getPackageManager().getInstalledPackages(0);
            String selfPackage = this.selfPackage;
            FragmentActivity it = host;
            Context context = activity;

            for (PackageInfo info : packInfo) {
                String packageName = info.applicationInfo.packageName;
                // Objects.equals tolerates a null package name instead of throwing.
                if (!Objects.equals(packageName, selfPackage)) {
                    AppUtils utils = AppUtils.INSTANCE;
                    if (!utils.isSystemApp(it, packageName)) {
                        Drawable icon = info.applicationInfo.loadIcon(context.getPackageManager());
                        String appName = context.getPackageManager().getApplicationLabel(info.applicationInfo).toString();
                        appInfo.add(new AppInfo(appName, icon, packageName));
                    }
                }
            }

            // An empty scan posts nothing, so observers keep whatever list they last received.
            if (!appInfo.isEmpty()) {
                INSTANCE.getAppInfo().post(appInfo);
            }

            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            // Builds a fresh loader bound to the new completion that carries the same activity,
            // package and host.
            return (Continuation<Unit>) (Continuation) new AppInfoLoader(activity, selfPackage, host, (Continuation) completion);
        }

        @Override
        public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
            // Runs the body at once on a new instance and returns Unit whatever invokeSuspend
            // yields.
            AppInfoLoader loader = new AppInfoLoader(activity, selfPackage, host, (Continuation) completion);
            Unit unit = Unit.INSTANCE;
            loader.invokeSuspend(unit);
            return unit;
        }

        public AppInfoLoader(FragmentActivity activity, String selfPackage, FragmentActivity host, Continuation<? super AppInfoLoader> completion) {
            // Arity 2 matches Function2<CoroutineScope, Continuation>.
            super(2, (Continuation) completion);
            this.activity = activity;
            this.selfPackage = selfPackage;
            this.host = host;
        }
    }

    private FocusConst() {
    }

    public final MutableValueLiveData<List<AppInfo>> getAppInfo() {
        return appInfo;
    }

    public final FocusDaoMap getFocusCollect() {
        return focusCollect;
    }

    /**
     * Replaces the shared value for every caller of getFocusCollect.
     */
    public final void setFocusCollect(FocusDaoMap focusCollect) {
        FocusConst.focusCollect = focusCollect;
    }
}
