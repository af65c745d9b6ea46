/*
 * Zero-argument function that builds a new FocusLockFragment on each invoke; FocusSettingDialog
 * passes the shared INSTANCE to LazyKt.lazy, so the fragment is built once, on first access.
 */
package app.share.dialog;

import app.fragment.FocusLockFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FocusLockConfigFactory extends Lambda implements Function0 {
   public static final FocusLockConfigFactory INSTANCE = new FocusLockConfigFactory();

   public FocusLockConfigFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return new FocusLockFragment();
   }
}
