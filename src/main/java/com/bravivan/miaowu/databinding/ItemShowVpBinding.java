/*
 * Binds a pager page, a ConstraintLayout root holding one required RecyclerView, to an object with
 * final fields.
 */
package com.bravivan.miaowu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemShowVpBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    public ItemShowVpBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShowVpBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Looks only below the root; if the list is absent, id records it and control breaks
            // past the return to the throw.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, 2131231108);
            if (recyclerView == null) {
                id = 2131231108;
                break missingId;
            }

            return new ItemShowVpBinding((ConstraintLayout) rootView, recyclerView);
        }
        // The message carries the resource name so an absent list is identified without reading
        // the integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
