/*
 * Writes debug log lines tagged with the given tag, or the shared default tag, followed by the
 * caller's file, line and method.
 */
package com.melvitix.tools.utils;

import android.util.Log;

public final class LogUtilsKt {

    public static final int log(String tag, String msg) {
        // 加上文件名、行号和方法名
        return Log.d(tag + "." + LogUtils.INSTANCE.getLineIndicator(), msg);
    }

    /**
     * 默认 tag = LogUtils.getTAG()
     */
    public static final int log(String msg) {
        return log(LogUtils.INSTANCE.getTAG(), msg);
    }
}
