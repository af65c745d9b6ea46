/*
 * ViewPager2 adapter that serves pages from a list of ready-made fragments. setItems replaces the
 * list and refreshes the pager, createFragment returns the stored instance at a position, and the
 * page count is the list size.
 */
package app.ui;

import android.annotation.SuppressLint;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class FragmentListAdapter extends FragmentStateAdapter {
   public final ArrayList items;
   public FragmentListAdapter( FragmentActivity fragmentActivity) {
      super(fragmentActivity);
      this.items = new ArrayList();
   }

   @SuppressLint({"NotifyDataSetChanged"})
   public final void setItems( List<Fragment> list) {
      this.items.clear();
      // Copies references, so later edits to the caller's list do not reach the adapter.
      this.items.addAll(list);
      this.notifyDataSetChanged();
   }

   @Override
   public Fragment createFragment(int position) {
      // Returns the same stored instance for a position each time it is asked, never a new one.
      return (Fragment) this.items.get(position);
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }
}
