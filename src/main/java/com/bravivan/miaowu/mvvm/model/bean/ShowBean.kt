/*
 * Holds one show item's text, gained and worn state, coin and fragment cost, and an optional extra
 * map. Unlike MedalBean it is not Parcelable, and its title and subtitle may be null.
 */
package com.bravivan.miaowu.mvvm.model.bean

import android.content.Context
import app.focus.config.AppSettings

data class ShowBean(
    var id: String,                     // Id
    var userId: String? = null,         // 所属用户id
    var uuid: String = AppSettings.getUuid(),         // uuid
    var group: Int,                     // 分组
    var index: Int,                     // 索引
    var title: String? = null,          // 标题
    var subtitle: String? = null,       // 子标题

    var gained: Int = 0,                // 是否获得
    var gainTime: Long = 0L,            // 获得时间
    var wore: Int = 0,                  // 是否佩戴
    var wearTime: Long = 0L,            // 佩戴时间

    var costCoin: Int,                  // 消耗金币
    var costFragment: Int,              // 消耗碎片

    var extra: Map<String, Any>? = null      // 额外信息
) {

    /**
     * Uses the same lookup as MedalBean under an icon_show_ prefix, for example icon_show_1_3, and
     * returns 0 when missing.
     */
    fun getIcon(context: Context): Int {
        val icon = "icon_show_${group}_${index}"
        return context.resources.getIdentifier(
            icon, "mipmap", context.packageName
        )
    }

}
