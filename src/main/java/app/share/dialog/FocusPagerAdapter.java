/*
 * ViewPager2 adapter whose pages are fragments already placed in the inherited items list;
 * createFragment returns the item at that position rather than building one.
 */
package app.share.dialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ui.FragmentListAdapter;

public final class FocusPagerAdapter extends FragmentListAdapter {
   public FocusPagerAdapter(FragmentActivity activity) {
      super(activity);
   }

   @Override
   public Fragment createFragment(int position) {
      return (Fragment) this.items.get(position);
   }
}
