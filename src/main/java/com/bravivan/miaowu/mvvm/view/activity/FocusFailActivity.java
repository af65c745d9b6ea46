/*
 * Shows the result screen for a failed focus session. On setup it reads a pending focus record
 * from shared preferences once. If one exists, it launches SaveFocusCoroutine on the IO dispatcher
 * inside the lifecycle scope; that coroutine stores the record and then hands the display values
 * to FocusFailUiUpdater on the main thread. A tap on the tv_left view closes the screen.
 */
package com.bravivan.miaowu.mvvm.view.activity;

import android.view.View;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;

import app.ui.BaseActivity;

import app.binding.CardBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.bravivan.miaowu.R;
import com.bravivan.miaowu.mvvm.model.bean.FocusBean;

import kotlinx.coroutines.BuildersKt;

import androidx.lifecycle.LifecycleOwnerKt;

public final class FocusFailActivity extends BaseActivity<CardBinding> {

    /**
     * Built by FocusFailBindingInflater on first access; inflateBinding returns this same cached
     * binding every time.
     */
    public final Lazy binding = viewBindingLazy(FocusFailBindingInflater.INSTANCE);
    public final Lazy focusResult;

    {
        // Lazy, so the preference is read once per activity instance. The loader deletes the
        // stored entry after a successful parse, so a later instance finds nothing.
        focusResult = LazyKt.lazy(FocusResultLoader.INSTANCE);
    }

    @Override
    public void onClick(View view) {
        Integer viewId = view == null ? null : Integer.valueOf(view.getId());
        if (viewId != null && viewId.intValue() == R.id.tv_left) {
            finish();
        }
    }

    @Override
    public final void initViews() {
        FocusBean focusBean = (FocusBean) focusResult.getValue();
        // Null when nothing was stored or parsing failed; in that case no record is saved and the
        // views keep their inflated state.
        if (focusBean != null) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), 
                Dispatchers.getIO(), CoroutineStart.DEFAULT, 
                new SaveFocusCoroutine(focusBean, this, null));
        }
    }

    @Override
    public final void initData() {
        inflateBinding().textView.setOnClickListener(this);
    }

    @Override
    public final CardBinding inflateBinding() {
        return (CardBinding) binding.getValue();
    }
}
