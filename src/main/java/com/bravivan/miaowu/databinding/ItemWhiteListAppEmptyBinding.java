/*
 * Checks that an empty white-list placeholder contains two images and four texts, then wraps only
 * its ConstraintLayout root; none of the six children is kept as a field. bind sets id before each
 * lookup, so a null result can break straight out and the throw after the block names that view.
 * The id stored by the last successful check is simply never read.
 */
package com.bravivan.miaowu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemWhiteListAppEmptyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ItemWhiteListAppEmptyBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWhiteListAppEmptyBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = 2131230958;
            // Each lookup here exists only to verify the layout; the local is discarded once its
            // null check passes.
            ImageView iconApp2 = ViewBindings.findChildViewById(rootView, 2131230958);
            if (iconApp2 == null) {
                break missingId;
            }

            id = 2131230959;
            ImageView iconApp3 = ViewBindings.findChildViewById(rootView, 2131230959);
            if (iconApp3 == null) {
                break missingId;
            }

            id = 2131231233;
            TextView textAdd = ViewBindings.findChildViewById(rootView, 2131231233);
            if (textAdd == null) {
                break missingId;
            }

            id = 2131231234;
            TextView textCollectApp = ViewBindings.findChildViewById(rootView, 2131231234);
            if (textCollectApp == null) {
                break missingId;
            }

            id = 2131231235;
            TextView textDescribe = ViewBindings.findChildViewById(rootView, 2131231235);
            if (textDescribe == null) {
                break missingId;
            }

            // The last check; if this text is found the block returns and the stored id goes
            // unused.
            id = 2131231309;
            TextView textLowPower = ViewBindings.findChildViewById(rootView, 2131231309);
            if (textLowPower == null) {
                break missingId;
            }

            // The returned binding exposes only the root, so callers must find any child views
            // themselves.
            return new ItemWhiteListAppEmptyBinding((ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
