/*
 * Loads medal data from the Room database and hands it to the main thread. MyFragment launches
 * this on Dispatchers.IO in its lifecycle scope. invokeSuspend queries MedalDao for the gained
 * count and the sorted medal list, then launches UpdateMedalCoroutine on the main dispatcher in
 * the same scope to update the views. The body has no suspension point, so it runs from start to
 * finish in one call.
 */
package app.fragment;


import app.dao.MedalDao;
import com.bravivan.miaowu.app.room.AppDatabase;
import com.bravivan.miaowu.mvvm.model.bean.MedalBean;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

@DebugMetadata(c = "com.bravivan.miaowu.mvvm.view.fragment.MyFragment$initMedal$1", f = "MyFragment.kt", l = {}, m = "invokeSuspend")
public final class InitMedalCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by create or invoke before the body runs; the child launch uses it as its scope.
    public Object scope;
    public final MyFragment fragment;

    public InitMedalCoroutine(MyFragment fragment, Continuation<? super InitMedalCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        InitMedalCoroutine initMedalCoroutine = new InitMedalCoroutine(this.fragment, (Continuation) continuation);
        initMedalCoroutine.scope = obj;
        return (Continuation<Unit>) (Continuation) initMedalCoroutine;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        CoroutineScope coroutineScope = (CoroutineScope) o;
        Continuation continuation = (Continuation) o1;
        InitMedalCoroutine initMedalCoroutine = new InitMedalCoroutine(this.fragment, continuation);
        initMedalCoroutine.scope = coroutineScope;
        Unit unit = Unit.INSTANCE;
        initMedalCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope launchScope = (CoroutineScope) this.scope;
        AppDatabase appDatabase = AppDatabase.db;
        MedalDao medalDao = appDatabase.medalDao();
        MyFragment fragment = this.fragment;
        // Both DAO calls return their values directly and block the calling thread. This is why
        // the caller dispatches this coroutine to IO.
        int finishCount = medalDao.countGained();
        List<MedalBean> medals = medalDao.getSorted();
        // Launching in the received scope ties the view update to the same lifecycle scope. The
        // main dispatcher keeps view access on the UI thread.
        BuildersKt.launch(launchScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new UpdateMedalCoroutine(fragment, finishCount, medals, null));
        return Unit.INSTANCE;
    }
}
