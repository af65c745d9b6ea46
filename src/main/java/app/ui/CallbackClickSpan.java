package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class CallbackClickSpan extends ClickableSpan {
    public final Function0<Unit> action;

    public CallbackClickSpan(Function0<Unit> action) {
        super();
        this.action = action;
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // Not calling super skips ClickableSpan's default link colour and underline, so the text
        // keeps its own style.
        Intrinsics.checkNotNullParameter(ds, "ds");
    }

    @Override
    public final void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        action.invoke();
    }
}
