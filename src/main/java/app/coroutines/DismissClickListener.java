/*
 * Click listener that dismisses a TagDeleteDialog2. All three branches of onClick call
 * dismissDialog on the same target, so the kind given at construction never changes the outcome.
 */
package app.coroutines;

import android.view.View;

import app.share.dialog.TagDeleteDialog2;
import app.ui.BaseDialogFragment;

public final class DismissClickListener implements View.OnClickListener {
    /**
     * Any int is accepted; 0, 1 and every other value all lead to a dismissal.
     */
    public final int kind;
    public final TagDeleteDialog2 target;

    public DismissClickListener(TagDeleteDialog2 tagDeleteDialog2, int kind) {
        this.kind = kind;
        this.target = tagDeleteDialog2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BaseDialogFragment baseDialogFragment = this.target;
                baseDialogFragment.dismissDialog();
                return;
            case 1:
                BaseDialogFragment baseDialogFragment2 = this.target;
                baseDialogFragment2.dismissDialog();
                return;
            default:
                BaseDialogFragment baseDialogFragment3 = this.target;
                baseDialogFragment3.dismissDialog();
                return;
        }
    }
}
