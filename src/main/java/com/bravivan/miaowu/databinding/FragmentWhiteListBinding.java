/*
 * Bundles a white-list screen's root ConstraintLayout with a FrameLayout and a RecyclerView as
 * final fields. The constructor is the only thing that fills them, storing each reference
 * unchanged, and getRoot hands back that root so the whole tree can be attached.
 */
package com.bravivan.miaowu.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentWhiteListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentWhiteListBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameLayout,
                                     @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
