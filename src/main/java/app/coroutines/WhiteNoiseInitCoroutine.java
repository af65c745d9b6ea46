package app.coroutines;

import app.coroutine.CoroutineExtKt;
import app.engine.CommonUtils;
import com.bravivan.miaowu.app.room.AppDatabase;
import com.bravivan.miaowu.mvvm.model.bean.WhiteNoiseBean;
import com.bravivan.miaowu.mvvm.view.activity.FocusingActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.internal.MainDispatcherLoader;

/**
 * Reads the worn white noise from the database, then applies it to the activity on the main
 * dispatcher.
 */
@DebugMetadata(c = "com.bravivan.miaowu.mvvm.view.activity.FocusingActivity$initWhiteNoise$1", f = "FocusingActivity.kt", l = {}, m = "invokeSuspend")
public final class WhiteNoiseInitCoroutine extends h4.h_2 implements Function2 {
    public Object L$0;
    public final FocusingActivity $this_run;

    public WhiteNoiseInitCoroutine(FocusingActivity focusingActivity, Continuation<? super WhiteNoiseInitCoroutine> continuation) {
        super(continuation);
        this.$this_run = focusingActivity;
    }

    // Builds a fresh instance bound to the given scope, kept in L$0.
    @Override
    public final Continuation<Unit> a(Object obj, Continuation<?> continuation) {
        WhiteNoiseInitCoroutine whiteNoiseInitCoroutine = new WhiteNoiseInitCoroutine(this.$this_run, (Continuation) continuation);
        whiteNoiseInitCoroutine.L$0 = obj;
        return (Continuation<Unit>) (Continuation) whiteNoiseInitCoroutine;
    }

    // Runs the body at once on a fresh instance. The body never suspends, so Unit is returned
    // directly.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        WhiteNoiseInitCoroutine whiteNoiseInitCoroutine = new WhiteNoiseInitCoroutine(this.$this_run, continuation);
        whiteNoiseInitCoroutine.L$0 = obj;
        Unit unit = Unit.INSTANCE;
        whiteNoiseInitCoroutine.i(unit);
        return unit;
    }

    @Override
    public final Object i(Object obj) {
        CommonUtils.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        AppDatabase db = AppDatabase.db;
        // An unset database makes this call throw. The throw after it is never reached and only
        // satisfies Java's flow analysis.
        if (db == null) {
            Intrinsics.throwUninitializedPropertyAccessException("db");
            throw null;
        }
        FocusingActivity focusingActivity = this.$this_run;
        WhiteNoiseBean findWorn = db.whiteNoiseDao().findWorn();
        // With no worn white noise the activity is left unchanged. The child runs in this scope,
        // so it is cancelled with it.
        if (findWorn != null) {
            CoroutineExtKt.launch(coroutineScope, MainDispatcherLoader.dispatcher, new ApplyWhiteNoiseCoroutine(focusingActivity, findWorn, null), 2);
        }
        return Unit.INSTANCE;
    }
}
