package com.bravivan.miaowu.mvvm.model.bean

/**
 * 专注时间实例箱
 * @property id Long?
 * @property focusId Long? 专注ID
 * @property startTime Long 开始时间
 * @property endTime Long 结束时间
 * @property duration Long 持续时间
 * @property focusType Long 专注类型ID
 * @property result Int 专注结果
 * @property timingType Int 计时方式
 * @property year Int
 * @property month Int
 * @property day Int
 * @property hour Int
 */
data class FocusTimeBean(
    val id: Long? = null,
    val focusId: Long? = null,
    var startTime: Long,
    var endTime: Long,
    var duration: Long,
    var focusType: Long,
    var result: Int,
    var timingType: Int,
    var year: Int,
    var month: Int,
    var day: Int,
    var hour: Int
)
