/*
 * Zero-argument function used to build the lazily loaded user. It reads the "user" string from
 * shared preferences and parses it with Gson into a UserBean. If there is no usable result, it
 * stores a fresh UserBean under the same key. Before returning, it posts the user's coin and show
 * values to UserStore's live data, so these are seeded whenever the user is first loaded.
 */
package app.user;

import com.google.gson.Gson;
import com.melvitix.tools.utils.SharedPreferencesUtils;
import com.bravivan.miaowu.mvvm.model.bean.UserBean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserInitializer extends Lambda implements Function0 {

    public final static UserInitializer INSTANCE = new UserInitializer();

    public UserInitializer() {
        super(0);
    }

    // Loads the saved user, or saves a new one when none can be read
    @Override
    public final Object invoke() {
        Object fromJson;
        UserStore userStore = UserStore.INSTANCE;
        SharedPreferencesUtils sPrefs = SharedPreferencesUtils.INSTANCE;
        String uStr = sPrefs.getSharedPreferences().getString("user", "");
        if (uStr != null) {
            try {
                // A parse error is printed and treated as no user. The empty default string also
                // makes Gson return null, which leads to the same fallback.
                fromJson = new Gson().fromJson(uStr, new UserBeanType().getType());
            } catch (Exception e) {
                e.printStackTrace();
                fromJson = null;
            }
        } else {
            fromJson = null;
        }
        UserBean map = (UserBean) fromJson;
        if (map == null) {
            map = new UserBean();
            sPrefs.put("user", map);
        }
        // This runs once for each load, so later changes reach the live data only through
        // UserStore's setters.
        UserStore.coinLiveData.post(map.getCoin());
        UserStore.showLiveData.post(map.getShow());
        return map;
    }
}
