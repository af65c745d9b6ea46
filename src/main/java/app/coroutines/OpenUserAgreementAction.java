/*
 * Shared no-argument action that opens AgreementActivity with the user agreement entry from
 * AppSettings.agreements, stored under the bean extra.
 */
package app.coroutines;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import app.focus.config.AppSettings;
import com.melvitix.tools.utils.ActivityUtils;
import com.bravivan.miaowu.mvvm.view.activity.AgreementActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenUserAgreementAction extends Lambda implements Function0 {
    public static final OpenUserAgreementAction INSTANCE = new OpenUserAgreementAction();

    public OpenUserAgreementAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ActivityUtils activityUtils = ActivityUtils.INSTANCE;
        Bundle bundle = new Bundle();
        // The key must match an entry in AppSettings.agreements; otherwise the extra is null. A
        // non-Parcelable value fails the cast.
        bundle.putParcelable("bean", (Parcelable) AppSettings.agreements.get("用户协议"));
        Context currentActivity = activityUtils.getCurrentActivity();
        // Starts from the current activity's context, so no new-task flag is needed; when there is
        // no current activity the call just returns Unit.
        if (currentActivity != null) {
            Intent intent = new Intent(currentActivity, AgreementActivity.class);
            intent.putExtras(bundle);
            currentActivity.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
