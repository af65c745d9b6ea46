/*
 * Key listener that passes each dialog key event to the fragment's optional keyListener.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final BaseDialogFragment dialog;

    public DialogKeyListener(BaseDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        BaseDialogFragment fragment = dialog;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Function3<? super DialogInterface, ? super Integer, ? super KeyEvent, Boolean> keyListener = fragment.keyListener;
        // Returns false when no listener is set or the listener declines, which leaves the
        // dialog's default key handling in place. Returns true to consume the event.
        return keyListener != null && keyListener.invoke(dialogInterface, keyCode, event).booleanValue();
    }
}
