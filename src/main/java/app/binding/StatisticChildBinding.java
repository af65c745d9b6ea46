/*
 * Inflates the fragment_statistic_child layout and binds its bar, pie and kanban views, two arrow
 * images and a time text view. inflate creates a detached view tree, then looks up bar,
 * iv_arrow_left, iv_arrow_right, kanban, pie and tv_time in that order. It throws a
 * NullPointerException naming the first missing ID. Only when all six are found is the root cast
 * to ConstraintLayout and the instance built, and the caller must then add that root to a parent
 * itself.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.bravivan.miaowu.R;
import com.bravivan.miaowu.mvvm.view.widget.StatisticBarView;
import com.bravivan.miaowu.mvvm.view.widget.StatisticKanbanView;
import com.bravivan.miaowu.mvvm.view.widget.StatisticPieView;

public final class StatisticChildBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final StatisticBarView barView;
    public final ImageView arrowLeft;
    public final ImageView arrowRight;
    public final StatisticKanbanView kanbanView;
    public final StatisticPieView pieView;
    public final TextView timeView;

    public StatisticChildBinding(ConstraintLayout root,
            StatisticBarView barView,
            ImageView arrowLeft,
            ImageView arrowRight,
            StatisticKanbanView kanbanView,
            StatisticPieView pieView,
            TextView timeView) {
        this.root = root;
        this.barView = barView;
        this.arrowLeft = arrowLeft;
        this.arrowRight = arrowRight;
        this.kanbanView = kanbanView;
        this.pieView = pieView;
        this.timeView = timeView;
    }

    public static StatisticChildBinding inflate(LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot false leaves the tree unattached. The
        // root's layout_ attributes get no parent LayoutParams until the caller adds the root
        // somewhere.
        final View view = inflater.inflate(R.layout.fragment_statistic_child, null, false);
        // Updated inside each lookup so the failure branch names the ID just searched.
        int id;

        StatisticBarView barView;
        // Each custom view cast throws ClassCastException if the ID holds a different view class,
        // which is separate from the missing-view case.
        if ((barView = (StatisticBarView) ViewBindings.findChildViewById(view, id = R.id.bar)) == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        ImageView arrowLeft;
        if ((arrowLeft = (ImageView) ViewBindings.findChildViewById(view, id = R.id.iv_arrow_left)) == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        ImageView arrowRight;
        if ((arrowRight = (ImageView) ViewBindings.findChildViewById(view, id = R.id.iv_arrow_right)) == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        StatisticKanbanView kanbanView;
        if ((kanbanView = (StatisticKanbanView) ViewBindings.findChildViewById(view, id = R.id.kanban)) == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        StatisticPieView pieView;
        if ((pieView = (StatisticPieView) ViewBindings.findChildViewById(view, id = R.id.pie)) == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView timeView;
        if ((timeView = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_time)) == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Arguments must match the constructor's order. The two arrow ImageViews share a type, so
        // swapping them would compile and reverse left and right.
        return new StatisticChildBinding((ConstraintLayout) view, barView, arrowLeft, arrowRight, kanbanView, pieView, timeView);
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
