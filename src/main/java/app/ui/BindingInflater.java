/*
 * Function0 that inflates a binding with the activity's layout inflater. viewBindingLazy wraps it
 * in a Lazy so it runs on first access.
 */
package app.ui;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BindingInflater extends Lambda implements Function0 {
    public final Function1 inflater;
    public final BaseActivity activity;

    public BindingInflater(Function1 inflater, BaseActivity activity) {
        super(0);
        this.inflater = inflater;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Function1 inflate = inflater;
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        // Throws NullPointerException if the activity returns no layout inflater.
        return inflate.invoke(layoutInflater);
    }
}
