/*
 * Inflates a layout whose root is a FrameLayout holding one RecyclerView and exposes both as final
 * fields.
 */
package com.bravivan.miaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bravivan.miaowu.R;

public final class FragmentTestBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentTestBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_test, null, false);
        // view.findViewById also checks the root itself, unlike the child-only lookups used by the
        // other bindings, and the id here is a named constant rather than a literal.
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.recycler_view)));
        }
        // The cast assumes the layout's top element is a FrameLayout; any other root type throws
        // ClassCastException here.
        return new FragmentTestBinding((FrameLayout) view, recyclerView);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
