package com.melvitix.tools.utils;

import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import c4.i_2;

public final class WebUtils {

    public static final WebUtils INSTANCE = new WebUtils();

    public final i_2 setDataDirectorySuffix(Context context) {
        i_2 result = null;
        String processName = AppUtils.INSTANCE.getProcessName(context);
        // Gives null when the process name is unknown, otherwise i_2.a, also below API 28.
        if (processName != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Only non-main processes get a suffix, since a WebView data directory cannot be
                // shared across processes.
                if (!context.getPackageName().equals(processName)) {
                    WebView.setDataDirectorySuffix(processName);
                }
            }
            result = i_2.a;
        }
        return result;
    }

    private WebUtils() {

    }
}
