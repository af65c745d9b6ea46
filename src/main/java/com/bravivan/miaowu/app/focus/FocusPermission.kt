/*
 * Checks and requests the three system grants used by focus mode: usage-stats access, drawing over
 * other apps and exemption from battery optimization. allEnable() is true only when all three
 * checks pass. Each request method just opens a system settings screen and returns nothing, so
 * callers must re-run the matching check afterwards. On API levels below M, the overlay and
 * battery checks report the grant as held, and their request methods do nothing.
 */
package com.bravivan.miaowu.app.focus

import android.Manifest
import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.os.Process
import android.provider.Settings
import app.ui.BaseActivity

object FocusPermission {

    //判断权限
    fun allEnable(context: Context): Boolean {
        // All three checks run before the results are combined.
        val usagePermission = usageEnable(context)
        val overlayPermission = overlayEnable(context)
        val ignoringBatteryOptimizations = ignoringBatteryOptimizationsEnable(context)
        return usagePermission && overlayPermission && ignoringBatteryOptimizations
    }

    //请求悬浮窗权限
    fun requestOverlay(activity: BaseActivity<*>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:${activity.packageName}")
            )
            activity.startActivity(intent)
        }
    }

    //判断数据权限
    fun usageEnable(context: Context): Boolean {
        val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode = appOpsManager.checkOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS,
            Process.myUid(), context.packageName
        )
        // MODE_DEFAULT means the app op was never set explicitly, so the answer falls back to the
        // PACKAGE_USAGE_STATS permission check. Below M, it is treated as granted.
        if (mode == AppOpsManager.MODE_DEFAULT) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true
            return context.checkCallingOrSelfPermission(Manifest.permission.PACKAGE_USAGE_STATS) ==
                    PackageManager.PERMISSION_GRANTED
        }
        return mode == AppOpsManager.MODE_ALLOWED
    }

    //判断悬浮窗权限
    fun overlayEnable(context: Context): Boolean {
        // Runtime overlay permission exists only from M onward.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.canDrawOverlays(context)
        } else true
    }

    //请求数据权限
    fun requestUsage(activity: BaseActivity<*>) {
        // This intent has no package URI, so the user has to find this app in the usage-access
        // list.
        activity.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
    }

    //判断忽略电池优化
    fun ignoringBatteryOptimizationsEnable(context: Context): Boolean {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        // Below M there is no battery-optimization exemption to check, so it counts as granted.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) true
        else powerManager.isIgnoringBatteryOptimizations(context.packageName)
    }

    //请求忽略电池优化
    @SuppressLint("BatteryLife")
    fun requestIgnoringBatteryOptimizations(activity: BaseActivity<*>) {
        // With a package URI, this intent asks for the exemption through a system dialog rather
        // than the general settings list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val intent = Intent(
                Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                Uri.parse("package:${activity.packageName}")
            )
            activity.startActivity(intent)
        }
    }
}
