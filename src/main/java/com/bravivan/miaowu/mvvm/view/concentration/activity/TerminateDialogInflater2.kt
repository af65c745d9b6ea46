/*
 * Works the same way as TerminateDialogInflater1: a function object that inflates
 * DialogConcentrateTipsBinding from the LayoutInflater it receives.
 */
package com.bravivan.miaowu.mvvm.view.concentration.activity

import android.view.LayoutInflater

import com.bravivan.miaowu.databinding.DialogConcentrateTipsBinding

internal object TerminateDialogInflater2 :
    Function1<LayoutInflater, DialogConcentrateTipsBinding> {
    override fun invoke(p1: LayoutInflater) =
        DialogConcentrateTipsBinding.inflate(p1)
}
