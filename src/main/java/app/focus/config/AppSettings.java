/*
 * Holds app-wide shared state: a lazily loaded user identifier, a weak View reference and an
 * insertion-ordered map from title to WebBean. getUuid is the route the loaders use; the first
 * call runs UuidLoader, and later calls reuse that result.
 */
package app.focus.config;

import kotlin.collections.MapsKt;

import android.view.View;

import com.bravivan.miaowu.mvvm.model.bean.WebBean;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

import kotlin.collections.MapsKt;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

public final class AppSettings {

    public static final AppSettings INSTANCE = new AppSettings();

    public static final Lazy uuid = LazyKt.lazy(UuidLoader.INSTANCE);

    /**
     * Held weakly so the View can still be garbage collected, which means callers must handle
     * get() returning null.
     */
    public static WeakReference<View> viewRef;

    public static final LinkedHashMap agreements;

    public static String getUuid() {
        return (String) uuid.getValue();
    }

    static {
        Pair[] pairs = new Pair[]{
                new Pair<>("用户协议", new WebBean("用户协议", "http://www.focusapp.example/agreement/user_agreement.html")),
                new Pair<>("隐私政策", new WebBean("隐私政策", "http://www.focusapp.example/agreement/privacy_agreement.html")),
                new Pair<>("如何提高喵呜专注稳定性", new WebBean("如何提高喵呜专注稳定性", "http://www.focusapp.example/agreement/user_help.html"))
        };
        LinkedHashMap map = new LinkedHashMap<>(MapsKt.mapCapacity(3));
        MapsKt.putAll(map, pairs);
        agreements = map;
    }
}
