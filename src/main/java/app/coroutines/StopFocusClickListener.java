/*
 * Click listener for the leave-early dialog: kind 0 only dismisses it, and any other kind
 * dismisses it and then calls FocusManager.stop.
 */
package app.coroutines;

import android.view.View;

import app.share.dialog.FocusLeaveEarlyDialog;
import app.ui.BaseDialogFragment;
import com.bravivan.miaowu.app.focus.FocusManager;

public final class StopFocusClickListener implements View.OnClickListener {
    public final int kind;
    public final FocusLeaveEarlyDialog target;

    public StopFocusClickListener(FocusLeaveEarlyDialog focusLeaveEarlyDialog, int kind) {
        this.kind = kind;
        this.target = focusLeaveEarlyDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BaseDialogFragment baseDialogFragment = this.target;
                baseDialogFragment.dismissDialog();
                return;
            default:
                FocusLeaveEarlyDialog focusLeaveEarlyDialog = this.target;
                focusLeaveEarlyDialog.dismissDialog();
                // Called after the dismissal, so the dialog is already closing when focus stops.
                FocusManager.INSTANCE.stop();
                return;
        }
    }
}
