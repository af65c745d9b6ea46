/*
 * Fills in a two-button dialog for unlocking a white noise with coins. It picks between a purchase
 * prompt and a not-enough-coins notice from the user's balance minus the noise's cost. In the
 * purchase case, the confirm button gets a listener carrying the captured activity, worn and
 * previously worn noises, scope, wear time, DAO and callback dialog, plus the computed remaining
 * balance. In the other case both buttons only dismiss. All state arrives through the constructor
 * and is used when invoke receives the dialog binding.
 */
package com.bravivan.miaowu.mvvm.view.activity;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.bravivan.miaowu.R;
import com.bravivan.miaowu.mvvm.model.bean.WhiteNoiseBean;

import kotlin.Unit;

import app.dao.WhiteNoiseDao;

import app.binding.DialogTagDeleteBinding;

import app.share.dialog.TagDeleteDialog2;
import app.share.dialog.WhiteNoiseDialog;

import app.coroutines.CoinPurchaseClickListener;
import app.coroutines.DismissClickListener;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.LifecycleCoroutineScope;
import com.melvitix.tools.utils.AppUtils;

import app.user.UserStore;

import androidx.core.content.ContextCompat;

public final class UnlockCoinLambda extends Lambda implements Function1 {
    public final FocusingActivity activity;
    public final TagDeleteDialog2 host;
    public final WhiteNoiseBean lastWornNoise;
    public final WhiteNoiseBean wornNoise;
    public final WhiteNoiseDialog callback;
    public final WhiteNoiseDao repository;
    public final LifecycleCoroutineScope scope;
    public final WhiteNoiseBean noiseBean;
    public final long wearTime;

    @Override
    public final Object invoke(Object o1) {
        // The binding argument is only null-checked. The views themselves are read through
        // host.getBinding().
        Intrinsics.checkNotNullParameter((DialogTagDeleteBinding) o1, "it");
        // 计算剩余金币
        int coin = UserStore.INSTANCE.getUser().getCoin() - this.noiseBean.getCostCoin();
        if (coin >= 0) {
            this.host.getBinding().tvTitle.setText("解锁白噪音？");
            int costCoin = this.noiseBean.getCostCoin();
            StringBuilder sb = new StringBuilder();
            sb.append(costCoin);
            sb.append("个金币");
            String str = sb.toString();
            // Colors the cost substring (for example "30个金币") inside the full message using the
            // _F7764F color resource.
            SpannableString highlightText = AppUtils.highlight(
                    "将消耗 " + str + " 解锁白噪音" + this.noiseBean.getTitle(), str,
                    ContextCompat.getColor(this.host.requireContext(), R.color._F7764F),
                    null, 22);
            TextView textView = this.host.getBinding().tvSubtitle;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvSubtitle");
            Object[] spans = highlightText.getSpans(0, highlightText.length(), ClickableSpan.class);
            Intrinsics.checkNotNullExpressionValue(spans, "getSpans(start, end, T::class.java)");
            // Only when the highlighted text contains clickable spans does the view get a link
            // movement method so taps reach them. Its highlight color is also set to 0, which is
            // transparent, so taps leave no highlight.
            if (!(spans.length == 0)) {
                textView.setHighlightColor(0);
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
            textView.setText(highlightText);
            // The listener receives the remaining balance computed above, not the cost, together
            // with every captured value.
            this.host.getBinding().tv1.setOnClickListener(new CoinPurchaseClickListener(
                    this.host, coin, this.activity, this.wornNoise, this.lastWornNoise,
                    this.scope, this.wearTime, this.repository, this.callback
            ));
            // Each dismiss listener gets its own integer code: 0 here, and 1 and 2 in the notice
            // branch.
            this.host.getBinding().tv0.setOnClickListener(new DismissClickListener(host, 0));
        } else {
            this.host.getBinding().tvTitle.setText("金币不足");
            this.host.getBinding().tvSubtitle.setText("专注成功就可以获得金币哦");
            this.host.getBinding().tv1.setOnClickListener(new DismissClickListener(host, 1));
            this.host.getBinding().tv0.setOnClickListener(new DismissClickListener(host, 2));
        }
        return Unit.INSTANCE;
    }

    public UnlockCoinLambda(WhiteNoiseBean noiseBean, TagDeleteDialog2 host, FocusingActivity activity,
            WhiteNoiseBean wornNoise, WhiteNoiseBean lastWornNoise, LifecycleCoroutineScope scope, long wearTime,
            WhiteNoiseDao repository, WhiteNoiseDialog callback) {
        super(1);
        this.noiseBean = noiseBean;
        this.host = host;
        this.activity = activity;
        this.wornNoise = wornNoise;
        this.lastWornNoise = lastWornNoise;
        this.scope = scope;
        this.wearTime = wearTime;
        this.repository = repository;
        this.callback = callback;
    }
}
