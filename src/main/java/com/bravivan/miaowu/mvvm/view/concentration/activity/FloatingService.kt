package com.bravivan.miaowu.mvvm.view.concentration.activity

import android.content.Context
import app.ui.MutableValueLiveData
import com.bravivan.miaowu.mvvm.model.bean.AppInfoBean
import com.bravivan.miaowu.mvvm.view.concentration.Variable
import com.melvitix.tools.utils.AppUtils

/**
 * The white-list cache of the white-list screen: the installed apps other than this one and the
 * system's, each marked when it is on the stored white list ([Variable.appWhiteList]).
 */
object FloatingService {

    val whiteListCache = MutableValueLiveData<List<AppInfoBean>>()

    /** Builds the cache again; runs off the main thread. */
    fun updateWhiteListCache(context: Context) {
        val packageManager = context.packageManager
        val whiteList = Variable.INSTANCE.appWhiteList.map { it.appPackageName }.toSet()
        val apps = packageManager.getInstalledPackages(0)
            .filter { it.packageName != context.packageName && !AppUtils.isSystemApp(context, it.packageName) }
            .map {
                val info = it.applicationInfo!!
                AppInfoBean(
                    packageManager.getApplicationLabel(info).toString(),
                    info.loadIcon(packageManager),
                    it.packageName,
                    it.packageName in whiteList
                )
            }
        whiteListCache.post(apps)
    }
}
