/*
 * Zero-argument function that builds a new FocusTagFragment on each invoke; FocusSettingDialog
 * passes the shared INSTANCE to LazyKt.lazy, so the fragment is built only once, on first access.
 */
package app.share.dialog;

import app.fragment.FocusTagFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FocusConfigFactory extends Lambda implements Function0 {
   public static final FocusConfigFactory INSTANCE = new FocusConfigFactory();

   public FocusConfigFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return new FocusTagFragment();
   }
}
