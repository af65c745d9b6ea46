/*
 * Wraps StatisticChildBinding.inflate as a one-argument Kotlin function object, so
 * WeekStatisticFragment can pass the singleton to lazyBinding.
 */
package app.fragment;

import android.view.LayoutInflater;

import app.binding.StatisticChildBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** Function reference to the statistic child binding's inflate method. */
public final class WeekInflater extends FunctionReferenceImpl implements Function1 {

    public static final WeekInflater INSTANCE = new WeekInflater();

    public WeekInflater() {
        super(1, StatisticChildBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/bravivan/miaowu/databinding/FragmentStatisticChildBinding;", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        // Casts the argument to LayoutInflater, so any other type throws ClassCastException.
        return StatisticChildBinding.inflate((LayoutInflater) p0);
    }
}
