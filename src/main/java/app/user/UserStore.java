/*
 * Process-wide holder of the current user. The UserBean is built on first access by
 * UserInitializer and cached by the Lazy. Setters change that one instance, write the whole user
 * back to shared preferences under "user", and post the new values to the coin or show live data.
 * Because loading posts both values, the first read of the user seeds the live data.
 */
package app.user;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.melvitix.tools.utils.SharedPreferencesUtils;
import com.bravivan.miaowu.mvvm.model.bean.ShowBean;
import com.bravivan.miaowu.mvvm.model.bean.UserBean;

import app.coroutines.LiveDataObserver;
import app.ui.MutableValueLiveData;

import java.util.Map;


public final class UserStore {

    public static final UserStore INSTANCE = new UserStore();
    /**
     * LazyKt.lazy with no mode is synchronized, so the initializer runs once even when several
     * threads ask at the same time.
     */
    public final static Lazy userState = LazyKt.lazy(UserInitializer.INSTANCE);
    public final static MutableValueLiveData<Integer> coinLiveData = new MutableValueLiveData();
    public final static MutableValueLiveData<Map<Integer, ShowBean>> showLiveData = new MutableValueLiveData();

    public final UserBean getUser() {
        return (UserBean) userState.getValue();
    }

    /**
     * Sets the coin count to the given value, then saves the whole user under "user" and posts
     * the value.
     */
    public static void setCoin(int coin) {
        UserStore userStore = INSTANCE;
        // If this is the first access, getUser loads the user and posts the stored coins before
        // the new value is set and posted.
        userStore.getUser().setCoin(coin);
        UserBean user = userStore.getUser();
        SharedPreferencesUtils.INSTANCE.put("user", user);
        coinLiveData.post(coin);
    }

    /**
     * When save is false, only the in-memory user and the observers change. The map is lost on
     * restart unless a later save writes out the whole user.
     */
    public final void setShowMap(Map<Integer, ShowBean> map, boolean save) {
        // A null map throws, with the parameter reported as "show".
        Intrinsics.checkNotNullParameter(map, "show");
        getUser().setShow(map);
        if (save) {
            SharedPreferencesUtils.INSTANCE.put("user", getUser());
        }
        showLiveData.post(map);
    }

    public final void observeCoin(LifecycleOwner owner, Function1<? super Integer, Unit> callback) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // Loading the user posts its coins, so the observer gets them from the start.
        getUser();
        coinLiveData.observe(owner, new LiveDataObserver(callback, 1));
    }
}
