/*
 * Base class whose context is the parent context combined with the instance itself, and both i and
 * d return that combined context. A result arriving through h is converted, then passed to H. If H
 * answers with the sentinel c0.m_2.c, nothing more happens. Otherwise the returned state goes to
 * T, which subclasses may override and which by default forwards it to k. Exceptions given to C
 * are reported against the combined context.
 */
package app.coroutine2;

import app.coroutine2.p_2;
import app.coroutine2.q0_2;
import app.coroutine2.s;
import app.coroutine2.v0_2;
import app.coroutine2.v_2;

public abstract class AbstractCoroutine<T> extends v0_2 implements f4.d_2<T>, v_2 {

    public final f4.f_2 parentContext;
    public final f4.f_2 context;

    public AbstractCoroutine(f4.f_2 parent_context, boolean active) {
        super(active);
        this.parentContext = parent_context;
        // The stored context comes from parent_context.plus(this), so it is built once here and
        // never changes afterwards.
        this.context = parent_context.plus(this);
    }

    /**
     * Reads the entry stored under q0_2.H in the parent context and hands it to E; call it after
     * construction.
     */
    public final void initParentJob() {
        E(this.parentContext.get(q0_2.H));
    }

    @Override
    public final f4.f_2 i() {
        return this.context;
    }

    @Override
    public final f4.f_2 d() {
        return this.context;
    }

    @Override
    public final boolean a() {
        return super.a();
    }

    public void V() {
    }

    @Override
    public final void N() {
        V();
    }

    @Override
    public final void M(Object state) {
        if (state instanceof p_2) {
            p_2 completed = (p_2) state;
            Throwable cause = completed.a;
            completed.a();
        }
    }

    @Override
    public final void h(Object result) {
        Object state = H(f2.i_2.q(result, null));
        if (state == c0.m_2.c) {
            return;
        }
        T(state);
    }

    public void T(Object state) {
        k(state);
    }

    /**
     * Builds the cancellation text from the runtime class, e.g. "DefaultCoroutine was cancelled".
     */
    @Override
    public final String n() {
        return this.getClass().getSimpleName() + " was cancelled";
    }

    @Override
    public final void C(Throwable exception) {
        r.d_2.w(this.context, exception);
    }

    @Override
    public final String J() {
        final boolean debug = s.a;
        return super.J();
    }
}
