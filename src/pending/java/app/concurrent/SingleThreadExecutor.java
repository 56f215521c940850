/*
 * Executor that routes each task by kind. Kind 0 submits it to a delegate ExecutorService, kind 1
 * starts a fresh thread per task named after a service, and any other kind posts the task to the
 * main thread through a WorkManager task executor.
 */
package app.concurrent;

import androidx.core.provider.o_2;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.common.util.concurrent.AbstractExecutionThreadService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SingleThreadExecutor implements Executor {
    public static volatile SingleThreadExecutor defaultInstance;
    /**
     * Must match kind, or execute fails with ClassCastException.
     */
    public final Object delegate;

    public final int kind;

    public SingleThreadExecutor(Object obj, int i) {
        this.kind = i;
        this.delegate = obj;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        int i = this.kind;
        Object obj = this.delegate;
        switch (i) {
            case 0:
                ((ExecutorService) obj).execute(runnable);
                return;
            case 1:
                MoreExecutors.newThread(((AbstractExecutionThreadService) obj).serviceName(), runnable).start();
                return;
            default:
                ((WorkManagerTaskExecutor) obj).postToMainThread(runnable);
                return;
        }
    }

    public SingleThreadExecutor() {
        this.kind = 0;
        // Default setup: kind 0 over one worker thread, so tasks run one at a time in submission
        // order.
        this.delegate = Executors.newSingleThreadExecutor(new o_2(2));
    }
}
