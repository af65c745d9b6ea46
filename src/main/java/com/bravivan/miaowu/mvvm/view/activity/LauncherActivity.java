/*
 * Entry screen that decides whether the user must accept the agreement before the app proceeds.
 * initViews closes every other tracked activity and reads the stored agreement flag, parsing it as
 * JSON into a Boolean. Unless the flag parses to true, it shows a bottom dialog that cannot be
 * dismissed, bound by AgreementSpanBinder. Otherwise it launches LauncherStartCoroutine on the IO
 * dispatcher within the activity's lifecycle scope.
 */
package com.bravivan.miaowu.mvvm.view.activity;

import androidx.fragment.app.FragmentManager;

import app.coroutines.AgreementSpanBinder;
import app.coroutines.DialogLauncherInflater;
import app.coroutines.LauncherStartCoroutine;
import app.ui.BaseActivity2;
import app.ui.ViewBindingFragment;

import com.google.gson.Gson;
import com.melvitix.tools.utils.ActivityUtils;
import com.melvitix.tools.utils.SharedPreferencesUtils;
import com.bravivan.miaowu.R;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class LauncherActivity extends BaseActivity2 {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void initViews() {
        ActivityUtils.INSTANCE.closeAllExceptThis(this);
        String string = SharedPreferencesUtils.INSTANCE.getSharedPreferences().getString("agreement", "");
        Object obj = null;
        if (string != null) {
            try {
                // A parse failure is printed and swallowed, leaving obj null.
                obj = new Gson().fromJson(string, new BooleanTypeToken().getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Any value other than a parsed true, including null from a failed parse, leads to the
        // agreement dialog.
        if (!Intrinsics.areEqual(obj, Boolean.TRUE)) {
            DialogLauncherInflater inflater = DialogLauncherInflater.INSTANCE;
            ViewBindingFragment dialog = new ViewBindingFragment<>();
            // 80 is Gravity.BOTTOM, matching the bottom-up animation; with cancelable and
            // outside-touch dismissal off, the user must act on the dialog itself.
            dialog.gravity = 80;
            dialog.animationRes = R.style.dialog_anim_bottom_up;
            dialog.cancelable = false;
            dialog.cancelOnTouchOutside = false;
            dialog.bindingAction = new AgreementSpanBinder(dialog, this);
            FragmentManager fragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
            dialog.showSafely(fragmentManager);
        } else {
            // Runs off the main thread and is cancelled when the activity's lifecycle is
            // destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LauncherStartCoroutine(this, null));
        }
    }
}
