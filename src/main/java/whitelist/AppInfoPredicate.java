/*
 * Holds one app and accepts each white-list entry whose package name equals that app's, so it can
 * be handed to any API that takes a Predicate.
 */
package whitelist;

import com.bravivan.miaowu.mvvm.model.bean.AppInfoBean;
import com.bravivan.miaowu.mvvm.model.bean.AppWhiteListBean;

import java.util.function.Predicate;

/**
 * Matches the white-list entries of one app, by package name.
 */
public final class AppInfoPredicate implements Predicate<AppWhiteListBean> {
    public final AppInfoBean appInfo;

    public AppInfoPredicate(AppInfoBean appInfo) {
        this.appInfo = appInfo;
    }

    @Override
    public boolean test(AppWhiteListBean bean) {
        // This calls equals on the entry's name, so an entry with a null package name throws,
        // while a null name on the app only yields false.
        return bean.getAppPackageName().equals(appInfo.getAppPackageName());
    }
}
