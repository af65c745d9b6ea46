/*
 * Flattens MedalConfig's nested lists into one MedalBean per group and level, going group by
 * group.
 */
package app.focus.config;

import com.bravivan.miaowu.mvvm.model.bean.MedalBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 加载器 - 获取勋章
 */
public final class MedalLoader extends Lambda implements Function0 {

    public static final MedalLoader INSTANCE = new MedalLoader();

    public MedalLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {

        ArrayList arrayList = new ArrayList();

        // Counts come only from medalNames, so medalDescriptions and medalValues need at least as
        // many groups and levels, or get throws.
        int groupCount = MedalConfig.medalNames.size();

        for (int group = 0; group < groupCount; ++group) {
            int levelCount = ((List) MedalConfig.medalNames.get(group)).size();

            for (int level = 0; level < levelCount; ++level) {
                // The id joins group and level, so group 1 level 2 gives "1-2". On first use,
                // getUuid may trigger the one-time UuidLoader read.
                arrayList.add(new MedalBean(group + "-" + level, null, AppSettings.getUuid(), group,
                        level, (String) ((List) MedalConfig.medalNames.get(group)).get(level),
                        (String) ((List) MedalConfig.medalDescriptions.get(group)).get(level),
                        (String) ((List) MedalConfig.medalValues.get(group)).get(level),
                        0, 0L, 0, 0L));
            }
        }

        return arrayList;
    }

}
