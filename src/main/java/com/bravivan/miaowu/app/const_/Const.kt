/*
 * Gives one device ID for the whole app, made on first use and cached for the process. The stored
 * "uuid" preference is read as a JSON-encoded string. A random UUID is created and saved when the
 * key is missing, cannot be decoded or decodes to an empty string. viewRef holds a View only
 * weakly, so it may read null.
 */
package com.bravivan.miaowu.app.const_

import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import z.DpUtil
import java.lang.ref.WeakReference
import java.util.UUID

/**
 * 全局常量
 */
object Const {

    private val uuidLazy = lazy {
        val uuid = DpUtil.sharedPreferences.getString("uuid", "")
            ?.let {
                try {
                    Gson().fromJson<String>(it, object : TypeToken<String>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } ?: ""
        // A decode failure has already been turned into "" here, so a corrupt stored value is
        // replaced rather than rethrown.
        if (uuid.isEmpty()) {
            val newUuid = UUID.randomUUID().toString()
            DpUtil.putString("uuid", newUuid)
            newUuid
        } else uuid
    }

    @JvmStatic
    fun getUuid() = uuidLazy.value

    var viewRef: WeakReference<View>? = null
}
