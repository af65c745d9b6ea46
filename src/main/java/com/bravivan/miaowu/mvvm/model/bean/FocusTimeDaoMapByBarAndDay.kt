package com.bravivan.miaowu.mvvm.model.bean

/**
 * 专注时间柱状图数据类，针对天
 * @property year Int
 * @property month Int
 * @property day Int
 * @property duration Long
 */
data class FocusTimeDaoMapByBarAndDay(
    val year: Int,
    val month: Int,
    val day: Int,
    val duration: Long
)
