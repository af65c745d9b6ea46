/*
 * Settles the race between a caller asking for the result and the result arriving, using a
 * decision field with three values: 0 undecided, 1 suspended, 2 resumed. Whichever side first
 * moves the field from 0 wins. If the result arrives first, getResult later reads the stored state
 * directly. If getResult suspends first, T passes the arriving state on through c.a_2.j. A second
 * call on either side finds an unexpected value and throws IllegalStateException.
 */
package app.coroutine2;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import app.coroutine2.m0_2;
import app.coroutine2.n0;
import app.coroutine2.p_2;

public final class ResumeOnceContinuation<T> extends w4.k_2<T> {

    public static final AtomicIntegerFieldUpdater DECISION_UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(ResumeOnceContinuation.class, "_decision");
    /**
     * Changed only through DECISION_UPDATER, which needs this exact name and a volatile int field.
     */
    private volatile int _decision = 0;

    public ResumeOnceContinuation(f4.f_2 context, f4.d_2<? super T> uCont) {
        super(context, uCont);
    }

    @Override
    public final void T(Object state) {
        // The loop repeats only when a compareAndSet loses to a change made at the same time by
        // the other side.
        while (true) {
            final int decision = this._decision;
            if (decision == 0) {
                if (DECISION_UPDATER.compareAndSet(this, 0, 2)) {
                    // Resumed before suspending, the result is picked up directly
                    break;
                }
            } else if (decision == 1) {
                // Already suspended, dispatch the resume
                c.a_2.j(
                        r.d_2.A(this.d),
                        f2.i_2.h(state),
                        null);
                return;
            } else {
                throw new IllegalStateException("Already resumed".toString());
            }
        }
    }

    // Suspends unless a result has already arrived, otherwise returns or throws it
    public final Object getResult() {
        while (true) {
            final int decision = this._decision;
            if (decision == 0) {
                if (DECISION_UPDATER.compareAndSet(this, 0, 1)) {
                    return g4.a_2.COROUTINE_SUSPENDED;
                }
            } else if (decision == 2) {
                break;
            } else {
                throw new IllegalStateException("Already suspended".toString());
            }
        }

        Object value = A();
        // The stored state may be wrapped in n0, and its non-null inner value replaces it. A p_2
        // state is not returned; its Throwable is thrown to the caller instead.
        n0 box = value instanceof n0 ? (n0) value : null;
        if (box != null) {
            m0_2 inner = box.a;
            if (inner != null) {
                value = inner;
            }
        }
        if (value instanceof p_2) {
            throw sneakyThrow(((p_2) value).a);
        }
        return value;
    }

    @Override
    public final void k(Object state) {
        T(state);
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
