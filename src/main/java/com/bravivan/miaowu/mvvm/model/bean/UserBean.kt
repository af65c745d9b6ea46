/*
 * Holds a coin count and a map from Int keys to ShowBean entries.
 */
package com.bravivan.miaowu.mvvm.model.bean

data class UserBean(
    var coin: Int = 0,
    var show: MutableMap<Int, ShowBean> = mutableMapOf(),
)
