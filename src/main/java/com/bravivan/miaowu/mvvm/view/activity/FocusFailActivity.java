package com.bravivan.miaowu.mvvm.view.activity;

import android.view.View;

import app.coroutine2.CoroutineDispatchers;

import app.ui.BaseActivity;

import app.binding.CardBinding;

import lang.LazyValue;

import com.bravivan.miaowu.R;
import com.bravivan.miaowu.mvvm.model.bean.FocusBean;

import coroutine.CoroutineExtKt;

import lifecycle.AppUtils2;

public final class FocusFailActivity extends BaseActivity<CardBinding> {

    /**
     * The binding is created lazily, on the first inflateBinding() call, and reused after that.
     */
    public final LazyValue binding = (LazyValue) viewBindingLazy(FocusFailBindingInflater.INSTANCE);
    public final LazyValue focusResult;

    {
        // The loader removes the stored record once it parses it, so the record is read and
        // consumed at most once per activity instance.
        focusResult = new LazyValue(FocusResultLoader.INSTANCE);
    }

    @Override
    public void onClick(View view) {
        Integer viewId = view == null ? null : Integer.valueOf(view.getId());
        // A null view or any ID other than tv_left is ignored.
        if (viewId != null && viewId.intValue() == R.id.tv_left) {
            finish();
        }
    }

    @Override
    public final void initViews() {
        FocusBean focusBean = (FocusBean) focusResult.getValue();
        // With no stored or parsable record, nothing is saved and the layout keeps its inflated
        // defaults.
        if (focusBean != null) {
            // Saving runs on the IO dispatcher inside this activity's lifecycle scope.
            CoroutineExtKt.launch(AppUtils2.lifecycleScope(this), 
                CoroutineDispatchers.IO, 
                new SaveFocusCoroutine(focusBean, this, null), 
                2);
        }
    }

    @Override
    public final void initData() {
        inflateBinding().tvLeft.setOnClickListener(this);
    }

    @Override
    public final CardBinding inflateBinding() {
        return (CardBinding) binding.getValue();
    }
}
