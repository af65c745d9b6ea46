package com.bravivan.miaowu.mvvm.model.bean

/**
 * 专注时间柱状图数据类，针对月
 * @property year Int
 * @property month Int
 * @property duration Long
 */
data class FocusTimeDaoMapByBarAndMonth(
    val year: Int,
    val month: Int,
    val duration: Long
)
