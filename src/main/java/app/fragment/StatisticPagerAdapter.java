/*
 * A pager adapter that only passes its host FragmentActivity on to FragmentListAdapter.
 */
package app.fragment;

import androidx.fragment.app.FragmentActivity;

import app.ui.FragmentListAdapter;

public final class StatisticPagerAdapter extends FragmentListAdapter {

    public StatisticPagerAdapter(FragmentActivity host) {
        super(host);
    }
}
