/*
 * Inflates the statistic child layout and wraps its root and six required children (a bar chart,
 * two images, a kanban view, a pie chart and a text) into one object of final references. inflate
 * builds the tree, then finds each child by id in a fixed order inside a labelled block. The first
 * lookup that returns null records its id and breaks out, and the code after the block turns that
 * id into a resource name and throws. A returned binding therefore never holds a null view.
 */
package com.bravivan.miaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravivan.miaowu.mvvm.view.widget.StatisticBarView;
import com.bravivan.miaowu.mvvm.view.widget.StatisticKanbanView;
import com.bravivan.miaowu.mvvm.view.widget.StatisticPieView;

public final class FragmentStatisticChildBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final StatisticBarView barView;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final StatisticKanbanView kanbanView;

    @NonNull
    public final StatisticPieView pieView;

    @NonNull
    public final TextView textView;

    public FragmentStatisticChildBinding(@NonNull ConstraintLayout rootView, @NonNull StatisticBarView barView,
                                          @NonNull ImageView firstImage, @NonNull ImageView secondImage,
                                          @NonNull StatisticKanbanView kanbanView, @NonNull StatisticPieView pieView,
                                          @NonNull TextView textView) {
        this.rootView = rootView;
        this.barView = barView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.kanbanView = kanbanView;
        this.pieView = pieView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStatisticChildBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false gives a detached tree whose top element is
        // returned; the cast to ConstraintLayout at the end assumes the layout's root is one.
        View rootView = inflater.inflate(2131427398, null, false);
        // Set only just before each break, so the throw after the block always reports the view
        // that failed.
        int id;
        missingId:
        {
            // findChildViewById searches the root's children and their subtrees, not the root
            // itself, and returns null when none has the id.
            StatisticBarView barView = ViewBindings.findChildViewById(rootView, 2131230806);
            if (barView == null) {
                id = 2131230806;
                break missingId;
            }

            ImageView firstImage = ViewBindings.findChildViewById(rootView, 2131230960);
            if (firstImage == null) {
                id = 2131230960;
                break missingId;
            }

            ImageView secondImage = ViewBindings.findChildViewById(rootView, 2131230961);
            if (secondImage == null) {
                id = 2131230961;
                break missingId;
            }

            StatisticKanbanView kanbanView = ViewBindings.findChildViewById(rootView, 2131230993);
            if (kanbanView == null) {
                id = 2131230993;
                break missingId;
            }

            StatisticPieView pieView = ViewBindings.findChildViewById(rootView, 2131231088);
            if (pieView == null) {
                id = 2131231088;
                break missingId;
            }

            TextView textView = ViewBindings.findChildViewById(rootView, 2131231307);
            if (textView == null) {
                id = 2131231307;
                break missingId;
            }

            return new FragmentStatisticChildBinding((ConstraintLayout) rootView, barView, firstImage, secondImage,
                    kanbanView, pieView, textView);
        }
        // getResourceName turns the number into the id's full resource name, so the message names
        // the view instead of showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
