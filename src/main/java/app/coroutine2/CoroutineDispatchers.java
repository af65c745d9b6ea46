/*
 * Picks the shared dispatchers once, at class load: the default depends on flag s.a, and the main
 * one is always x4.b_2.c.
 */
package app.coroutine2;

import java.util.Objects;

import app.coroutine2.g1_2;
import app.coroutine2.j0_2;
import app.coroutine2.m_2;
import app.coroutine2.s;

public final class CoroutineDispatchers {

    public final static j0_2 defaultDispatcher;
    public final static x4.e_2 mainDispatcher;

    static {
        defaultDispatcher = s.a ? x4.b_2.d : m_2.c;
        g1_2 dispatcher = g1_2.b;
        // Class loading fails with NullPointerException if x4.b_2.d is null.
        Objects.requireNonNull(x4.b_2.d);
        mainDispatcher = x4.b_2.c;
    }
}
