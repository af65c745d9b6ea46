/*
 * Reports whether runtime permissions are granted to the app, either one at a time through
 * ContextCompat or for a whole array at once.
 */
package com.melvitix.tools.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class PermissionUtils {

    public static final PermissionUtils INSTANCE = new PermissionUtils();

    private PermissionUtils() {

    }

    /**
     * 验证权限
     */
    public final boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 验证权限（多个）
     */
    public final boolean checkPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            // Stops at the first permission that is not granted, and an empty array returns true.
            if (!checkPermission(context, permission)) return false;
        }
        return true;
    }
}
