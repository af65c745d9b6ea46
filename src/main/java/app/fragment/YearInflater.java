package app.fragment;

import android.view.LayoutInflater;

import app.binding.StatisticChildBinding;
import l4.l_2;
import m4.h_2;

/** Function reference to the statistic child binding's inflate method. */
public final class YearInflater extends h_2 implements l_2 {

    /**
     * One shared instance. YearStatisticFragment passes it to lazyBinding.
     */
    public static final YearInflater INSTANCE = new YearInflater();

    public YearInflater() {
        super(StatisticChildBinding.class, "inflate(Landroid/view/LayoutInflater;)Lcom/bravivan/miaowu/databinding/FragmentStatisticChildBinding;");
    }

    @Override
    public final Object s(Object p0) {
        // The argument is cast to LayoutInflater, so any other type throws ClassCastException.
        return StatisticChildBinding.inflate((LayoutInflater) p0);
    }
}
