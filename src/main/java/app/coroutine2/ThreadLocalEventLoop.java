/*
 * Keeps one g0_2 per thread in a ThreadLocal. On first use, currentEventLoop creates a
 * ThreadEventLoop bound to the calling thread. Later calls from that thread return the same
 * instance.
 */
package app.coroutine2;

import app.coroutine2.g0_2;

public final class ThreadLocalEventLoop {

    public final static ThreadLocalEventLoop INSTANCE = null;

    public static final ThreadLocal<g0_2> eventLoop = new ThreadLocal<>();

    public static final g0_2 currentEventLoop() {
        ThreadLocal<g0_2> threadLocal = eventLoop;
        g0_2 loop = threadLocal.get();
        if (loop == null) {
            loop = new ThreadEventLoop(Thread.currentThread());
            threadLocal.set(loop);
        }
        return loop;
    }
}
