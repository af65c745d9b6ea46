package com.bravivan.miaowu.mvvm.model.bean

import android.graphics.drawable.Drawable

/**
 * 标签Bean
 */
data class ConcentrateTagBean(
    var tagName: String = "",
    var drawable: Drawable? = null,
    var tagIsSelected: Boolean = false
)
