/*
 * A FragmentListAdapter hosted by MedalActivity, which fills it with the three medal pages.
 */
package com.bravivan.miaowu.mvvm.view.activity;

import app.ui.BaseActivity;
import app.ui.FragmentListAdapter;
import app.binding.MainBinding;

/* compiled from: MedalActivity.kt */
public final class MedalPagerAdapter extends FragmentListAdapter {
    public MedalPagerAdapter(BaseActivity<MainBinding> baseActivity) {
        super(baseActivity);
    }
}
