/*
 * Holds a shared, mutable default log tag and builds a caller-location string from the stack trace
 * for LogUtilsKt's log methods.
 */
package com.melvitix.tools.utils;

public final class LogUtils {

    public static final LogUtils INSTANCE = new LogUtils();

    /**
     * Static, so setTAG changes the default tag for every later caller.
     */
    private static String TAG = "LogUtils";

    private LogUtils() {
    }

    /**
     * 调用深度=3
     */
    public final String getLineIndicator() {
        // Index 3 skips this method, log(tag, msg) and one more frame: through log(msg) it names
        // that method's caller, and through log(tag, msg) directly it names the caller's caller.
        StackTraceElement element = new Exception().getStackTrace()[3];
        String indicator = ""; // 日志指示器
        if (element != null) {
            indicator = "(" + element.getFileName() + ":" + element.getLineNumber() + ")." + element.getMethodName();
        }
        return indicator;
    }

    public final String getTAG() {
        return TAG;
    }

    public final void setTAG(String str) {
        TAG = str;
    }
}
