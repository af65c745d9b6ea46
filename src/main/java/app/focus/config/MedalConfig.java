/*
 * Defines medals as three groups of five levels, held in three parallel nested lists indexed as
 * [group][level], plus a lazy list that MedalLoader assembles from them. A name, its description
 * and its value share the same group and level indexes, so changing one list means changing the
 * other two at the same position.
 */
package app.focus.config;

import kotlin.collections.CollectionsKt;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.ArrayList;
import java.util.List;

/**
 * 配置 - 勋章
 */
public final class MedalConfig {

    public static final MedalConfig INSTANCE = new MedalConfig();

    public static final ArrayList medalNames;

    public static final ArrayList medalDescriptions;

    /**
     * 勋章数值
     */
    public static final ArrayList medalValues;

    public static final Lazy medals;

    static {
        medalNames = CollectionsKt.arrayListOf(new List[]{CollectionsKt.arrayListOf(new String[]{"猫钟 5 分钟", "猫钟 1 小时", "猫钟 10 小时", "猫钟 50 小时", "猫钟 100 小时"}), CollectionsKt.arrayListOf(new String[]{"喵呜 1 次", "喵呜 30 次", "喵呜 50 次", "喵呜 100 次", "喵呜 300 次"}), CollectionsKt.arrayListOf(new String[]{"喵龄 3 天", "喵龄 7 天", "喵龄 15 天", "喵龄 30 天", "喵龄 50 天"})});
        medalDescriptions = CollectionsKt.arrayListOf(new List[]{CollectionsKt.arrayListOf(new String[]{"累计专注5分钟", "累计专注1小时", "累计专注10小时", "累计专注50小时", "累计专注100小时"}), CollectionsKt.arrayListOf(new String[]{"累计专注成功1次", "累计专注成功30次", "累计专注成功50次", "累计专注成功100次", "累计专注成功300次"}), CollectionsKt.arrayListOf(new String[]{"累计使用专注3天", "累计使用专注7天", "累计使用专注15天", "累计使用专注30天", "累计使用专注50天"})});
        // Values are strings with no unit; in group 0, "5" at level 0 and "1" at level 1 depend on
        // the unit carried in the matching name.
        medalValues = CollectionsKt.arrayListOf(new List[]{CollectionsKt.arrayListOf(new String[]{"5", "1", "10", "50", "100"}), CollectionsKt.arrayListOf(new String[]{"1", "30", "50", "100", "300"}), CollectionsKt.arrayListOf(new String[]{"3", "7", "15", "30", "50"})});
        medals = LazyKt.lazy(MedalLoader.INSTANCE);
    }
}
