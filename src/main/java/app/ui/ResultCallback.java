/*
 * One callback class serves all three BaseActivity launchers, and resultType tells the result
 * shapes apart: 0 is a Boolean, 1 is a Map and any other value is an ActivityResult.
 */
package app.ui;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ResultCallback implements ActivityResultCallback {
    public final int resultType;
    public final BaseActivity owner;

    public ResultCallback(BaseActivity owner, int resultType) {
        this.resultType = resultType;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object o) {
        switch (resultType) {
            case 0:
                Boolean it = (Boolean) o;
                {
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                }
                break;
            case 1:
                Map it2 = (Map) o;
                {
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                }
                break;
            default:
                ActivityResult it3 = (ActivityResult) o;
                {
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    if (owner.resultCallback != null) {
                        // The Boolean is true only for RESULT_OK, and a null result gives false
                        // with a null Intent. Nothing happens while resultCallback is unset.
                        owner.resultCallback.invoke(it3 != null && it3.getResultCode() == Activity.RESULT_OK, it3 == null ? null : it3.getData());
                    }
                }
                break;
        }
    }
}
