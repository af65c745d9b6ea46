/*
 * Zero-argument function that lazyBinding wraps in a Lazy. When invoked, it gets the owning
 * fragment's LayoutInflater, passes it to the stored initializer and returns whatever that
 * produces.
 */
package app.ui;

import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BindingInflaterLambda  extends Lambda implements Function0 {
   public final Function1 initializer;
   public final BaseBindingFragment owner;
   public BindingInflaterLambda(Function1 initializer, BaseBindingFragment owner) {
      // Arity 0 matches Function0.
      super(0);
      this.initializer = initializer;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      // Use the fragment's cached layout inflater, creating it if needed
      Fragment fragment = this.owner;
      // getLayoutInflater() needs the fragment to be attached to a host; reading the Lazy before
      // that throws IllegalStateException.
      LayoutInflater inflater = fragment.getLayoutInflater();

      return this.initializer.invoke(inflater);
   }
}
