/*
 * Builds a fixed catalogue of ShowBean items in four types, with eight groups each for types 0–2
 * and four for type 3. Each price is looked up in priceTable by type and group. Every item starts
 * with status, useStatus and sort at 0, and ids take the form "type_group". The list is built
 * once, and the same mutable instance is returned to every caller, so changes made through it are
 * seen by later callers.
 */
package com.bravivan.miaowu.app.const_

import com.bravivan.miaowu.mvvm.model.bean.ShowBean

object ShowConst {

    // type -> (group -> price)
    @JvmField
    val priceTable = mapOf(
        0 to mapOf(
            0 to 15,
            1 to 60,
            2 to 80,
            3 to 80,
            4 to 80,
            5 to 100,
            6 to 150,
            7 to 180,
        ),
        1 to mapOf(
            0 to 20,
            1 to 100,
            2 to 120,
            3 to 120,
            4 to 120,
            5 to 150,
            6 to 180,
            7 to 200,
        ),
        2 to mapOf(
            0 to 15,
            1 to 60,
            2 to 80,
            3 to 80,
            4 to 100,
            5 to 100,
            6 to 120,
            7 to 150,
        ),
        3 to mapOf(
            0 to 5,
            1 to 10,
            2 to 15,
            3 to 15,
        ),
    )

    /**
     * Each repeat count has to match its type's priceTable entry. A group with no price entry
     * falls back to price 0 and does not fail.
     */
    private val showBeansLazy = lazy {
        mutableListOf<ShowBean>().apply {
            // Only type 0 carries ext. hideEars is false for groups 0 and 1 and true for groups
            // 2–7.
            repeat(8) { index ->
                add(
                    ShowBean(
                        id = "0_$index",
                        type = 0,
                        group = index,
                        status = 0,
                        useStatus = 0,
                        price = priceTable[0]?.get(index) ?: 0,
                        sort = 0,
                        ext = mapOf("hideEars" to (index != 0 && index != 1))
                    )
                )
            }
            // Type 1 items: group 0 costs 20 and group 7 costs 200, as given in priceTable[1].
            repeat(8) { index ->
                add(
                    ShowBean(
                        id = "1_$index",
                        type = 1,
                        group = index,
                        status = 0,
                        useStatus = 0,
                        price = priceTable[1]?.get(index) ?: 0,
                        sort = 0,
                    )
                )
            }
            // Type 2 has the same layout as type 0 but without ext. For example, group 4 costs 100
            // here against 80 in type 0.
            repeat(8) { index ->
                add(
                    ShowBean(
                        id = "2_$index",
                        type = 2,
                        group = index,
                        status = 0,
                        useStatus = 0,
                        price = priceTable[2]?.get(index) ?: 0,
                        sort = 0,
                    )
                )
            }
            // Only four groups here, matching the four entries of priceTable[3]. Group 3 costs 15.
            repeat(4) { index ->
                add(
                    ShowBean(
                        id = "3_$index",
                        type = 3,
                        group = index,
                        status = 0,
                        useStatus = 0,
                        price = priceTable[3]?.get(index) ?: 0,
                        sort = 0,
                    )
                )
            }
        }
    }

    /**
     * Ordered by type, then group, so type 3 group 0 sits at position 24.
     */
    @JvmStatic
    fun getShowBeans() = showBeansLazy.value
}
