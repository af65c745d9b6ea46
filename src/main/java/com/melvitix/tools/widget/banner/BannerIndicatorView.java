/*
 * Abstract base for banner page indicators: a plain View whose subclasses must handle
 * onPageScrolled, which gets the current position, the page count and the scroll offset.
 */
package com.melvitix.tools.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class BannerIndicatorView extends View {
    public BannerIndicatorView(Context context) {
        super(context);
    }

    public BannerIndicatorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public abstract void onPageScrolled(int position, int count, float offset);
}
