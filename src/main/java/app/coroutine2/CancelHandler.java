/*
 * Runs a cancellation action whose form depends on kind. With kind 0, the target is used as a d0_2
 * and its c is called. With any other kind, the cause is passed to the target's s. Calling s
 * always routes to onCancelled and returns c4.i_2.a.
 */
package app.coroutine2;

import app.coroutine2.d0_2;

public final class CancelHandler extends EventLoopTask {

    /**
     * The cast type of target depends on kind, so a target that does not match its kind fails with
     * ClassCastException when it is used.
     */
    public final Object target;
    public final int kind;

    public CancelHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancelled(Throwable cause) {
        switch (kind) {
            case 0:
                ((d0_2) target).c();
                break;
            default:
                ((l4.l_2) target).s(cause);
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0:
                // The label differs by kind: DisposeOnCancel for kind 0 and InvokeOnCancel for any
                // other kind.
                return "DisposeOnCancel[" + ((d0_2) target) + ']';
            default:
                return "InvokeOnCancel[" + f2.i_2.c(((l4.l_2) target)) + '@' + f2.i_2.d(this) + ']';
        }
    }

    @Override
    public final Object s(Object t1) {
        switch (kind) {
            case 0:
                this.onCancelled((Throwable) t1);
                return c4.i_2.a;
            default:
                this.onCancelled((Throwable) t1);
                return c4.i_2.a;
        }
    }
}
