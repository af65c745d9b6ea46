package app.share.dialog;

import app.fragment.FocusLockFragment;

/**
 * Builds a new FocusLockFragment each time b() is called.
 */
public final class FocusLockConfigFactory extends m4.j_2 implements l4.a_2 {
   public static final FocusLockConfigFactory INSTANCE = new FocusLockConfigFactory();

   public FocusLockConfigFactory() {
      super(0);
   }

   @Override
   public final Object b() {
      return new FocusLockFragment();
   }
}
