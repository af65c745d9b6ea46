/*
 * Builds one FocusTypeBean per focus type name, in list order, when FocusTypeConfig.focusTypes is
 * first read.
 */
package app.focus.config;

import com.bravivan.miaowu.mvvm.model.bean.FocusTypeBean;
import com.melvitix.tools.utils.SystemUtils;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 加载器 - 获取专注类型
 */
public final class FocusTypeLoader extends Lambda implements Function0 {

    public static final FocusTypeLoader INSTANCE = new FocusTypeLoader();

    public FocusTypeLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList arrayList = new ArrayList();

        // The bound is fixed at 6 rather than taken from focusTypeNames.size(), so the names list
        // must keep at least six entries or get(i) throws.
        for(int i = 0; i < 6; ++i) {
            arrayList.add(new FocusTypeBean((long)i, null, SystemUtils.INSTANCE.getUUID32(), (String) FocusTypeConfig.focusTypeNames.get(i), i));
        }

        return arrayList;
    }
}
