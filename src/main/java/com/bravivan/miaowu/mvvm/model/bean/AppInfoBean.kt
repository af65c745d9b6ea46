package com.bravivan.miaowu.mvvm.model.bean

import android.graphics.drawable.Drawable

/**
 * 应用信息Bean
 */
data class AppInfoBean(
    var appName: String = "",
    var appIcon: Drawable? = null,
    var appPackageName: String = "",
    var appIsWhiteList: Boolean = false
)
