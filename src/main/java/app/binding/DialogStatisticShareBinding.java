/*
 * Binds the statistics share dialog's views. inflate creates the layout with no parent and hands
 * its root to bind. bind looks up fourteen required children in a fixed order and stops at the
 * first missing one by throwing NullPointerException. When every lookup succeeds, the views and
 * the root go into final fields, and getRoot returns that root for the dialog to show.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravivan.miaowu.R;
import com.bravivan.miaowu.mvvm.view.widget.GlassView;
import com.bravivan.miaowu.mvvm.view.widget.StatisticBarView;
import com.bravivan.miaowu.mvvm.view.widget.StatisticKanbanView;
import com.bravivan.miaowu.mvvm.view.widget.StatisticPieView;
import com.google.android.material.tabs.TabLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

/**
 * The statistics share dialog (dialog_statistic_share).
 */
public final class DialogStatisticShareBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final StatisticBarView bar;
    public final ConstraintLayout cl;
    public final ConstraintLayout clFooter;
    public final GlassView gv;
    public final ImageView ivCatBody;
    public final ImageView ivCatClaw;
    public final ImageView ivCatToy;
    public final ImageView ivSave;
    public final ImageView ivShare;
    public final StatisticKanbanView kanban;
    public final StatisticPieView pie;
    public final SpringLayout sl;
    public final TabLayout tl;
    public final TextView tvTitle;

    public DialogStatisticShareBinding(ConstraintLayout root, StatisticBarView bar, ConstraintLayout cl, ConstraintLayout clFooter, GlassView gv, ImageView ivCatBody, ImageView ivCatClaw, ImageView ivCatToy, ImageView ivSave, ImageView ivShare, StatisticKanbanView kanban, StatisticPieView pie, SpringLayout sl, TabLayout tl, TextView tvTitle) {
        // Fields are assigned once and never changed, so one binding always refers to the same
        // view tree.
        this.root = root;
        this.bar = bar;
        this.cl = cl;
        this.clFooter = clFooter;
        this.gv = gv;
        this.ivCatBody = ivCatBody;
        this.ivCatClaw = ivCatClaw;
        this.ivCatToy = ivCatToy;
        this.ivSave = ivSave;
        this.ivShare = ivShare;
        this.kanban = kanban;
        this.pie = pie;
        this.sl = sl;
        this.tl = tl;
        this.tvTitle = tvTitle;
    }

    public static DialogStatisticShareBinding inflate(LayoutInflater inflater) {
        // attachToRoot false returns the inflated root itself, not a parent, so bind receives the
        // ConstraintLayout that becomes root.
        return bind(inflater.inflate(R.layout.dialog_statistic_share, null, false));
    }

    /**
     * Every view must exist; a missing one throws NullPointerException naming its id.
     */
    public static DialogStatisticShareBinding bind(View view) {
        // Each lookup is followed by its own null check, and the order of these checks decides
        // which id the error names: for example, with both bar and tl absent, the message names
        // bar.
        StatisticBarView bar = ViewBindings.findChildViewById(view, R.id.bar);
        if (bar == null) {
            return missing(view, R.id.bar);
        }
        ConstraintLayout cl = ViewBindings.findChildViewById(view, R.id.cl);
        if (cl == null) {
            return missing(view, R.id.cl);
        }
        ConstraintLayout clFooter = ViewBindings.findChildViewById(view, R.id.cl_footer);
        if (clFooter == null) {
            return missing(view, R.id.cl_footer);
        }
        GlassView gv = ViewBindings.findChildViewById(view, R.id.gv);
        if (gv == null) {
            return missing(view, R.id.gv);
        }
        ImageView ivCatBody = ViewBindings.findChildViewById(view, R.id.iv_cat_body);
        if (ivCatBody == null) {
            return missing(view, R.id.iv_cat_body);
        }
        ImageView ivCatClaw = ViewBindings.findChildViewById(view, R.id.iv_cat_claw);
        if (ivCatClaw == null) {
            return missing(view, R.id.iv_cat_claw);
        }
        ImageView ivCatToy = ViewBindings.findChildViewById(view, R.id.iv_cat_toy);
        if (ivCatToy == null) {
            return missing(view, R.id.iv_cat_toy);
        }
        ImageView ivSave = ViewBindings.findChildViewById(view, R.id.iv_save);
        if (ivSave == null) {
            return missing(view, R.id.iv_save);
        }
        ImageView ivShare = ViewBindings.findChildViewById(view, R.id.iv_share);
        if (ivShare == null) {
            return missing(view, R.id.iv_share);
        }
        StatisticKanbanView kanban = ViewBindings.findChildViewById(view, R.id.kanban);
        if (kanban == null) {
            return missing(view, R.id.kanban);
        }
        StatisticPieView pie = ViewBindings.findChildViewById(view, R.id.pie);
        if (pie == null) {
            return missing(view, R.id.pie);
        }
        SpringLayout sl = ViewBindings.findChildViewById(view, R.id.sl);
        if (sl == null) {
            return missing(view, R.id.sl);
        }
        // TabLayout comes from the Material components library; a layout without the tl id fails
        // here, before the title lookup is tried.
        TabLayout tl = ViewBindings.findChildViewById(view, R.id.tl);
        if (tl == null) {
            return missing(view, R.id.tl);
        }
        TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title);
        if (tvTitle == null) {
            return missing(view, R.id.tv_title);
        }
        // Arguments follow the constructor's order exactly; since ivCatBody through ivShare are
        // all ImageView, a reordering would compile and bind the wrong images. The cast of view
        // throws ClassCastException if the root is not a ConstraintLayout.
        return new DialogStatisticShareBinding((ConstraintLayout) view, bar, cl, clFooter, gv, ivCatBody, ivCatClaw, ivCatToy, ivSave, ivShare, kanban, pie, sl, tl, tvTitle);
    }

    private static DialogStatisticShareBinding missing(View view, int id) {
        // Never returns normally; the binding return type only lets bind write return
        // missing(...). The message ends with the full resource name that getResourceName gives
        // for the id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
