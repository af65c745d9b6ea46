/*
 * Continuation base whose context is pinned to g.a: the constructor refuses a completion with any
 * other context, and d() returns g.a without asking the completion.
 */
package app.coroutine;

import f4.d_2;
import f4.f_2;
import f4.g;
import app.coroutine.a_2;

public abstract class RestrictedContinuation extends a_2 {
    public RestrictedContinuation(d_2<Object> completion) {
        super(completion);
        // A null completion is accepted without any check.
        if (completion != null && completion.d() != g.a) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    @Override
    public final f_2 d() {
        return g.a;
    }
}
