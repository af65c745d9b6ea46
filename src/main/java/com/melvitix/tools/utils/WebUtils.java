/*
 * Gives WebView its own data directory in any process other than the one named after the package,
 * using the process name as the suffix.
 */
package com.melvitix.tools.utils;

import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import kotlin.Unit;

public final class WebUtils {

    public static final WebUtils INSTANCE = new WebUtils();

    public final Unit setDataDirectorySuffix(Context context) {
        Unit result = null;
        String processName = AppUtils.INSTANCE.getProcessName(context);
        // Gives null when the process name is unknown, otherwise Unit, also below API 28.
        if (processName != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if (!context.getPackageName().equals(processName)) {
                    // The main process keeps the default directory. On API 28+ this call must come
                    // before any WebView use in the process.
                    WebView.setDataDirectorySuffix(processName);
                }
            }
            result = Unit.INSTANCE;
        }
        return result;
    }

    private WebUtils() {

    }
}
