package com.bravivan.miaowu.mvvm.model.bean

/**
 * 专注时间饼状图数据类
 * @property focusType Long
 * @property duration Long
 * @property bean FocusTypeBean?
 */
data class FocusTimeDaoMapByPie(
    var focusType: Long,
    var duration: Long,
    var bean: FocusTypeBean?
)
