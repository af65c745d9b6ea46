/*
 * Exposes a lone ImageView as its binding's root; callers must assign imageView before calling
 * getRoot, which returns the field as is.
 */
package com.bravivan.miaowu.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemShowTabBinding implements ViewBinding {
    @NonNull
    public ImageView imageView;

    @Override
    @NonNull
    public final View getRoot() {
        return imageView;
    }
}
