/*
 * Executor whose execute behaviour depends on kind. Kind 0 hands tasks straight to a delegate
 * ExecutorService, kind 1 wraps each task before submitting it, and any other kind starts a new
 * thread per task, named by the delegate service's name supplier.
 */
package app.concurrent;

import androidx.camera.core.n;

import com.google.common.util.concurrent.AbstractIdleService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FixedPoolExecutor implements Executor {
    public static volatile FixedPoolExecutor defaultInstance;
    /**
     * Its runtime type must match kind, or execute throws ClassCastException.
     */
    public final Object delegate;

    public final int kind;

    public FixedPoolExecutor(Object obj, int i) {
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
                ((ExecutorService) obj).execute(new com.bumptech.glide.load.engine.a_2(runnable, 4));
                return;
            default:
                MoreExecutors.newThread((String) ((AbstractIdleService) obj).threadNameSupplier.get(), runnable).start();
                return;
        }
    }

    public FixedPoolExecutor() {
        this.kind = 0;
        // Default setup: kind 0 over a fixed pool of two threads made by the given thread factory.
        this.delegate = Executors.newFixedThreadPool(2, new n(5));
    }
}
