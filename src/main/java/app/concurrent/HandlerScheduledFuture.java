/*
 * One-shot scheduled task whose result is delivered through a ListenableFuture built with
 * CallbackToFutureAdapter. The HandlerResolver passed in the constructor stores the adapter's
 * completer in completerRef. run() and the cancellation listener each try to take that completer
 * with getAndSet(null), so whichever comes first decides whether the callable runs or the task
 * stays cancelled. The Future methods forward to the adapter's future, and ordering uses the time
 * left until triggerTimeMillis.
 */
package app.concurrent;

import android.os.Handler;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class HandlerScheduledFuture implements RunnableScheduledFuture {

    /**
     * Holds the completer until run() or cancellation takes it and is null afterwards, which keeps
     * the callable from running more than once.
     */
    public final AtomicReference completerRef;
    public final Callable callable;
    public final ListenableFuture listenable;
    public final long triggerTimeMillis;

    public HandlerScheduledFuture(Handler handler, long triggerTimeMillis, Callable callable) {
        AtomicReference atomicReference = new AtomicReference(null);
        // Must be assigned before the resolver is built, because getFuture calls attachCompleter
        // at once and that writes into this reference.
        this.completerRef = atomicReference;
        this.triggerTimeMillis = triggerTimeMillis;
        this.callable = callable;
        this.listenable = CallbackToFutureAdapter.getFuture(new HandlerResolver(this, handler, callable));
    }

    @Override // java.util.concurrent.Future
    public final boolean cancel(boolean z) {
        return this.listenable.cancel(z);
    }

    @Override // java.util.concurrent.RunnableScheduledFuture, java.lang.Comparable
    public final int compareTo(Object obj) {
        Delayed delayed = (Delayed) obj;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Orders by remaining milliseconds, so the earlier trigger sorts first; an argument that
        // is not Delayed fails the cast.
        return Long.compare(getDelay(timeUnit), delayed.getDelay(timeUnit));
    }

    @Override // java.util.concurrent.Future
    public final Object get() throws InterruptedException, ExecutionException {
        return this.listenable.get();
    }

    @Override // java.util.concurrent.Delayed
    public final long getDelay(TimeUnit timeUnit) {
        // Negative once the trigger time has passed; for example trigger 1500 ms at now 1000 ms
        // gives 500, which converts to 0 in SECONDS.
        return timeUnit.convert(this.triggerTimeMillis - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    @Override // java.util.concurrent.RunnableScheduledFuture, java.util.concurrent.RunnableFuture, java.util.concurrent.Future
    public final boolean isCancelled() {
        return this.listenable.isCancelled();
    }

    @Override // java.util.concurrent.RunnableScheduledFuture, java.util.concurrent.RunnableFuture, java.util.concurrent.Future
    public final boolean isDone() {
        return this.listenable.isDone();
    }

    @Override // java.util.concurrent.RunnableScheduledFuture, java.util.concurrent.RunnableFuture
    public final boolean isPeriodic() {
        return false;
    }

    @Override // java.util.concurrent.RunnableScheduledFuture, java.util.concurrent.RunnableFuture, java.lang.Runnable
    public final void run() {
        CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) this.completerRef.getAndSet(null);
        if (completer != null) {
            try {
                // A callable that throws an Exception fails the future with it instead of
                // propagating.
                completer.set(this.callable.call());
            } catch (Exception e2) {
                completer.setException(e2);
            }
        }
    }

    @Override // java.util.concurrent.Future
    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.listenable.get(j, timeUnit);
    }
}
