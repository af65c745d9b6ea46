/*
 * Builds one WhiteNoiseBean per name in WhiteNoiseConfig, taking the threshold at the same index,
 * then marks the first two as gained and the first as worn.
 */
package app.focus.config;

import com.bravivan.miaowu.mvvm.model.bean.WhiteNoiseBean;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 加载器 - 获取白噪音
 */
public final class WhiteNoiseLoader extends Lambda implements Function0 {

    public static final WhiteNoiseLoader INSTANCE = new WhiteNoiseLoader();

    public WhiteNoiseLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Read once before the loop so that every default gained and worn time in this list is the
        // same instant.
        long gainTime = System.currentTimeMillis();

        ArrayList arrayList = new ArrayList();

        // The count comes from noiseNames, so noiseThresholds needs at least as many entries, or
        // get throws.
        int count = WhiteNoiseConfig.noiseNames.size();

        for(int index = 0; index < count; ++index) {
            WhiteNoiseBean noiseBean = new WhiteNoiseBean(Long.valueOf(index), null, AppSettings.getUuid(),
                    index, (String)WhiteNoiseConfig.noiseNames.get(index), (String)null, 0, 0L,
                    0, 0L, ((Number)WhiteNoiseConfig.noiseThresholds.get(index)).intValue(), 0);

            //前两项默认已获得，第一项默认佩戴
            if (index == 0 || index == 1) {
                noiseBean.setGained(1);
                noiseBean.setGainTime(gainTime);

                if (index == 0) {
                    noiseBean.setWore(1);
                    noiseBean.setWearTime(gainTime);
                }
            }
            arrayList.add(noiseBean);
        }

        return arrayList;
    }
}
