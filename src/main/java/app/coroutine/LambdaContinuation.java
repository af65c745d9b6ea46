/*
 * Continuation base for lambda bodies that reports a fixed arity through e() and chooses its
 * string form by whether a_5 is set.
 */
package app.coroutine;

import m4.n;

public abstract class LambdaContinuation extends ContextContinuation implements m4.f_2<Object> {
   public final int arity;
    public LambdaContinuation(f4.d_2 completion) {
        super(completion);
        // The same for every subclass; e() returns it unchanged.
        this.arity = 2;
    }

    @Override
    public final int e() {
        return this.arity;
    }
    @Override
    public final String toString() {
        String text;
        if (this.a_5 == null) {
            text = n.a.a(this);
        } else {
            text = super.toString();
        }

        return text;
    }
}
