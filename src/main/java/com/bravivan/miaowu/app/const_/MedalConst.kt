/*
 * Defines the medal catalogue as three parallel 3×5 tables indexed [type][group], holding the
 * names, descriptions and threshold values. These are merged into one lazily built MedalBean list,
 * and every call returns that same list.
 */
package com.bravivan.miaowu.app.const_

import com.bravivan.miaowu.mvvm.model.bean.MedalBean

object MedalConst {

    @JvmField
    val medalNames = arrayListOf(
        arrayListOf("猫钟 5 分钟", "猫钟 1 小时", "猫钟 10 小时", "猫钟 50 小时", "猫钟 100 小时"),
        arrayListOf("喵呜 1 次", "喵呜 30 次", "喵呜 50 次", "喵呜 100 次", "喵呜 300 次"),
        arrayListOf("喵龄 3 天", "喵龄 7 天", "喵龄 15 天", "喵龄 30 天", "喵龄 50 天")
    )

    /**
     * Must keep exactly the shape of medalNames, because the bean builder indexes it by
     * medalNames' positions. A shorter row throws IndexOutOfBoundsException.
     */
    @JvmField
    val medalDescriptions = arrayListOf(
        arrayListOf("累计专注5分钟", "累计专注1小时", "累计专注10小时", "累计专注50小时", "累计专注100小时"),
        arrayListOf("累计专注成功1次", "累计专注成功30次", "累计专注成功50次", "累计专注成功100次", "累计专注成功300次"),
        arrayListOf("累计使用专注3天", "累计使用专注7天", "累计使用专注15天", "累计使用专注30天", "累计使用专注50天")
    )

    /**
     * Thresholds carry no unit. In row 0, "5" pairs with a minutes name and the rest with hours,
     * so the unit is known only from the matching name and description.
     */
    @JvmField
    val medalValues = arrayListOf(
        arrayListOf("5", "1", "10", "50", "100"),
        arrayListOf("1", "30", "50", "100", "300"),
        arrayListOf("3", "7", "15", "30", "50")
    )

    private val medalBeansLazy = lazy {
        mutableListOf<MedalBean>().apply {
            // The id is "type-group". For example, outer index 1 and inner index 2 give id "1-2",
            // name "喵呜 50 次" and value "50".
            medalNames.forEachIndexed { index: Int, strings: List<String> ->
                strings.forEachIndexed { index1: Int, s: String ->
                    add(
                        MedalBean(
                            "$index-$index1",
                            type = index,
                            group = index1,
                            name = s,
                            description = medalDescriptions[index][index1],
                            value = medalValues[index][index1]
                        )
                    )
                }
            }
        }
    }

    @JvmStatic
    fun getMedalBeans() = medalBeansLazy.value
}
