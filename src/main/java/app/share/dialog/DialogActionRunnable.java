/*
 * Runnable that BaseBindingDialog posts on a SlidingPanelView to show it (mode 0, after the view
 * is created) or hide it (mode 1, from hideWithAnimation).
 */
package app.share.dialog;

import app.widget.helpers.SlidingPanelView;

public final class DialogActionRunnable implements Runnable {

    public final SlidingPanelView dialog;
    public final int mode;

    public DialogActionRunnable(SlidingPanelView dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    // Mode 0 shows the panel, any other mode hides it.
    @Override
    public final void run() {
        if (mode == 0) {
            final SlidingPanelView $this$run = dialog;
            $this$run.show();
        } else {
            final SlidingPanelView $this$run = dialog;
            $this$run.hide();
        }
    }
}
