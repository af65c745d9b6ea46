/*
 * Lists five white noise options, each matched by index to a threshold, plus a lazy bean list that
 * WhiteNoiseLoader builds from them.
 */
package app.focus.config;

import kotlin.collections.CollectionsKt;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.List;

/**
 * 配置 - 白噪音
 */
public final class WhiteNoiseConfig {

    public static final WhiteNoiseConfig INSTANCE = new WhiteNoiseConfig();

    /**
     * 白噪音名称
     */
    public static final List<String> noiseNames = CollectionsKt.listOf(new String[]{"关闭", "时钟", "篝火", "森林", "下雨"});

    /**
     * 白噪音数值，与名称一一对应
     */
    public static final List<Integer> noiseThresholds = CollectionsKt.listOf(Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(300), Integer.valueOf(400), Integer.valueOf(500));

    /**
     * 白噪音列表
     */
    public static final Lazy noises;

    static {
        noises = LazyKt.lazy(WhiteNoiseLoader.INSTANCE);
    }
}
