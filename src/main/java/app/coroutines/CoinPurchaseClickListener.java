/*
 * Confirms a coin purchase of a white noise from a confirmation dialog. It closes that dialog,
 * writes the new coin balance to UserStore when the balance differs, then hands the rest of the
 * work to GainWhiteNoiseCoroutine on the IO dispatcher. The two beans, the scope, the time, the
 * DAO and the white-noise dialog are passed through unchanged. The activity supplies only the
 * lifecycle scope for the launch.
 */
package app.coroutines;

import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import app.dao.WhiteNoiseDao;
import app.share.dialog.TagDeleteDialog2;
import app.share.dialog.WhiteNoiseDialog;
import app.user.UserStore;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import com.bravivan.miaowu.mvvm.model.bean.WhiteNoiseBean;
import com.bravivan.miaowu.mvvm.view.activity.FocusingActivity;
import com.bravivan.miaowu.mvvm.view.activity.GainWhiteNoiseCoroutine;

public final class CoinPurchaseClickListener implements View.OnClickListener {
    public final FocusingActivity $activity;
    public final WhiteNoiseBean $bean;
    /**
     * A coin balance to store, not an amount to subtract: setCoin receives it as is.
     */
    public final int $coin;
    public final TagDeleteDialog2 $this_apply;
    public final WhiteNoiseDao $this_run;
    public final WhiteNoiseDialog $this_apply$1;
    public final LifecycleCoroutineScope $ls;
    public final WhiteNoiseBean $next;
    public final long $time;

    public CoinPurchaseClickListener(TagDeleteDialog2 tagDeleteDialog2, int coin, FocusingActivity focusingActivity, WhiteNoiseBean whiteNoiseBean, WhiteNoiseBean whiteNoiseBean2, LifecycleCoroutineScope ls, long time, WhiteNoiseDao whiteNoiseDao, WhiteNoiseDialog whiteNoiseDialog) {
        this.$this_apply = tagDeleteDialog2;
        this.$coin = coin;
        this.$activity = focusingActivity;
        this.$bean = whiteNoiseBean;
        this.$next = whiteNoiseBean2;
        this.$ls = ls;
        this.$time = time;
        this.$this_run = whiteNoiseDao;
        this.$this_apply$1 = whiteNoiseDialog;
    }

    @Override
    public final void onClick(View view) {
        TagDeleteDialog2 tagDeleteDialog2 = this.$this_apply;
        final int coin = this.$coin;
        final FocusingActivity focusingActivity = this.$activity;
        final WhiteNoiseBean whiteNoiseBean = this.$bean;
        final WhiteNoiseBean whiteNoiseBean2 = this.$next;
        final LifecycleCoroutineScope ls = this.$ls;
        final long time = this.$time;
        final WhiteNoiseDao whiteNoiseDao = this.$this_run;
        final WhiteNoiseDialog whiteNoiseDialog = this.$this_apply$1;
        tagDeleteDialog2.dismissDialog();
        // Skips the write when nothing would change. For example, with a current balance of 120
        // and a $coin of 100, the balance becomes 100; with 100 and 100 it is left alone.
        if (coin != UserStore.INSTANCE.getUser().getCoin()) {
            UserStore.setCoin(coin);
        }
        // Launched in the activity's lifecycle scope rather than in $ls; $ls is only passed on to
        // the coroutine.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(focusingActivity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new GainWhiteNoiseCoroutine(whiteNoiseBean, whiteNoiseBean2, ls, time, whiteNoiseDao, whiteNoiseDialog, null));
    }
}
