package app.fragment;

import app.engine.k1_2;

import app.dao.MedalDao;
import com.bravivan.miaowu.app.room.AppDatabase;
import com.bravivan.miaowu.mvvm.model.bean.MedalBean;

import java.util.List;

import l4.p_2;

import app.coroutine2.c0_2;
import app.coroutine2.j0_2;
import app.coroutine2.v_2;

@h4.e_2(c = "com.bravivan.miaowu.mvvm.view.fragment.MyFragment$initMedal$1", f = "MyFragment.kt", l = {}, m = "invokeSuspend")
public final class InitMedalCoroutine extends h4.h_2 implements p_2 {
    // Set to the first argument in a and r, then used in i as the scope that launches the view
    // update.
    public Object scope;
    public final MyFragment fragment;

    public InitMedalCoroutine(MyFragment fragment, f4.d_2<? super InitMedalCoroutine> continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    @Override
    public final f4.d_2<c4.i_2> a(Object obj, f4.d_2<?> continuation) {
        InitMedalCoroutine initMedalCoroutine = new InitMedalCoroutine(this.fragment, (f4.d_2) continuation);
        initMedalCoroutine.scope = obj;
        return (f4.d_2<c4.i_2>) (f4.d_2) initMedalCoroutine;
    }

    @Override
    public final Object r(Object o, Object o1) {
        v_2 coroutineScope = (v_2) o;
        f4.d_2 continuation = (f4.d_2) o1;
        InitMedalCoroutine initMedalCoroutine = new InitMedalCoroutine(this.fragment, continuation);
        initMedalCoroutine.scope = coroutineScope;
        c4.i_2 unit = c4.i_2.a;
        initMedalCoroutine.i(unit);
        return unit;
    }

    // Does the database reads here and passes the results to UpdateMedalCoroutine as constructor
    // values, launched on w4.h_2.a. The view update therefore touches no database.
    @Override
    public final Object i(Object obj) {
        k1_2.s(obj);
        v_2 launchScope = (v_2) this.scope;
        AppDatabase appDatabase = AppDatabase.db;
        MedalDao medalDao = appDatabase.medalDao();
        MyFragment fragment = this.fragment;
        // The count and the list come from two separate queries. tvMedalCount shows the count, so
        // 3 gained medals display "3".
        int finishCount = medalDao.countGained();
        List<MedalBean> medals = medalDao.getSorted();
        j0_2 defaultDispatcher = c0_2.a;
        f2.i_2.f(launchScope, w4.h_2.a, new UpdateMedalCoroutine(fragment, finishCount, medals, null), 2);
        return c4.i_2.a;
    }
}
