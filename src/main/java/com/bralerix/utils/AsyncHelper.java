/*
 * Builds one static thread pool at class load and exposes it as THREAD_POOL_EXECUTOR.
 */
package com.bralerix.utils;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's shared background pool for AsyncTasks and file work.
 */
public final class AsyncHelper {

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Core threads are CPU count minus one, held between 2 and 4: 8 CPUs give 4 core and 17
     * maximum threads; 1 CPU gives 2 core and 3 maximum.
     */
    private static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    private static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;

    private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "AsyncHelper #" + count.getAndIncrement());
        }
    };

    public static final Executor THREAD_POOL_EXECUTOR;

    static {
        // Threads beyond the core are added only when the 128-slot queue is full; with all threads
        // busy and the queue full, the default policy throws RejectedExecutionException.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(CORE_POOL_SIZE, Math.max(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE),
                30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(128), THREAD_FACTORY);
        // Core threads also end after 30 idle seconds.
        executor.allowCoreThreadTimeOut(true);
        THREAD_POOL_EXECUTOR = executor;
    }

    private AsyncHelper() {
    }
}
