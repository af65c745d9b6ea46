package app.fragment;

import app.engine.k1_2;

import adapter.MyMedalAdapter;
import com.bravivan.miaowu.mvvm.model.bean.MedalBean;

import java.util.List;

import l4.p_2;

import app.coroutine2.v_2;

@h4.e_2(c = "com.bravivan.miaowu.mvvm.view.fragment.MyFragment$initMedal$1$1$1", f = "MyFragment.kt", l = {}, m = "invokeSuspend")
public final class UpdateMedalCoroutine extends h4.h_2 implements p_2 {
    public final MyFragment fragment;
    public final int finishCount;
    public final List<MedalBean> medals;

    public UpdateMedalCoroutine(MyFragment fragment, int finishCount, List<MedalBean> medals, f4.d_2<? super UpdateMedalCoroutine> continuation) {
        super(continuation);
        this.fragment = fragment;
        this.finishCount = finishCount;
        this.medals = medals;
    }

    @Override
    public final f4.d_2<c4.i_2> a(Object obj, f4.d_2<?> continuation) {
        return (f4.d_2<c4.i_2>) (f4.d_2) new UpdateMedalCoroutine(this.fragment, this.finishCount, this.medals, (f4.d_2) continuation);
    }

    @Override
    public final Object r(Object o, Object o1) {
        v_2 coroutineScope = (v_2) o;
        f4.d_2 continuation = (f4.d_2) o1;
        UpdateMedalCoroutine updateMedalCoroutine = new UpdateMedalCoroutine(this.fragment, this.finishCount, this.medals, continuation);
        c4.i_2 unit = c4.i_2.a;
        updateMedalCoroutine.i(unit);
        return unit;
    }

    @Override
    public final Object i(Object obj) {
        k1_2.s(obj);
        // The count text and the adapter data are both replaced on every run. A later 1001 or 1002
        // event does a fresh read and overwrites both.
        this.fragment.getBinding().tvMedalCount.setText(String.valueOf(this.finishCount));
        ((MyMedalAdapter) this.fragment.medalAdapter.getValue()).updateData(this.medals, null);
        return c4.i_2.a;
    }
}
