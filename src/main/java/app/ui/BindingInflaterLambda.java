package app.ui;

import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import l4.a_2;
import l4.l_2;
import m4.j_2;

/**
 * Calls the initializer with the owner fragment's layout inflater and returns its result
 * unchanged.
 */
public final class BindingInflaterLambda  extends j_2 implements a_2 {
   public final l_2 initializer;
   public final BaseBindingFragment owner;
   public BindingInflaterLambda(l_2 initializer, BaseBindingFragment owner) {
      super(0);
      this.initializer = initializer;
      this.owner = owner;
   }

   @Override
   public final Object b() {
      // Use the fragment's cached layout inflater, creating it if needed
      Fragment fragment = this.owner;
      LayoutInflater inflater = fragment.N;
      if (inflater == null) {
         // Only when no inflater is cached is one obtained, with a null saved state.
         inflater = fragment.P(null);
      }

      return this.initializer.s(inflater);
   }
}
