package app.fragment;

import app.engine.k1_2;

import app.ui.BaseBindingAdapter;

import com.bravivan.miaowu.app.room.AppDatabase;
import com.bravivan.miaowu.mvvm.model.bean.MedalBean;

import java.util.List;

import l4.p_2;

import app.coroutine2.c0_2;
import app.coroutine2.j0_2;
import app.coroutine2.v_2;

/**
 * Coroutine body that reads the medals of medalFragment.category from Room and launches
 * MedalListUpdater with the result.
 */
@h4.e_2(c = "com.bravivan.miaowu.mvvm.view.fragment.MedalFragment$initData$1", f = "MedalFragment.kt", l = {}, m = "invokeSuspend")
public final class MedalDataLoader extends h4.h_2 implements p_2 {
    public final MedalFragment medalFragment;
    public Object scope;

    public MedalDataLoader(MedalFragment medalFragment, f4.d_2<? super MedalDataLoader> continuation) {
        super(continuation);
        this.medalFragment = medalFragment;
    }

    @Override
    public final Object i(Object obj) {
        k1_2.s(obj);
        v_2 coroutineScope = (v_2) this.scope;
        AppDatabase appDatabase = AppDatabase.instance;
        // AppDatabase.instance must be set before this runs. A null instance ends in an exception,
        // and no list is loaded.
        if (appDatabase == null) {
            m4.i_2.n("db");
            throw null;
        }
        // The query runs directly in this body, on the dispatcher that launched the loader.
        List<MedalBean> medals = appDatabase.medalDao().getByCategory(this.medalFragment.category);
        j0_2 coroutineDispatcher = c0_2.a;
        // The update is launched in the same scope, so cancelling that scope also stops the
        // adapter update.
        f2.i_2.f(coroutineScope, w4.h_2.a, new MedalListUpdater(this.medalFragment, medals, null), 2);
        return c4.i_2.a;
    }

    @Override
    public final Object r(Object obj, Object obj2) {
        // Each invocation builds a fresh instance carrying the scope, then runs the body at once.
        // The body has no suspension points.
        MedalDataLoader medalDataLoader = new MedalDataLoader(this.medalFragment, (f4.d_2) obj2);
        medalDataLoader.scope = obj;
        c4.i_2 unit = c4.i_2.a;
        medalDataLoader.i(unit);
        return unit;
    }

    @Override
    public final f4.d_2<c4.i_2> a(Object obj, f4.d_2<?> continuation) {
        MedalDataLoader medalDataLoader = new MedalDataLoader(this.medalFragment, (f4.d_2) continuation);
        medalDataLoader.scope = obj;
        return (f4.d_2<c4.i_2>) (f4.d_2) medalDataLoader;
    }

    @h4.e_2(c = "com.bravivan.miaowu.mvvm.view.fragment.MedalFragment$initData$1$1", f = "MedalFragment.kt", l = {}, m = "invokeSuspend")
    public static final class MedalListUpdater extends h4.h_2 implements p_2 {
        public final List<MedalBean> medals;
        public final MedalFragment medalFragment;

        public MedalListUpdater(MedalFragment medalFragment, List<MedalBean> list, f4.d_2<? super MedalListUpdater> continuation) {
            super(continuation);
            this.medalFragment = medalFragment;
            this.medals = list;
        }

        @Override
        public final Object i(Object obj) {
            k1_2.s(obj);
            MedalFragment medalFragment = this.medalFragment;
            int i = MedalFragment.DEFAULT_INDEX;
            // Replaces the adapter's whole list. An empty result clears the grid.
            BaseBindingAdapter.setData$default(medalFragment.getAdapter(), this.medals, null, 2, null);
            return c4.i_2.a;
        }

        @Override
        public final Object r(Object obj, Object obj2) {
            return new MedalListUpdater(this.medalFragment, this.medals, (f4.d_2) obj2).i(c4.i_2.a);
        }

        @Override
        public final f4.d_2<c4.i_2> a(Object obj, f4.d_2<?> continuation) {
            return (f4.d_2<c4.i_2>) (f4.d_2) new MedalListUpdater(this.medalFragment, this.medals, (f4.d_2) continuation);
        }
    }
}
