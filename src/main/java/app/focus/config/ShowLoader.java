/*
 * Turns ShowConfig's thresholds into a flat list of ShowBean, visiting types 0, 1, 2 and 3 in that
 * order and indexes in ascending order within each. The four loops differ only in the type number
 * and in the last argument: type 0 beans carry a one-entry extras map, while the others pass null.
 * A type missing from the outer map is skipped, and a missing index inside a type gets threshold
 * 0.
 */
package app.focus.config;

import com.bravivan.miaowu.mvvm.model.bean.ShowBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * 加载器 - 获取图鉴
 */
public final class ShowLoader extends Lambda implements Function0 {

    public static final ShowLoader INSTANCE = new ShowLoader();

    public ShowLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList arrayList = new ArrayList();

        Map thresholds = (Map) ShowConfig.showThresholds.get(0);
        int size;
        int index;
        String id;

        if (thresholds != null) {
            size = thresholds.size();

            for (index = 0; index < size; ++index) {
                // 类型 0 中，序号 0 和 1 以外的都隐藏耳朵
                Map extras = Collections.singletonMap("hideEars", index != 0 && index != 1);
                // Kotlin null check on the map; singletonMap never returns null, so this check
                // does not throw.
                Intrinsics.checkNotNullExpressionValue(extras, "singletonMap(pair.first, pair.second)");

                // Ids take the "type-index" form, so the last type 0 entry is "0-12".
                id = "0-" + index;

                Integer threshold = (Integer) thresholds.get(index);
                if (threshold == null) {
                    threshold = 0;
                }

                // The threshold goes in as the twelfth argument; the remaining numeric arguments
                // are passed as 0 or 0L.
                arrayList.add(new ShowBean(id, null, AppSettings.getUuid(), 0, index, (String) null, (String) null, 0, 0L, 0, 0L, threshold, 0, extras));
            }
        }

        thresholds = (Map) ShowConfig.showThresholds.get(1);
        if (thresholds != null) {
            size = thresholds.size();

            for (index = 0; index < size; ++index) {
                id = "1-" + index;

                Integer threshold = (Integer) thresholds.get(index);
                if (threshold == null) {
                    threshold = 0;
                }

                // Unlike type 0, these beans get null instead of an extras map.
                arrayList.add(new ShowBean(id, null, AppSettings.getUuid(), 1, index, (String) null, (String) null, 0, 0L, 0, 0L, threshold, 0, (Map) null));
            }
        }

        thresholds = (Map) ShowConfig.showThresholds.get(2);
        if (thresholds != null) {
            size = thresholds.size();

            for (index = 0; index < size; ++index) {
                id = "2-" + index;

                Integer threshold = (Integer) thresholds.get(index);
                if (threshold == null) {
                    threshold = 0;
                }

                arrayList.add(new ShowBean(id, null, AppSettings.getUuid(), 2, index, (String) null, (String) null, 0, 0L, 0, 0L, threshold, 0, (Map) null));
            }
        }

        thresholds = (Map) ShowConfig.showThresholds.get(3);
        if (thresholds != null) {
            size = thresholds.size();

            for (index = 0; index < size; ++index) {
                id = "3-" + index;

                Integer threshold = (Integer) thresholds.get(index);
                if (threshold == null) {
                    threshold = 0;
                }

                arrayList.add(new ShowBean(id, null, AppSettings.getUuid(), 3, index, (String) null, (String) null, 0, 0L, 0, 0L, threshold, 0, (Map) null));
            }
        }

        return arrayList;
    }
}
