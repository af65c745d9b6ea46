/*
 * Builds the JSON body of a configuration request, with the app id at the top level and a nested
 * config object holding the encryption flag, which the constructor always sets to false.
 */
package app.engine;

import org.json.JSONObject;

import core.ConfigRequest;

// Generation of app configuration request information provider
public final class AppConfigPayload implements ConfigRequest.PayloadProvider {
    public final AppLogInstance appInfo;
    /**
     * Fixed at false by the only constructor, so buildPayload always sends false for this flag.
     */
    public final boolean encryptionEnabled;

    public AppConfigPayload(AppLogInstance appInfo) {
        this.appInfo = appInfo;
        this.encryptionEnabled = false;
    }

    @Override // core.ConfigRequest.PayloadProvider
    public final Object buildPayload() {
        JSONObject payload = new JSONObject();
        JSONObject config = new JSONObject();
        try {
            payload.put("appId", this.appInfo.appId);
            config.put("接口加密开关", this.encryptionEnabled);
            payload.put("config", config);
        } catch (Throwable unused) {
        }
        // If a put throws, the error is swallowed and the object is still returned, possibly
        // without its config entry.
        return payload;
    }

}
