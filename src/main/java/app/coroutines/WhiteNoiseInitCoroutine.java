/*
 * Looks up the worn white noise in the Room database. Only when one is found does it launch
 * ApplyWhiteNoiseCoroutine on the main dispatcher to show its icon and play it. The scope arrives
 * as the receiver of create or invoke and is kept in L$0, so the UI step becomes a child of this
 * coroutine. The read runs on whatever dispatcher started this coroutine, and the body never
 * suspends.
 */
package app.coroutines;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import com.bravivan.miaowu.app.room.AppDatabase;
import com.bravivan.miaowu.mvvm.model.bean.WhiteNoiseBean;
import com.bravivan.miaowu.mvvm.view.activity.FocusingActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.bravivan.miaowu.mvvm.view.activity.FocusingActivity$initWhiteNoise$1", f = "FocusingActivity.kt", l = {}, m = "invokeSuspend")
public final class WhiteNoiseInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Receiver CoroutineScope, stored by create and invoke before the body reads it.
    public Object L$0;
    public final FocusingActivity $this_run;

    public WhiteNoiseInitCoroutine(FocusingActivity focusingActivity, Continuation<? super WhiteNoiseInitCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$this_run = focusingActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        WhiteNoiseInitCoroutine whiteNoiseInitCoroutine = new WhiteNoiseInitCoroutine(this.$this_run, (Continuation) continuation);
        whiteNoiseInitCoroutine.L$0 = obj;
        return (Continuation<Unit>) (Continuation) whiteNoiseInitCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        WhiteNoiseInitCoroutine whiteNoiseInitCoroutine = new WhiteNoiseInitCoroutine(this.$this_run, continuation);
        whiteNoiseInitCoroutine.L$0 = obj;
        Unit unit = Unit.INSTANCE;
        whiteNoiseInitCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        AppDatabase db = AppDatabase.db;
        if (db == null) {
            // Fails with UninitializedPropertyAccessException naming db if the database has not
            // been set; the throw after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("db");
            throw null;
        }
        FocusingActivity focusingActivity = this.$this_run;
        WhiteNoiseBean findWorn = db.whiteNoiseDao().findWorn();
        // When findWorn returns null nothing is launched, so the screen's white-noise icon and
        // sound stay as they were. ApplyWhiteNoiseCoroutine relies on this check because it does
        // not test for null itself.
        if (findWorn != null) {
            BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ApplyWhiteNoiseCoroutine(focusingActivity, findWorn, null));
        }
        return Unit.INSTANCE;
    }
}
