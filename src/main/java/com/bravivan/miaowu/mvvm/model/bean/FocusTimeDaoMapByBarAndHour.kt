package com.bravivan.miaowu.mvvm.model.bean

/**
 * 专注时间柱状图数据类，针对小时
 * @property year Int
 * @property month Int
 * @property day Int
 * @property hour Int
 * @property duration Long
 */
data class FocusTimeDaoMapByBarAndHour(
    val year: Int,
    val month: Int,
    val day: Int,
    val hour: Int,
    val duration: Long
)
