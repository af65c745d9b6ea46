/*
 * Adjusts an activity window so content draws behind a transparent status bar, and picks dark or
 * light status bar icons.
 */
package com.melvitix.tools.utils;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

public final class StatusBarUtils {

    public static final StatusBarUtils INSTANCE = new StatusBarUtils();

    public static void setStatusBarImmersive(FragmentActivity hostActivity) {
        Window window = hostActivity.getWindow();
        // Translucent status is cleared and system bar backgrounds are enabled, so the transparent
        // color set next is the one the status bar shows.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);// 状态栏底色 透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // 开启刘海屏支持
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }
    }

    public static void setStatusBarLight(FragmentActivity hostActivity, boolean light) {
        View decorView = hostActivity.getWindow().getDecorView();
        int flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && light) {
            flag |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // Layout-stable and layout-fullscreen are always set, so content lays out under the status
        // bar. Light icons are requested only on API 23+ when light is true, and passing false
        // clears them because the whole flag set is replaced.
        decorView.setSystemUiVisibility(flag | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    private StatusBarUtils() {

    }
}
