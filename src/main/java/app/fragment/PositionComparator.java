/*
 * Orders FocusTypeBeans by ascending position through Kotlin's compareValues, which ranks a null
 * position before any non-null one.
 */
package app.fragment;

import kotlin.comparisons.ComparisonsKt;

import com.bravivan.miaowu.mvvm.model.bean.FocusTypeBean;

import java.util.Comparator;

public final class PositionComparator<T> implements Comparator {
  @Override
  public final int compare(Object t2, Object t3) {
    return ComparisonsKt.compareValues(((FocusTypeBean) t2).getPosition(), ((FocusTypeBean) t3).getPosition());
  }
}
