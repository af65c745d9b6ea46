package app.share.dialog;

import androidx.fragment.app.p_2;

import app.ui.FragmentListAdapter;

/**
 * Pager adapter for the settings pages, tied to the given activity.
 */
public final class FocusPagerAdapter extends FragmentListAdapter {
   public FocusPagerAdapter(p_2 activity) {
      super(activity);
   }
}
