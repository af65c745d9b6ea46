/*
 * Holds a LiveData of Bean results for the view layer. createViewState subscribes a DataObserver
 * to dataLiveData under the view model's owner and returns a new DefaultViewState. The owner must
 * be set before createViewState is called, because LiveData.observe needs a non-null
 * LifecycleOwner.
 */
package com.bravivan.miaowu.mvvm.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.ui.MutableValueLiveData;
import com.melvitix.tools.base.BaseViewModel;
import com.melvitix.tools.bean.Bean;

import base.ViewState;

import repository.TestRepository;

import state.DefaultViewState;

import observer.DataObserver;

public final class TestViewModel extends BaseViewModel<TestRepository, Object> {
    /**
     * Values set here reach the observer only while the owner's lifecycle is at least STARTED.
     */
    public final MutableValueLiveData<Bean<Object>> dataLiveData = new MutableValueLiveData<>();

    @Override
    public final ViewState createViewState() {
        DefaultViewState defaultViewState = new DefaultViewState();
        LiveData<Bean<Object>> liveData = this.dataLiveData;
        DataObserver observer = new DataObserver(this, 1);
        LifecycleOwner lifecycleOwner = this.owner;
        // The subscription ends automatically when the owner is destroyed.
        liveData.observe(lifecycleOwner, observer);
        return defaultViewState;
    }
}
