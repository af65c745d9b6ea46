package com.bravivan.miaowu.mvvm.view.activity;

import com.bravivan.miaowu.databinding.DialogFocusLeaveEarlyBinding;
import app.coroutines.StopFocusClickListener;
import app.share.dialog.FocusLeaveEarlyDialog;

import l4.l_2;

import m4.i_2;
import m4.j_2;

/**
 * Wires the leave-early dialog's two buttons to the same dialog. The listeners differ only by the
 * flag: 0 for confirm, 1 for cancel.
 */
public final class FocusingClickListener extends j_2 implements l_2 {
    public final FocusLeaveEarlyDialog $dialog;

    public FocusingClickListener(FocusLeaveEarlyDialog focusLeaveEarlyDialog) {
        super(1);
        this.$dialog = focusLeaveEarlyDialog;
    }

    @Override
    public final Object s(Object obj) {
        DialogFocusLeaveEarlyBinding focusLeaveEarlyBinding = (DialogFocusLeaveEarlyBinding) obj;
        i_2.e(focusLeaveEarlyBinding, "it");
        focusLeaveEarlyBinding.tv0.setOnClickListener(new StopFocusClickListener(this.$dialog, 0));
        focusLeaveEarlyBinding.tv1.setOnClickListener(new StopFocusClickListener(this.$dialog, 1));
        return c4.i_2.a;
    }
}
