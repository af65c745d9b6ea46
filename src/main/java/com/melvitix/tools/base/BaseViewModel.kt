package com.melvitix.tools.base

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import base.ViewState

/**
 * A view model of screen [activity], observed on [owner]; [R] is its repository, [S] its data.
 */
abstract class BaseViewModel<R, S> : ViewModel() {
    @JvmField
    var activity: FragmentActivity? = null

    @JvmField
    var owner: LifecycleOwner? = null

    abstract fun createViewState(): ViewState
}
