package com.melvitix.tools.bean

import android.graphics.drawable.Drawable

/**
 * 应用信息: an installed app as FocusConst lists it for the white list.
 */
data class AppInfo(
    val appName: String,
    val appIcon: Drawable,
    val packageName: String
)
