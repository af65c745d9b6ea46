/*
 * Shows a titled web page described by a WebBean that arrives in the extras under "bean", as
 * AboutActivity sends it, and closes when the back view registered in initData is clicked.
 */
package com.bravivan.miaowu.mvvm.view.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.binding.WebPageBinding;
import app.ui.BaseActivity;

import com.bravivan.miaowu.R;
import com.bravivan.miaowu.mvvm.model.bean.WebBean;

import kotlin.Lazy;

public final class AgreementActivity extends BaseActivity<WebPageBinding> {
    public final Lazy binding = viewBindingLazy(AgreementActivityBindingInflater.INSTANCE);

    @Override
    public void onClick(@Nullable View v) {
        Integer id = v == null ? null : v.getId();
        if (id != null && id == R.id.iv_back) {
            finish();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void initViews() {
        // Without extras or a bean, the title and page stay empty and no error is raised.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            WebBean bean = (WebBean) bundle.getParcelable("bean");
            if (bean != null) {
                inflateBinding().textView.setText(bean.getTitle());
                // JavaScript is turned on before loadUrl so that scripts run from the first load
                // of the page.
                inflateBinding().webView.getSettings().setJavaScriptEnabled(true);
                inflateBinding().webView.loadUrl(bean.getUrl());
            }
        }
    }

    @Override
    public final void initData() {
        inflateBinding().imageView.setOnClickListener(this);
    }

    @Override
    public final WebPageBinding inflateBinding() {
        return (WebPageBinding) binding.getValue();
    }
}
