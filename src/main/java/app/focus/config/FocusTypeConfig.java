package app.focus.config;

import util.AppUtils2;

import core.Lazy;

import java.util.ArrayList;

/**
 * 配置 - 专注类型
 */
public final class FocusTypeConfig {

    public static final FocusTypeConfig INSTANCE = new FocusTypeConfig();

    public static final ArrayList focusTypeNames;

    public static final Lazy focusTypes;

    static {
        // Order matters: FocusTypeLoader uses each index as the type id.
        focusTypeNames = AppUtils2.toArrayList(new String[]{
                "默认", "学习", "阅读", "工作", "运动", "冥想"
        });
        focusTypes = new Lazy(FocusTypeLoader.INSTANCE);
    }
}
