/*
 * Stores a continuation's context and tracks an intercepted continuation. j() hands that
 * intercepted continuation to the element found in the context under e_2.a_2.a, then resets the
 * field to b_2.a.
 */
package app.coroutine;

import f4.d_2;
import f4.e_2;
import f4.f_2;
import app.coroutine.a_2;
import app.coroutine.b_2;
import m4.i_2;

public abstract class ContextContinuation extends a_2 {
   public transient d_2<Object> intercepted;
   public final f_2 _context;

   public ContextContinuation(d_2<Object> completion, f_2 context) {
      super(completion);
      this._context = context;
   }

   public ContextContinuation(d_2<Object> completion) {
      // When completion is null, the context is null too, and d() then passes null to i_2.c.
      this(completion, completion != null ? completion.d() : null);
   }

   @Override
   public final f_2 d() {
      f_2 context = this._context;
      i_2.c(context);
      return context;
   }

   @Override
   public final void j() {
      d_2<Object> current = this.intercepted;
      // Nothing is handed over when nothing was intercepted or when the field refers to this
      // object itself.
      if (current != null && current != this) {
         f_2 context = this._context;
         i_2.c(context);
         int i = e_2.E;
         // Hand the intercepted continuation back to the context's interceptor
         f_2.b_2 element = context.get(e_2.a_2.a);
         i_2.c(element);
         ((e_2) element).r(current);
      }

      // This reset runs whether or not a hand-over happened, so the field no longer refers to the
      // released continuation.
      this.intercepted = b_2.a;
   }
}
