/*
 * A t0_2 handle tied to a parent, whose o always returns false for any cause.
 */
package app.coroutine2;

import app.coroutine2.q0_2;
import app.coroutine2.t0_2;

public final class CancelOnlyHandle extends t0_2 {

    public CancelOnlyHandle(q0_2 parent) {
        super(parent);
    }

    @Override
    public final boolean o(Throwable cause) {
        return false;
    }
}
