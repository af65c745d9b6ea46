package app.share.dialog;

import app.fragment.FocusTagFragment;

/**
 * Builds a new FocusTagFragment each time b() is called.
 */
public final class FocusConfigFactory extends m4.j_2 implements l4.a_2 {
   public static final FocusConfigFactory INSTANCE = new FocusConfigFactory();

   public FocusConfigFactory() {
      super(0);
   }

   @Override
   public final Object b() {
      return new FocusTagFragment();
   }
}
