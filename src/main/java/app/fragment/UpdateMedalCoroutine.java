/*
 * Runs on the main dispatcher after InitMedalCoroutine has queried the database on IO. It writes
 * the gained-medal count into tvMedalCount and passes the sorted medal list to the fragment's
 * shared adapter. The count and list are captured in final fields when the coroutine is built, so
 * they are the snapshot read by that query.
 */
package app.fragment;


import adapter.MyMedalAdapter;
import com.bravivan.miaowu.mvvm.model.bean.MedalBean;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.bravivan.miaowu.mvvm.view.fragment.MyFragment$initMedal$1$1$1", f = "MyFragment.kt", l = {}, m = "invokeSuspend")
public final class UpdateMedalCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MyFragment fragment;
    public final int finishCount;
    public final List<MedalBean> medals;

    public UpdateMedalCoroutine(MyFragment fragment, int finishCount, List<MedalBean> medals, Continuation<? super UpdateMedalCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
        this.finishCount = finishCount;
        this.medals = medals;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies all three captured values; the scope is not stored because the body launches
        // nothing.
        return (Continuation<Unit>) (Continuation) new UpdateMedalCoroutine(this.fragment, this.finishCount, this.medals, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        CoroutineScope coroutineScope = (CoroutineScope) o;
        Continuation continuation = (Continuation) o1;
        // A fresh instance per call means no coroutine object is reused; the body then runs
        // directly.
        UpdateMedalCoroutine updateMedalCoroutine = new UpdateMedalCoroutine(this.fragment, this.finishCount, this.medals, continuation);
        Unit unit = Unit.INSTANCE;
        updateMedalCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // getBinding inflates the layout on first use, and the launch on the main dispatcher keeps
        // this view access on the UI thread. The adapter update that follows replaces the list
        // with the snapshot.
        this.fragment.getBinding().tvMedalCount.setText(String.valueOf(this.finishCount));
        ((MyMedalAdapter) this.fragment.medalAdapter.getValue()).updateData(this.medals, null);
        return Unit.INSTANCE;
    }
}
