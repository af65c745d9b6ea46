/*
 * Holds settings for one database, keyed by the app id given at construction, and picks its file
 * name with dbFileName.
 */
package app.config;

import app.engine.s0_2;

import android.text.TextUtils;

public final class DbConfig {

    public String name;
    public int retryCount = 0;
    public boolean enabled = true;
    public boolean encrypted = true;
    public boolean async = true;
    public boolean debug = false;
    public String appId;

    public DbConfig(String id) {
        this.appId = id;
    }

    public final String dbFileName() {
        // TextUtils.isEmpty is true for a null or zero-length name, so only a non-empty name
        // overrides the name built from appId plus the fixed suffix.
        return TextUtils.isEmpty(name) ? s0_2.b(appId) + "@bd_tea_agent.db" : name;
    }
}
