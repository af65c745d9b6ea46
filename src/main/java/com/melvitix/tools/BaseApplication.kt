/*
 * Application base: attachBaseContext installs MultiDex and passes the application to AppSetup;
 * onCreate then gives DpUtil private shared preferences named after the package and one reusable
 * short toast, starts VibratorUtils, and calls initApp.
 */
package com.melvitix.tools

import android.app.Application
import android.content.Context
import android.os.Vibrator
import android.widget.Toast

import androidx.multidex.MultiDex
import com.melvitix.tools.utils.VibratorUtils

import z.AppSetup
import z.DpUtil

abstract class BaseApplication : Application() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
        AppSetup.attach(this)
    }

    override fun onCreate() {
        super.onCreate()
        DpUtil.sharedPreferences = getSharedPreferences(packageName, Context.MODE_PRIVATE)
        DpUtil.toast = Toast.makeText(this, "", Toast.LENGTH_SHORT)
        //初始化振动服务
        VibratorUtils.init(this)
        // initApp runs last, so subclass setup can already use DpUtil's preferences and toast and
        // the vibration service.
        initApp()
    }

    abstract fun initApp()
}
