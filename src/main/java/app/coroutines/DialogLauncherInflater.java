/*
 * Inflates the launcher dialog layout into a DialogLauncherBinding. Its shared INSTANCE serves
 * wherever a one-argument function from LayoutInflater to that binding is expected. Required
 * children are checked in a fixed order, and the first missing one aborts with a
 * NullPointerException naming its resource.
 */
package app.coroutines;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;
import com.bravivan.miaowu.R;
import com.bravivan.miaowu.databinding.DialogLauncherBinding;
import kotlin.jvm.functions.Function1;

public final class DialogLauncherInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    public static final DialogLauncherInflater INSTANCE = new DialogLauncherInflater();

    public DialogLauncherInflater() {
        super(1, DialogLauncherBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/bravivan/miaowu/databinding/DialogLauncherBinding;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        // Inflated with no parent and not attached, so the caller decides where the root goes.
        View view = layoutInflater.inflate(R.layout.dialog_launcher, null, false);
        // id of the first required child that is missing, reported below
        int id = R.id.tv_body;
        TextView tvBody = (TextView) ViewBindings.findChildViewById(view, R.id.tv_body);
        if (tvBody != null) {
            id = R.id.tv_left;
            TextView tvLeft = (TextView) ViewBindings.findChildViewById(view, R.id.tv_left);
            if (tvLeft != null) {
                id = R.id.tv_right;
                TextView tvRight = (TextView) ViewBindings.findChildViewById(view, R.id.tv_right);
                if (tvRight != null) {
                    id = R.id.tv_title;
                    // tv_title must exist but is not passed to the binding; the root must be a
                    // FrameLayout or the cast throws ClassCastException.
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_title) != null) {
                        return new DialogLauncherBinding((FrameLayout) view, tvBody, tvLeft, tvRight);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        // For example, if tv_body and tv_left are found but tv_right is not, id still holds
        // tv_right, and its resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
