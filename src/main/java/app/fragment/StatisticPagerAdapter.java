package app.fragment;

import androidx.fragment.app.p_2;

import app.ui.FragmentListAdapter;

/**
 * Adds nothing to FragmentListAdapter. The host is handed straight to the superclass.
 */
public final class StatisticPagerAdapter extends FragmentListAdapter {

    public StatisticPagerAdapter(p_2 host) {
        super(host);
    }
}
