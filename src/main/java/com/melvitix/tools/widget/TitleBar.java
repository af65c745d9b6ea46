/*
 * A ConstraintLayout title bar whose only added behavior is status-bar top padding, applied once
 * in its constructor through ViewUtils.
 */
package com.melvitix.tools.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvitix.tools.utils.ViewUtils;

/**
 * 标题栏
 */
public final class TitleBar extends ConstraintLayout {

    public TitleBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // 上内边距避免状态栏遮挡
        ViewUtils.INSTANCE.paddingTopByStatusBar(this);
    }
}
