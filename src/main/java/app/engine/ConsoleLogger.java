/*
 * Maps each entry's numeric level to an Android log priority. On construction it immediately logs
 * one debug-level entry reporting whether the given instance has debug enabled.
 */
package app.engine;

import android.util.Log;

import builder.EntryBuilder;
import core.LogEntry;
import core.Logger;
import utils.AppUtils2;

/**
 * Writes log entries to the Android console under the "AppLog" tag.
 */
public final class ConsoleLogger implements Logger {
    public ConsoleLogger(AppLogInstance instance) {
        EntryBuilder builder = LogEntry.builder();
        String appId = instance.appId;
        ((LogEntry) builder.entry).appId = appId;
        // Level 0 falls through to Log.d in log.
        builder.setLevel(0);
        builder.setThread(Thread.currentThread().getName());
        builder.setMessage(AppUtils2.newBuilder("Console logger debug is:").append(instance.debugEnabled).toString());
        log((LogEntry) builder.entry);
    }

    @Override // core.Logger
    public final void log(LogEntry entry) {
        // Level 1 goes to info, 2 to warn, 3 and 4 to error, and every other value, including 0
        // and negatives, to debug.
        int level = entry.level;
        if (level != 1) {
            if (level != 2) {
                if (level != 3 && level != 4) {
                    Log.d("AppLog", entry.format());
                    return;
                } else {
                    Log.e("AppLog", entry.format());
                    return;
                }
            }
            Log.w("AppLog", entry.format());
            return;
        }
        Log.i("AppLog", entry.format());
    }
}
