/*
 * A h0_2 subclass tied to the thread given at construction, which O returns.
 */
package app.coroutine2;

import app.coroutine2.h0_2;

public final class ThreadEventLoop extends h0_2 {

    public final Thread thread;

    public ThreadEventLoop(Thread thread) {
        this.thread = thread;
    }

    @Override
    public final Thread O() {
        return this.thread;
    }
}
