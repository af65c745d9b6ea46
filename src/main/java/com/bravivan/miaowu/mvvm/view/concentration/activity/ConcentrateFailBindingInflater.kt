/*
 * Builds ActivityConcentrateFailBinding from its layout by hand. The layout is inflated without a
 * parent, and then each required child id is looked up in a fixed order. Views that the binding
 * holds are kept, while the others are only checked for presence. The first id that is not found
 * stops the checks, and its resource name goes into a NullPointerException, so a layout lacking
 * any of these views fails at inflation rather than later.
 */
package com.bravivan.miaowu.mvvm.view.concentration.activity

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.melvitix.tools.widget.nestedscrolling.SpringLayout
import com.bravivan.miaowu.app.widget.NoSpaceTextView
import com.bravivan.miaowu.databinding.ActivityConcentrateFailBinding

internal object ConcentrateFailBindingInflater :
    Function1<LayoutInflater, ActivityConcentrateFailBinding> {
    override fun invoke(p1: LayoutInflater): ActivityConcentrateFailBinding {
        val root = p1.inflate(2131427359, null, false)
        // id of the first required view that is missing
        var missingId = 2131230912
        // Each return@run leaves while missingId still holds the id that just failed. Only a
        // complete set of views reaches the return below, and if the root is not a
        // ConstraintLayout the cast throws.
        run {
            if (ViewBindings.findChildViewById<FrameLayout>(root, missingId) == null) return@run
            missingId = 2131230965
            if (ViewBindings.findChildViewById<ImageView>(root, missingId) == null) return@run
            missingId = 2131231152
            if (ViewBindings.findChildViewById<SpringLayout>(root, missingId) == null) return@run
            missingId = 2131231221
            val topLine = ViewBindings.findChildViewById<FrameLayout>(root, missingId) ?: return@run
            missingId = 2131231250
            val tvTime = ViewBindings.findChildViewById<NoSpaceTextView>(root, missingId) ?: return@run
            missingId = 2131231251
            if (ViewBindings.findChildViewById<NoSpaceTextView>(root, missingId) == null) return@run
            missingId = 2131231252
            val tvTag = ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@run
            missingId = 2131231276
            if (ViewBindings.findChildViewById<TextView>(root, missingId) == null) return@run
            missingId = 2131231283
            val tvNextEffort = ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@run
            missingId = 2131231304
            val tvTestData = ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@run
            missingId = 2131231305
            if (ViewBindings.findChildViewById<TextView>(root, missingId) == null) return@run
            missingId = 2131231308
            val tvTimingTip = ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@run
            missingId = 2131231309
            if (ViewBindings.findChildViewById<TextView>(root, missingId) == null) return@run
            return ActivityConcentrateFailBinding(
                root as ConstraintLayout,
                topLine,
                tvTime,
                tvTag,
                tvNextEffort,
                tvTestData,
                tvTimingTip
            )
        }
        // Reached only after a failed lookup; getResourceName turns the failing id into its
        // resource name for the exception message.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
