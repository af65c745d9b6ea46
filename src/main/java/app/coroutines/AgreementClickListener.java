/*
 * Handles taps on the two buttons of the launcher agreement dialog, choosing what to do from the
 * kind given at construction. Kind 0 closes the dialog and finishes the launcher activity. Any
 * other kind closes the dialog, records acceptance, and continues startup in a coroutine.
 */
package app.coroutines;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.ui.ViewBindingFragment;
import com.melvitix.tools.utils.SharedPreferencesUtils;
import com.bravivan.miaowu.databinding.DialogLauncherBinding;
import com.bravivan.miaowu.mvvm.view.activity.LauncherActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class AgreementClickListener implements View.OnClickListener {
    /**
     * 0 means decline; every other value takes the accept path in onClick.
     */
    public final int kind;
    public final ViewBindingFragment<DialogLauncherBinding> dialog;
    public final LauncherActivity activity;

    public AgreementClickListener(ViewBindingFragment viewBindingFragment, LauncherActivity launcherActivity, int kind) {
        this.kind = kind;
        this.dialog = viewBindingFragment;
        this.activity = launcherActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ViewBindingFragment viewBindingFragment = this.dialog;
                Activity activity = this.activity;
                viewBindingFragment.dismissDialog();
                activity.finish();
                return;
            default:
                ViewBindingFragment viewBindingFragment2 = this.dialog;
                LauncherActivity launcherActivity = this.activity;
                viewBindingFragment2.dismissDialog();
                // Stores true under the agreement key before the startup coroutine is launched.
                SharedPreferencesUtils.INSTANCE.put("agreement", Boolean.TRUE);
                // Runs LauncherStartCoroutine on the IO dispatcher inside the activity's lifecycle
                // scope, so it is cancelled if the activity is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(launcherActivity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LauncherStartCoroutine(launcherActivity, null));
                return;
        }
    }
}
