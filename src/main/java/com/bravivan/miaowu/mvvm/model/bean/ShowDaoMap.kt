/*
 * Pairs one ShowBean with the list of fragment entries belonging to it.
 */
package com.bravivan.miaowu.mvvm.model.bean

data class ShowDaoMap(
    val show: ShowBean,
    val fragments: List<ShowFragmentBean>
)
