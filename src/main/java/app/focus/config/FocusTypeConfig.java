/*
 * Supplies six focus type names and a lazy list of beans that FocusTypeLoader builds from them on
 * the first getValue call.
 */
package app.focus.config;

import kotlin.collections.CollectionsKt;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.ArrayList;

/**
 * 配置 - 专注类型
 */
public final class FocusTypeConfig {

    public static final FocusTypeConfig INSTANCE = new FocusTypeConfig();

    public static final ArrayList focusTypeNames;

    public static final Lazy focusTypes;

    static {
        focusTypeNames = CollectionsKt.arrayListOf(new String[]{
                "默认", "学习", "阅读", "工作", "运动", "冥想"
        });
        focusTypes = LazyKt.lazy(FocusTypeLoader.INSTANCE);
    }
}
