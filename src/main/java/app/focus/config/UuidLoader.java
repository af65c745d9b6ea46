/*
 * Returns the user identifier, reusing the one saved in shared preferences or creating and saving
 * a random UUID when none is usable. AppSettings.uuid runs it once, on first read.
 */
package app.focus.config;

import com.google.gson.Gson;
import com.melvitix.tools.utils.SharedPreferencesUtils;

import java.util.UUID;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * 加载器 - 获取用户唯一标识
 */
public final class UuidLoader extends Lambda implements Function0 {

    public static final UuidLoader INSTANCE = new UuidLoader();

    public UuidLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // 首先，尝试从SP中获取UUID
        String str = SharedPreferencesUtils.INSTANCE.getSharedPreferences().getString("uuid", "");
        String parsed = null;
        if (str != null) {
            // The stored value is parsed as a JSON string. A parse error is printed and leaves
            // parsed null, which then counts as no identifier.
            try {
                parsed = (String) new Gson().fromJson(str, (new StringTypeToken()).getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String uuid = parsed;
        if (parsed == null) {
            uuid = "";
        }
        // 如果UUID为空，则生成一个新的UUID，并保存到SP中
        if (uuid.length() == 0) {
            uuid = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
            SharedPreferencesUtils.INSTANCE.put("uuid", uuid);
        }
        return uuid;
    }
}
