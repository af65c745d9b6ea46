/*
 * Inflates the focus-success share layout and turns it into a FocusDialogContent by looking up
 * each required child view by ID in a fixed order inside a run block. The first lookup that
 * returns null jumps out of the block, and missingId then names the absent view, which is reported
 * in a NullPointerException. When every lookup succeeds, the function returns from inside the
 * block, so the throw after it runs only on failure.
 */
package app.share.dialog

import androidx.viewbinding.ViewBindings

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.binding.FocusDialogContent
import app.binding.FocusTimeBinding
import com.melvitix.tools.widget.RoundImageView
import com.bravivan.miaowu.R
import com.bravivan.miaowu.mvvm.view.widget.GlassView

/**
 * As a function object from LayoutInflater to FocusDialogContent, it can be handed out as a
 * dialog's inflater with no wrapper class.
 */
object FocusShareBindingInflater : (LayoutInflater) -> FocusDialogContent {
    override fun invoke(inflater: LayoutInflater): FocusDialogContent {
        // Inflated with no parent and not attached, so the caller decides where the root view
        // goes.
        val view = inflater.inflate(R.layout.dialog_focus_success_share, null, false)
        // 逐个查找必需的子视图，缺失时报告对应的 ID
        var missingId = R.id.cl
        run {
            val cl = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl) ?: return@run
            missingId = R.id.cl_footer
            val clFooter = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_footer) ?: return@run
            missingId = R.id.cl_title
            // Checked for presence only and not kept in FocusDialogContent, like iv_footer,
            // iv_title, riv_footer and tv_footer below.
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_title) ?: return@run
            missingId = R.id.gv
            val gv = ViewBindings.findChildViewById<GlassView>(view, R.id.gv) ?: return@run
            missingId = R.id.iv_cat_body
            val ivCatBody = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_cat_body) ?: return@run
            missingId = R.id.iv_cat_claw
            val ivCatClaw = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_cat_claw) ?: return@run
            missingId = R.id.iv_cat_toy
            val ivCatToy = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_cat_toy) ?: return@run
            missingId = R.id.iv_footer
            ViewBindings.findChildViewById<ImageView>(view, R.id.iv_footer) ?: return@run
            missingId = R.id.iv_save
            val ivSave = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_save) ?: return@run
            missingId = R.id.iv_share
            val ivShare = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_share) ?: return@run
            missingId = R.id.iv_title
            ViewBindings.findChildViewById<ImageView>(view, R.id.iv_title) ?: return@run
            missingId = R.id.kanban
            val kanbanView = ViewBindings.findChildViewById<View>(view, R.id.kanban) ?: return@run
            // The kanban child gets its own FocusTimeBinding, which the dialog reads through
            // binding.kanban.
            val kanban = FocusTimeBinding.bind(kanbanView)
            missingId = R.id.riv_footer
            ViewBindings.findChildViewById<RoundImageView>(view, R.id.riv_footer) ?: return@run
            missingId = R.id.tv_footer
            ViewBindings.findChildViewById<TextView>(view, R.id.tv_footer) ?: return@run
            missingId = R.id.tv_title
            val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title) ?: return@run
            // run is inline, so this return leaves invoke itself, not only the block; the root
            // cast requires the layout's top element to be a ConstraintLayout.
            return FocusDialogContent(
                root = view as ConstraintLayout,
                cl = cl,
                clFooter = clFooter,
                gv = gv,
                ivCatBody = ivCatBody,
                ivCatClaw = ivCatClaw,
                ivCatToy = ivCatToy,
                ivSave = ivSave,
                ivShare = ivShare,
                kanban = kanban,
                tvTitle = tvTitle
            )
        }
        // Reached only after a return@run; getResourceName turns the numeric ID into its
        // package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
