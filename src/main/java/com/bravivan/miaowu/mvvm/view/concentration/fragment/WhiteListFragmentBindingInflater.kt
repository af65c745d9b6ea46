/*
 * Inflates fragment_white_list and looks up its two required child views. If either is missing, it
 * throws with the missing id's resource name instead of returning a binding that holds null views.
 */
package com.bravivan.miaowu.mvvm.view.concentration.fragment

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bravivan.miaowu.R
import com.bravivan.miaowu.databinding.FragmentWhiteListBinding

/**
 * Builds FragmentWhiteListBinding from fragment_white_list: the blank strip above the list
 * (frame_layout) and the list of white-listed apps (recycler_view).
 */
internal object WhiteListFragmentBindingInflater : Function1<LayoutInflater, FragmentWhiteListBinding> {
    override fun invoke(p1: LayoutInflater): FragmentWhiteListBinding {
        // Inflated without a parent and left unattached, so whoever uses the binding adds the root
        // to a container.
        val root = p1.inflate(R.layout.fragment_white_list, null, false)
        // Searches the root's descendants by id.
        val frameLayout = ViewBindings.findChildViewById<FrameLayout>(root, R.id.frame_layout)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.frame_layout))
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(root, R.id.recycler_view)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.recycler_view))
        // The layout's root must be a ConstraintLayout, or this cast throws.
        return FragmentWhiteListBinding(root as ConstraintLayout, frameLayout, recyclerView)
    }
}
