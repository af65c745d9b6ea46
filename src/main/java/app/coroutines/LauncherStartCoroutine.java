/*
 * Runs as a coroutine body. create and invoke each make a fresh copy holding the same activity,
 * and invokeSuspend does the work in one step with no suspension point, so the database writes and
 * the read all run on whatever dispatcher launched it. The built-in rows are written first, the
 * totals are read next, and the screen change comes last, so the main screen opens only after both
 * are done.
 */
package app.coroutines;

import android.content.Intent;

import app.focus.config.FocusTypeConfig;
import app.focus.config.MedalConfig;
import app.focus.config.ShowConfig;
import app.focus.config.WhiteNoiseConfig;

import com.bravivan.miaowu.app.focus.FocusConst;
import com.bravivan.miaowu.app.room.AppDatabase;
import com.bravivan.miaowu.mvvm.model.bean.FocusTypeBean;
import com.bravivan.miaowu.mvvm.model.bean.MedalBean;
import com.bravivan.miaowu.mvvm.model.bean.ShowBean;
import com.bravivan.miaowu.mvvm.model.bean.WhiteNoiseBean;
import com.bravivan.miaowu.mvvm.view.activity.LauncherActivity;
import com.bravivan.miaowu.mvvm.view.activity.MainActivity;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Startup once the agreement is accepted: puts the built-in tags, medals, shows and white noises
 * into the database (rows that are already there are kept as they are), loads the all-time focus
 * totals, then opens the main screen and closes the launcher.
 */
public final class LauncherStartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LauncherActivity activity;

    public LauncherStartCoroutine(LauncherActivity launcherActivity, Continuation<? super LauncherStartCoroutine> continuation) {
        // The 2 is the arity, matching the two parameters of Function2.
        super(2, (Continuation) continuation);
        this.activity = launcherActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LauncherStartCoroutine(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is ignored; the new instance gets Unit as its starting result, so
        // throwOnFailure below passes.
        return new LauncherStartCoroutine(this.activity, (Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value handed in is a failed Result; when called through invoke it is
        // always Unit.
        ResultKt.throwOnFailure(obj);
        AppDatabase db = AppDatabase.db;
        // toArray with a zero-length array returns a new array sized to the list, which fits the
        // dao's varargs parameter.
        db.focusTypeDao().insert(((List<FocusTypeBean>) FocusTypeConfig.focusTypes.getValue()).toArray(new FocusTypeBean[0]));
        db.medalDao().insert(((List<MedalBean>) MedalConfig.medals.getValue()).toArray(new MedalBean[0]));
        db.showDao().insertAll(((List<ShowBean>) ShowConfig.shows.getValue()).toArray(new ShowBean[0]));
        db.whiteNoiseDao().insert(((List<WhiteNoiseBean>) WhiteNoiseConfig.noises.getValue()).toArray(new WhiteNoiseBean[0]));
        // 专注时长与次数总计
        FocusConst.INSTANCE.setFocusCollect(db.focusDao().queryFocusMap());
        LauncherActivity launcherActivity = this.activity;
        launcherActivity.startActivity(new Intent(launcherActivity, MainActivity.class));
        // finish after startActivity removes the launcher from the back stack, so pressing back on
        // the main screen does not return to it.
        launcherActivity.finish();
        return Unit.INSTANCE;
    }
}
