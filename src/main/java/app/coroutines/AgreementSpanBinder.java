/*
 * Fills the launcher agreement dialog's binding. It builds the consent text with two tappable
 * titles in one accent color, puts that text into the first text view, and wires the other two
 * text views to decline and accept. It is invoked with the DialogLauncherBinding as its single
 * argument and returns Unit. The dialog and activity it captures are handed to each
 * AgreementClickListener.
 */
package app.coroutines;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.ui.ViewBindingFragment;
import app.utils.AppUtils2;
import com.bravivan.miaowu.R;
import com.bravivan.miaowu.databinding.DialogLauncherBinding;
import com.bravivan.miaowu.mvvm.view.activity.LauncherActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AgreementSpanBinder extends Lambda implements Function1 {
    public final ViewBindingFragment<DialogLauncherBinding> $this_apply;
    public final LauncherActivity $activity;

    public AgreementSpanBinder(ViewBindingFragment<DialogLauncherBinding> viewBindingFragment, LauncherActivity launcherActivity) {
        super(1);
        this.$this_apply = viewBindingFragment;
        this.$activity = launcherActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        DialogLauncherBinding dialogLauncherBinding = (DialogLauncherBinding) obj;
        // The color is resolved against the dialog's context, so the fragment must be attached
        // here or requireContext throws.
        int color = ContextCompat.getColor(this.$this_apply.requireContext(), R.color._00C6ED);
        SpannableString spannable = AppUtils2.setClickableSpan("欢迎使用“喵呜专注”，我们非常重视您的个人信息和隐私保护，请您在使用之前仔细阅读《用户协议》和《隐私政策》。\n\n您点击“同意”的行为即表示您已阅读完毕并同意协议的全部内容。", "《用户协议》", color, OpenUserAgreementAction.INSTANCE, 6);
        AppUtils2.addClickableSpan(spannable, color, OpenPrivacyPolicyAction.INSTANCE, 6);
        TextView textView = dialogLauncherBinding.textView1;
        // links only react to taps when a movement method is set
        if (!(spannable.getSpans(0, spannable.length(), ClickableSpan.class).length == 0)) {
            // A highlight color of 0 is transparent, so a tapped link shows no highlight
            // background.
            textView.setHighlightColor(0);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(spannable);
        // Kind 0 declines (dismiss and finish the activity); kind 1 accepts.
        dialogLauncherBinding.textView2.setOnClickListener(new AgreementClickListener(this.$this_apply, this.$activity, 0));
        dialogLauncherBinding.textView3.setOnClickListener(new AgreementClickListener(this.$this_apply, this.$activity, 1));
        return Unit.INSTANCE;
    }
}
