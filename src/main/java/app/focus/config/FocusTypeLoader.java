package app.focus.config;

import com.bravivan.miaowu.mvvm.model.bean.FocusTypeBean;

import java.util.ArrayList;

import functions.Function0;
import internal.LambdaBase;

/**
 * 加载器 - 获取专注类型
 */
public final class FocusTypeLoader extends LambdaBase implements Function0 {

    public static final FocusTypeLoader INSTANCE = new FocusTypeLoader();

    public FocusTypeLoader() {
        super(0);
    }

    @Override
    public final Object load() {
        ArrayList arrayList = new ArrayList();

        // The fixed count 6 must match focusTypeNames. Extra names are ignored; fewer names throw
        // IndexOutOfBoundsException.
        for(int i = 0; i < 6; ++i) {
            arrayList.add(new FocusTypeBean((long)i, (Long)null, (Long)null, (String) FocusTypeConfig.focusTypeNames.get(i), i, 6, null));
        }

        return arrayList;
    }
}
