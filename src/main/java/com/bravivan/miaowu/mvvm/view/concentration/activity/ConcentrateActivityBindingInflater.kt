/*
 * Inflates the concentrate screen layout with no parent and looks up its child views by id, then
 * builds an ActivityConcentrateBinding from them. Any lookup that returns null ends the method
 * through missId, so a binding is built only when every listed view exists. The entertainment,
 * tv_2 and tv_8 views are checked for presence but are not passed to the binding. The root is cast
 * to ConstraintLayout, so the layout's root element must be that type.
 */
package com.bravivan.miaowu.mvvm.view.concentration.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBindings
import com.bravivan.miaowu.R
import com.bravivan.miaowu.app.widget.BottomDrawerLayout
import com.bravivan.miaowu.databinding.ActivityConcentrateBinding
import com.bravivan.miaowu.mvvm.view.widget.spine.cat.CatSpineView

object ConcentrateActivityBindingInflater {
    fun inflate(inflater: LayoutInflater): ActivityConcentrateBinding {
        // The null parent and attachToRoot false leave rootView detached, so the caller must add
        // it to a window or parent itself.
        val rootView = inflater.inflate(R.layout.activity_concentrate, null, false)
        val bd = ViewBindings.findChildViewById<BottomDrawerLayout>(rootView, R.id.bottomDrawerLayout)
            ?: return missId(rootView, R.id.bottomDrawerLayout)
        // The result is discarded: this lookup only makes the layout fail early when the view is
        // missing.
        ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.entertainment)
            ?: return missId(rootView, R.id.entertainment)
        val group = ViewBindings.findChildViewById<Group>(rootView, R.id.group)
            ?: return missId(rootView, R.id.group)
        val ivCat = ViewBindings.findChildViewById<ImageView>(rootView, R.id.iv_cat)
            ?: return missId(rootView, R.id.iv_cat)
        val ivSet = ViewBindings.findChildViewById<ImageView>(rootView, R.id.iv_set)
            ?: return missId(rootView, R.id.iv_set)
        val iv = ViewBindings.findChildViewById<CatSpineView>(rootView, R.id.iv)
            ?: return missId(rootView, R.id.iv)
        val l01 = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.l_01)
            ?: return missId(rootView, R.id.l_01)
        val tv0 = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_0)
            ?: return missId(rootView, R.id.tv_0)
        val tv1 = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_1)
            ?: return missId(rootView, R.id.tv_1)
        val tv10 = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_10)
            ?: return missId(rootView, R.id.tv_10)
        val tv11 = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_11)
            ?: return missId(rootView, R.id.tv_11)
        val tv12 = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_12)
            ?: return missId(rootView, R.id.tv_12)
        val tv13 = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_13)
            ?: return missId(rootView, R.id.tv_13)
        // Presence check only, like entertainment and tv_8; tv_2 has no field in the binding.
        ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_2) ?: return missId(rootView, R.id.tv_2)
        val tv3 = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_3)
            ?: return missId(rootView, R.id.tv_3)
        val tv6 = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_6)
            ?: return missId(rootView, R.id.tv_6)
        ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_8) ?: return missId(rootView, R.id.tv_8)
        val tv9 = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_9)
            ?: return missId(rootView, R.id.tv_9)
        // The arguments are positional, so their order must match the binding's constructor. The
        // cast throws ClassCastException if the layout root is not a ConstraintLayout.
        return ActivityConcentrateBinding(
            rootView as ConstraintLayout,
            bd,
            group,
            ivCat,
            ivSet,
            iv,
            l01,
            tv0,
            tv1,
            tv10,
            tv11,
            tv12,
            tv13,
            tv3,
            tv6,
            tv9
        )
    }

    // A required child view is absent from the inflated layout
    private fun missId(rootView: View, id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
}
