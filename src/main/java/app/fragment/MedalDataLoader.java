/*
 * Coroutine bodies that load the medals of one fragment's category from the Room database and hand
 * them to that fragment's adapter. MedalDataLoader queries medalDao with MedalFragment.category on
 * whatever dispatcher it is launched with; MedalFragment launches it on IO. It then launches
 * MedalListUpdater on the main dispatcher in the same scope, and that step pushes the list into
 * the adapter. The scope field carries the CoroutineScope given to create or invoke into
 * invokeSuspend.
 */
package app.fragment;


import app.ui.BaseBindingAdapter;

import com.bravivan.miaowu.app.room.AppDatabase;
import com.bravivan.miaowu.mvvm.model.bean.MedalBean;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

@DebugMetadata(c = "com.bravivan.miaowu.mvvm.view.fragment.MedalFragment$initData$1", f = "MedalFragment.kt", l = {}, m = "invokeSuspend")
public final class MedalDataLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    // Supplies the category to query and owns the adapter that receives the result.
    public final MedalFragment medalFragment;
    // Set by create or invoke just before the body runs, and cast back to CoroutineScope in
    // invokeSuspend to launch the main-thread step.
    public Object scope;

    public MedalDataLoader(MedalFragment medalFragment, Continuation<? super MedalDataLoader> continuation) {
        super(2, (Continuation) continuation);
        this.medalFragment = medalFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // The shared database must be set before any load. When it is null, this throws
        // UninitializedPropertyAccessException for db and no query runs.
        AppDatabase appDatabase = AppDatabase.db;
        if (appDatabase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("db");
            throw null;
        }
        // A direct DAO call made inside the body, which is why MedalFragment launches this loader
        // on the IO dispatcher rather than the main thread.
        List<MedalBean> medals = appDatabase.medalDao().getByGroup(this.medalFragment.category);
        // The list is handed to a child coroutine on Dispatchers.Main instead of being applied
        // here, so the adapter is only touched on the main thread.
        BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new MedalListUpdater(this.medalFragment, medals, null));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy bound to the given scope and runs its body at once. The instance
        // that invoke is called on is left unchanged.
        MedalDataLoader medalDataLoader = new MedalDataLoader(this.medalFragment, (Continuation) obj2);
        medalDataLoader.scope = obj;
        Unit unit = Unit.INSTANCE;
        medalDataLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Binds a new copy to the scope that the coroutine builder supplies, and the builder then
        // starts it.
        MedalDataLoader medalDataLoader = new MedalDataLoader(this.medalFragment, (Continuation) continuation);
        medalDataLoader.scope = obj;
        return (Continuation<Unit>) (Continuation) medalDataLoader;
    }

    @DebugMetadata(c = "com.bravivan.miaowu.mvvm.view.fragment.MedalFragment$initData$1$1", f = "MedalFragment.kt", l = {}, m = "invokeSuspend")
    public static final class MedalListUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
        public final List<MedalBean> medals;
        public final MedalFragment medalFragment;

        public MedalListUpdater(MedalFragment medalFragment, List<MedalBean> list, Continuation<? super MedalListUpdater> continuation) {
            super(2, (Continuation) continuation);
            this.medalFragment = medalFragment;
            this.medals = list;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            MedalFragment medalFragment = this.medalFragment;
            int i = MedalFragment.DEFAULT_INDEX;
            // Hands the loaded medal list to the adapter's updateData, leaving its other arguments
            // at their defaults.
            BaseBindingAdapter.updateData$default(medalFragment.getAdapter(), this.medals, null, 2, null);
            return Unit.INSTANCE;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            // Runs a fresh copy with the same fragment and list straight away, without suspending.
            return new MedalListUpdater(this.medalFragment, this.medals, (Continuation) obj2).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new MedalListUpdater(this.medalFragment, this.medals, (Continuation) continuation);
        }
    }
}
