/*
 * Creates one shared thread pool when the class loads. Threads come from NamedThreadFactory, which
 * makes them non-daemon with normal priority and names them by pool and thread counters. Tasks
 * wait in an unbounded queue, and even core threads exit after 30 idle seconds.
 */
package app.engine;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class TaskExecutors {
    public static final LinkedBlockingQueue workQueue;
    public static ThreadPoolExecutor executor;
    public static final RejectedExecutionHandler rejectHandler;

    public static final class NamedThreadFactory implements ThreadFactory {
        public static final AtomicInteger poolNumber = new AtomicInteger(1);
        public final ThreadGroup group;
        public final AtomicInteger threadNumber = new AtomicInteger(1);
        public final String namePrefix;

        public NamedThreadFactory() {
            SecurityManager securityManager = System.getSecurityManager();
            this.group = securityManager != null ? securityManager.getThreadGroup() : Thread.currentThread().getThreadGroup();
            // The first factory produces names such as "TTDefaultExecutors-1-Thread-1", with the
            // pool number rising for each new factory.
            this.namePrefix = new StringBuilder("TTDefaultExecutors").append("-").append(poolNumber.getAndIncrement()).append("-Thread-").toString();
        }

        @Override // java.util.concurrent.ThreadFactory
        public final Thread newThread(Runnable runnable) {
            // A stack size of 0 leaves the thread at the platform default stack size.
            Thread thread = new Thread(this.group, runnable, this.namePrefix + this.threadNumber.getAndIncrement(), 0L);
            boolean isDaemon = thread.isDaemon();
            if (isDaemon) {
                thread.setDaemon(false);
            }
            // 5 is Thread.NORM_PRIORITY, so every thread runs at normal priority whatever its
            // creating thread had.
            if (thread.getPriority() != 5) {
                thread.setPriority(5);
            }
            return thread;
        }
    }

    static {
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        // One core is held back, capped at 6 and raised to at least 2, then doubled: 8 processors
        // give 12 core threads and a maximum of 25, while 1 processor gives 4 and 9.
        int cpuCount = (availableProcessors <= 0 ? 1 : availableProcessors) - 1;
        if (cpuCount > 6) {
            cpuCount = 6;
        }
        int max = Math.max(2, cpuCount);
        int poolSize = max * 2;
        workQueue = new LinkedBlockingQueue();
        NamedThreadFactory namedThreadFactory = new NamedThreadFactory();
        // Tasks the pool rejects run on a fresh cached pool instead
        rejectHandler = new RejectedExecutionHandler() {
            @Override // java.util.concurrent.RejectedExecutionHandler
            public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
                Executors.newCachedThreadPool().execute(runnable);
            }
        };
        TimeUnit unit = TimeUnit.SECONDS;
        // With an unbounded queue, extra threads beyond poolSize are started only if the queue
        // refuses a task, so the pool normally stays at poolSize threads.
        executor = new ThreadPoolExecutor(poolSize, poolSize * 2 + 1, 30L, unit, workQueue, namedThreadFactory, rejectHandler);
        executor.allowCoreThreadTimeOut(true);
    }
}
