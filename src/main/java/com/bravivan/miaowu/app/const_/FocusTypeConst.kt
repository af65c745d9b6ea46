/*
 * Builds the default focus-type list once from focusTypeNames and returns that same mutable list
 * on every call.
 */
package com.bravivan.miaowu.app.const_

import com.bravivan.miaowu.mvvm.model.bean.FocusTypeBean

object FocusTypeConst {

    @JvmField
    val focusTypeNames = arrayListOf("学习", "阅读", "工作", "运动", "冥想")

    private val dataLazy = lazy {
        mutableListOf<FocusTypeBean>().apply {
            repeat(focusTypeNames.size) {
                // The display name fills both the first argument and name, and sort is the list
                // position, so "阅读" gets sort 1.
                add(FocusTypeBean(focusTypeNames[it], name = focusTypeNames[it], sort = it))
            }
        }
    }

    @JvmStatic
    fun getData() = dataLazy.value
}
