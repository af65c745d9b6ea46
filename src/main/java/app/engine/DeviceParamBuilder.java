/*
 * buildUrl gathers candidate values into a map and then appends only those whose names are not
 * already in the URL and whose values are non-empty. Device values come from Build, the context
 * and DeviceInfo, whose resolution and density are computed once and kept in static fields for
 * later calls. Identifier values go through optValue, which reads the supplied JSON or, when it is
 * null, the host's store. Mode 0 collects nothing, while mode 1 adds the identifier fields that
 * other nonzero modes leave out.
 */
package app.engine;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

import config.ParamLists;

/**
 * Appends device and app parameters, taken from the parameter table, the context and the device info, to a URL's query.
 */
public final class DeviceParamBuilder {
    /**
     * Each entry maps a source key to a query name; most names match, but install_id is sent as
     * iid and app_version as version_name. The Integer entries are sent through toString, so
     * version_code 120 becomes "120". buildUrl walks this array with a bound fixed at 15, its
     * current length, so a new entry also needs that bound raised.
     */
    public static final ParamSpec[] PARAMS = {
            new ParamSpec("aid", "aid", String.class),
            new ParamSpec("google_aid", "google_aid", String.class),
            new ParamSpec("carrier", "carrier", String.class),
            new ParamSpec("mcc_mnc", "mcc_mnc", String.class),
            new ParamSpec("sim_region", "sim_region", String.class),
            new ParamSpec("device_id", "device_id", String.class),
            new ParamSpec("bd_did", "bd_did", String.class),
            new ParamSpec("install_id", "iid", String.class),
            new ParamSpec("clientudid", "clientudid", String.class),
            new ParamSpec("app_name", "app_name", String.class),
            new ParamSpec("app_version", "version_name", String.class),
            new ParamSpec("version_code", "version_code", Integer.class),
            new ParamSpec("manifest_version_code", "manifest_version_code", Integer.class),
            new ParamSpec("update_version_code", "update_version_code", Integer.class),
            new ParamSpec("sdk_version_code", "sdk_version_code", Integer.class),
    };

    public final AppLogInstance host;


    public DeviceParamBuilder(AppLogInstance host) { this.host = host; }

    /**
     * Describes one PARAMS entry: where optValue looks the value up, the query name it is sent
     * under, and the class the raw value must cast to.
     */
    public static final class ParamSpec {
        public final String sourceKey;
        public final String paramName;
        public final Class valueType;
        public ParamSpec(String sourceKey, String paramName, Class valueType) {
            this.sourceKey = sourceKey;
            this.paramName = paramName;
            this.valueType = valueType;
        }
    }

    /**
     * With a null JSON the value comes from the host's store, except that a disabled host yields
     * null instead of the default. With JSON, a missing key or null type gives the default, and a
     * value of the wrong class is logged under code 11 and also gives the default; for example,
     * version_code stored as the string "12" fails the Integer cast, so that parameter is left
     * out.
     */
    public final <T> T optValue(JSONObject json, String key, T defaultValue, Class<T> type) {
        T value = null;
        if (json == null) {
            AppLogInstance appLogInstance = this.host;
            if (!appLogInstance.isDisabled()) {
                return (T) appLogInstance.store.get(key, defaultValue, type);
            }
            return null;
        }
        Object raw = json.opt(key);
        if (raw == null || type == null) {
            return defaultValue;
        }
        try {
            value = type.cast(raw);
            return value == null ? defaultValue : value;
        } catch (Throwable e) {
            this.host.logger.error(11, "Cast type failed.", e);
            return defaultValue;
        }
    }

    /**
     * Returns the URL unchanged when the host has no context or the URL is empty; with mode 0 it
     * is only parsed and rebuilt.
     */
    public final String buildUrl(JSONObject json, String url, int mode) {
        String osVersion;
        boolean started;
        if (this.host.context == null || TextUtils.isEmpty(url)) {
            return url;
        }
        Uri uri = Uri.parse(url);
        Set<String> queryParameterNames = uri.getQueryParameterNames();
        Uri.Builder builder = uri.buildUpon();
        HashMap queryParams = new HashMap();
        Context context = this.host.context;
        if (context != null && mode != 0) {
            queryParams.put("_rticket", String.valueOf(System.currentTimeMillis()));
            queryParams.put("device_platform", "android");
            queryParams.put("ssmix", "a");
            // Resolution is cached only when both dimensions are positive, for example 1080 by
            // 2340 gives "1080*2340"; otherwise it stays empty and is retried on the next call.
            if (TextUtils.isEmpty(DeviceInfo.resolution)) {
                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                int height = 0;
                int width = displayMetrics == null ? 0 : displayMetrics.widthPixels;
                DisplayMetrics displayMetrics2 = context.getResources().getDisplayMetrics();
                if (displayMetrics2 != null) {
                    height = displayMetrics2.heightPixels;
                }
                if (width > 0 && height > 0) {
                    DeviceInfo.resolution = width + "*" + height;
                }
            }
            String screenResolution = DeviceInfo.resolution;
            if (!TextUtils.isEmpty(screenResolution)) {
                queryParams.put("resolution", screenResolution);
            }
            // -1 marks the density as not yet read; once set, it is reused and is sent only when
            // positive.
            if (DeviceInfo.densityDpi == -1) {
                DeviceInfo.densityDpi = context.getApplicationContext().getResources().getDisplayMetrics().densityDpi;
            }
            int dpi = DeviceInfo.densityDpi;
            if (dpi > 0) {
                queryParams.put("dpi", String.valueOf(dpi));
            }
            queryParams.put("device_type", Build.MODEL);
            queryParams.put("device_brand", Build.BRAND);
            queryParams.put("language", context.getResources().getConfiguration().locale.getLanguage());
            queryParams.put("os_api", String.valueOf(Build.VERSION.SDK_INT));
            // Release strings longer than 10 characters are cut to their first 10, and a null
            // release passes through and is later dropped as empty.
            if (Build.VERSION.RELEASE == null || Build.VERSION.RELEASE.length() <= 10) {
                osVersion = Build.VERSION.RELEASE;
            } else {
                osVersion = Build.VERSION.RELEASE.substring(0, 10);
            }
            queryParams.put("os_version", osVersion);
            String accessType = NetworkUtils.getAccessType(context);
            if (!TextUtils.isEmpty(accessType)) {
                queryParams.put("ac", accessType);
            }
            int index = 0;
            while (true) {
                ParamSpec[] paramSpecs = PARAMS;
                if (index >= 15) {
                    break;
                }
                ParamSpec paramSpec = paramSpecs[index];
                Object value = optValue(json, paramSpec.sourceKey, null, paramSpec.valueType);
                if (value != null) {
                    queryParams.put(paramSpec.paramName, value.toString());
                }
                index++;
            }
            // A tweaked channel takes priority, and the plain channel is used only when it is
            // missing or empty.
            String channel = (String) optValue(json, "tweaked_channel", "", String.class);
            if (TextUtils.isEmpty(channel)) {
                channel = (String) optValue(json, "channel", "", String.class);
            }
            if (!TextUtils.isEmpty(channel)) {
                queryParams.put("channel", channel);
            }
            String cdid = (String) optValue(json, "cdid", null, String.class);
            if (!TextUtils.isEmpty(cdid)) {
                queryParams.put("cdid", cdid);
            }
            // Install counts as started if either the static flag is set or the preference flag
            // was saved earlier.
            boolean installStarted = FileUtils2.installStarted;
            if (!installStarted && !((SharedPreferences) FileUtils2.prefsProvider.get(context)).getBoolean("_install_started_v2", false)) {
                started = false;
            } else {
                started = true;
            }
            List<String> list = ParamLists.names;
            // In mode 1 the MAC address and uuid are added only after install has started, while
            // aliyun_uuid is added whenever it is present.
            if (mode == 1) {
                if (started) {
                    String macAddress = (String) optValue(json, "mc", null, String.class);
                    String udid = (String) optValue(json, "udid", null, String.class);
                    if (!TextUtils.isEmpty(macAddress)) {
                        queryParams.put("mac_address", macAddress);
                    }
                    // The udid is sent only if DeviceInfo accepts it as valid, not merely when it
                    // is non-empty.
                    if (DeviceInfo.isValidUdid(udid)) {
                        queryParams.put("uuid", udid);
                    }
                }
                String aliyunUuid = (String) optValue(json, "aliyun_uuid", null, String.class);
                if (!TextUtils.isEmpty(aliyunUuid)) {
                    queryParams.put("aliyun_uuid", aliyunUuid);
                }
            }
            // build_serial is sent in every nonzero mode, unlike the mode 1 identifiers around it.
            String buildSerial = (String) optValue(json, "build_serial", null, String.class);
            if (!TextUtils.isEmpty(buildSerial)) {
                queryParams.put("build_serial", buildSerial);
            }
            if (mode == 1) {
                String openUdid = (String) optValue(json, "openudid", null, String.class);
                if (!TextUtils.isEmpty(openUdid)) {
                    queryParams.put("openudid", openUdid);
                }
            }
            Objects.requireNonNull(this.host);
        }
        // Parameters already in the URL are kept as they are
        for (Map.Entry entry : (Set<Map.Entry>) queryParams.entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            // Empty values are dropped here, and the appended parameters follow the HashMap's
            // iteration order, so their order in the URL is not fixed.
            if (!queryParameterNames.contains(key) && !TextUtils.isEmpty(value)) {
                builder.appendQueryParameter(key, (String) entry.getValue());
            }
        }
        return builder.build().toString();
    }
}
