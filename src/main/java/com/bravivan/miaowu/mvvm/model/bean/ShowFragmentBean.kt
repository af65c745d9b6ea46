/*
 * Links a fragment to a show through showId, with position defaulting to 0.
 */
package com.bravivan.miaowu.mvvm.model.bean

data class ShowFragmentBean(
    val id: Long? = null,
    var showId: String,
    var position: Int = 0
)
