/*
 * Shared no-argument action that opens AgreementActivity showing the privacy policy entry of
 * AppSettings.agreements, passed under the bean extra.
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

public final class OpenPrivacyPolicyAction extends Lambda implements Function0 {
    public static final OpenPrivacyPolicyAction INSTANCE = new OpenPrivacyPolicyAction();

    public OpenPrivacyPolicyAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ActivityUtils activityUtils = ActivityUtils.INSTANCE;
        Bundle bundle = new Bundle();
        // A missing entry puts null under bean; the value must be Parcelable or the cast throws
        // ClassCastException.
        bundle.putParcelable("bean", (Parcelable) AppSettings.agreements.get("隐私政策"));
        Context currentActivity = activityUtils.getCurrentActivity();
        // With no current activity nothing is started and the call just returns Unit.
        if (currentActivity != null) {
            Intent intent = new Intent(currentActivity, AgreementActivity.class);
            intent.putExtras(bundle);
            currentActivity.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
