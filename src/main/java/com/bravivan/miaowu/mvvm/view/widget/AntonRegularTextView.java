/*
 * Text view that, when built from a layout, loads fonts/Anton-Regular.ttf from the app assets as
 * its typeface; a missing asset makes construction throw.
 */
package com.bravivan.miaowu.mvvm.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.Intrinsics;

public final class AntonRegularTextView extends AppCompatTextView {
    public AntonRegularTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Anton-Regular.ttf"));
    }
}
