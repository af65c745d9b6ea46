/*
 * Sorts FocusTimeDaoMapByPie rows by duration. StatisticPieView uses it to order the merged rows
 * before it assigns slice colours and percentages.
 */
package com.bravivan.miaowu.mvvm.view.widget;

import com.bravivan.miaowu.mvvm.model.bean.FocusTimeDaoMapByPie;

import java.util.Comparator;

/** Orders pie entries by duration, longest first. */
public final class PieTimeComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(
            Object first,
            Object second
    ) {
        // Passing second before first reverses the natural order; Long.compare gives the sign
        // without subtracting.
        return Long.compare(((FocusTimeDaoMapByPie) second).getDuration(),
                ((FocusTimeDaoMapByPie) first).getDuration());
    }
}
