/*
 * Holds per-type thresholds as a nested map from type to (index to value), plus a lazy list that
 * ShowLoader builds from it. Type 0 has 13 entries, type 1 has 12, type 2 has 9 and type 3 has 5,
 * for 39 in total.
 */
package app.focus.config;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

import kotlin.collections.MapsKt;

import java.util.Map;

/**
 * 配置 - 图鉴
 */
public final class ShowConfig {

    public static final ShowConfig INSTANCE = new ShowConfig();

    /**
     * 图鉴数值：类型 -> (序号 -> 数值)
     */
    public static final Map<Integer, Map<Integer, Integer>> showThresholds;

    /**
     * 图鉴列表
     */
    public static final Lazy shows;

    static {
        // ShowLoader reads each inner map by index from 0 up to size minus 1, so inner keys must
        // run contiguously from 0. With keys {0, 2}, it would read 0 and 1, fall back to 0 for the
        // missing key 1, and never reach key 2. Only outer keys 0 to 3 are read, so a type added
        // here would not appear in shows.
        showThresholds = MapsKt.mapOf(
                new Pair<>(0, MapsKt.mapOf(
                        new Pair<>(0, 50),
                        new Pair<>(1, 150),
                        new Pair<>(2, 200),
                        new Pair<>(3, 230),
                        new Pair<>(4, 230),
                        new Pair<>(5, 230),
                        new Pair<>(6, 280),
                        new Pair<>(7, 280),
                        new Pair<>(8, 280),
                        new Pair<>(9, 350),
                        new Pair<>(10, 350),
                        new Pair<>(11, 500),
                        new Pair<>(12, 350)
                )),
                new Pair<>(1, MapsKt.mapOf(
                        new Pair<>(0, 100),
                        new Pair<>(1, 180),
                        new Pair<>(2, 180),
                        new Pair<>(3, 180),
                        new Pair<>(4, 280),
                        new Pair<>(5, 280),
                        new Pair<>(6, 300),
                        new Pair<>(7, 320),
                        new Pair<>(8, 350),
                        new Pair<>(9, 350),
                        new Pair<>(10, 400),
                        new Pair<>(11, 500)
                )),
                new Pair<>(2, MapsKt.mapOf(
                        new Pair<>(0, 50),
                        new Pair<>(1, 100),
                        new Pair<>(2, 120),
                        new Pair<>(3, 200),
                        new Pair<>(4, 200),
                        new Pair<>(5, 280),
                        new Pair<>(6, 300),
                        new Pair<>(7, 300),
                        new Pair<>(8, 500)
                )),
                new Pair<>(3, MapsKt.mapOf(
                        new Pair<>(0, 20),
                        new Pair<>(1, 30),
                        new Pair<>(2, 40),
                        new Pair<>(3, 50),
                        new Pair<>(4, 100)
                ))
        );
        // Deferred so that the list, and the uuid lookup it makes, are built only when shows is
        // first read.
        shows = LazyKt.lazy(ShowLoader.INSTANCE);
    }
}
