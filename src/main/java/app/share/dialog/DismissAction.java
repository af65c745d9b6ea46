/*
 * No-argument callback that BaseBindingDialog hands to SlidingPanelView.setOnHide; invoking it
 * dismisses the owning dialog through dismissDialog and returns Unit.
 */
package app.share.dialog;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class DismissAction extends Lambda implements Function0 {

    public final BaseBindingDialog<?> dialog;

    public DismissAction(BaseBindingDialog<?> baseBindingDialog) {
        super(0);
        this.dialog = baseBindingDialog;
    }

    @Override
    public final Object invoke() {
        dialog.dismissDialog();
        return Unit.INSTANCE;
    }
}
