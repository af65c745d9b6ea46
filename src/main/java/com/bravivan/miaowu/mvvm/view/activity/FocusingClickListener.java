/*
 * Wires the two option views of the leave-early dialog's binding to stop-focus handlers once the
 * binding is available. Invoked with the binding, it attaches a StopFocusClickListener to each
 * option, tagged 0 and 1, both tied to the same dialog.
 */
package com.bravivan.miaowu.mvvm.view.activity;

import com.bravivan.miaowu.databinding.DialogFocusLeaveEarlyBinding;
import app.coroutines.StopFocusClickListener;
import app.share.dialog.FocusLeaveEarlyDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FocusingClickListener extends Lambda implements Function1 {
    /**
     * Dialog handed to both listeners so either option can act on it.
     */
    public final FocusLeaveEarlyDialog $dialog;

    public FocusingClickListener(FocusLeaveEarlyDialog focusLeaveEarlyDialog) {
        super(1);
        this.$dialog = focusLeaveEarlyDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        DialogFocusLeaveEarlyBinding focusLeaveEarlyBinding = (DialogFocusLeaveEarlyBinding) obj;
        Intrinsics.checkNotNullParameter(focusLeaveEarlyBinding, "it");
        // The second argument tells the two options apart; what each index does is decided in
        // StopFocusClickListener.
        focusLeaveEarlyBinding.tv0.setOnClickListener(new StopFocusClickListener(this.$dialog, 0));
        focusLeaveEarlyBinding.tv1.setOnClickListener(new StopFocusClickListener(this.$dialog, 1));
        return Unit.INSTANCE;
    }
}
