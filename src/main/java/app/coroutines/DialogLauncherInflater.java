package app.coroutines;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.engine.CommonUtils;
import com.bravivan.miaowu.R;
import app.binding.DialogLauncherBinding;
import kotlin.jvm.functions.Function1;

/**
 * Shared, stateless inflater for the launcher dialog binding.
 */
public final class DialogLauncherInflater extends m4.h_2 implements Function1 {
    public static final DialogLauncherInflater INSTANCE = new DialogLauncherInflater();

    public DialogLauncherInflater() {
        super(DialogLauncherBinding.class, "inflate(Landroid/view/LayoutInflater;)Lcom/bravivan/miaowu/databinding/DialogLauncherBinding;");
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        // Inflated with no parent and not attached. The caller places the root view.
        View view = layoutInflater.inflate(R.layout.dialog_launcher, null, false);
        // id of the first required child that is missing, reported below
        int id = R.id.tv_body;
        TextView tvBody = (TextView) CommonUtils.findChildViewById(view, R.id.tv_body);
        if (tvBody != null) {
            id = R.id.tv_left;
            TextView tvLeft = (TextView) CommonUtils.findChildViewById(view, R.id.tv_left);
            if (tvLeft != null) {
                id = R.id.tv_right;
                TextView tvRight = (TextView) CommonUtils.findChildViewById(view, R.id.tv_right);
                if (tvRight != null) {
                    id = R.id.tv_title;
                    // tv_title must be present even though the binding does not keep it.
                    if ((TextView) CommonUtils.findChildViewById(view, R.id.tv_title) != null) {
                        return new DialogLauncherBinding((ConstraintLayout) view, tvBody, tvLeft, tvRight);
                    }
                }
            }
        }
        // For example, if tv_body and tv_left exist but tv_right does not, the message names
        // tv_right. That is the first missing id in check order.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
