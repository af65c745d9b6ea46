package com.bravivan.miaowu.mvvm.model.bean

/**
 * 专注数据映射
 *
 * @property duration 专注总时长
 * @property count 专注总次数
 * @constructor
 */
data class FocusDaoMap(val duration: Long, val count: Int)
