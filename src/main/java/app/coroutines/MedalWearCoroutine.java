/*
 * Loads the worn medal from the Room database and hands it, even if null, to
 * ApplyMedalWearCoroutine on the main dispatcher. The scope arrives as the receiver of create or
 * invoke and is kept in L$0. The view update is launched in that same scope, so it is a child of
 * this coroutine. The database read runs on whatever dispatcher started this coroutine.
 */
package app.coroutines;

import app.dao.MedalDao;
import com.bravivan.miaowu.app.room.AppDatabase;
import com.bravivan.miaowu.mvvm.model.bean.MedalBean;
import com.bravivan.miaowu.mvvm.view.activity.MedalActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

@DebugMetadata(c = "com.bravivan.miaowu.mvvm.view.activity.MedalActivity$initWear$1", f = "MedalActivity.kt", l = {}, m = "invokeSuspend")
public final class MedalWearCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Receiver CoroutineScope, set right after construction in create and invoke and read back in
    // invokeSuspend.
    public Object L$0;
    public final MedalActivity $this_run;

    public MedalWearCoroutine(MedalActivity medalActivity, Continuation<? super MedalWearCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$this_run = medalActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        MedalWearCoroutine medalWearCoroutine = new MedalWearCoroutine(this.$this_run, (Continuation) continuation);
        medalWearCoroutine.L$0 = obj;
        return (Continuation<Unit>) (Continuation) medalWearCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        MedalWearCoroutine medalWearCoroutine = new MedalWearCoroutine(this.$this_run, continuation);
        medalWearCoroutine.L$0 = obj;
        Unit unit = Unit.INSTANCE;
        // Runs the body directly; it has no suspension point, so Unit is the result.
        medalWearCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        AppDatabase db = AppDatabase.db;
        if (db == null) {
            // AppDatabase.db must be initialised before this runs; otherwise this throws
            // UninitializedPropertyAccessException naming db.
            Intrinsics.throwUninitializedPropertyAccessException("db");
            throw null;
        }
        MedalDao medalDao = db.medalDao();
        MedalActivity medalActivity = this.$this_run;
        MedalBean worn = medalDao.getWorn();
        BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ApplyMedalWearCoroutine(worn, medalActivity, null));
        return Unit.INSTANCE;
    }
}
