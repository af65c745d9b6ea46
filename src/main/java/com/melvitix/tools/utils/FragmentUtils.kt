package com.melvitix.tools.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Shows one fragment of [fragments] at a time in the container [containerId]: each is added the
 * first time it is shown and hidden, not removed, when another one is shown.
 */
class FragmentUtils(
    private val fragmentManager: FragmentManager,
    private val fragments: List<Fragment>,
    private val containerId: Int
) {
    fun switchFragment(position: Int) {
        val transaction = fragmentManager.beginTransaction()
        fragments.forEachIndexed { index, fragment ->
            if (index == position) {
                if (!fragment.isAdded) {
                    transaction.add(containerId, fragment)
                }
                transaction.show(fragment)
            } else if (fragment.isAdded) {
                transaction.hide(fragment)
            }
        }
        transaction.commitAllowingStateLoss()
    }

    /** Shows the first fragment. */
    fun show() = switchFragment(0)
}
