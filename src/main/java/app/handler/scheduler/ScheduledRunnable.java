/*
 * Wraps a task posted to a Handler so it can be cancelled as a Disposable. Any throwable the task
 * raises goes to RxJava's global error handler instead of propagating on the Handler's thread.
 */
package app.handler.scheduler;

import android.os.Handler;

import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

public final class ScheduledRunnable implements Runnable, Disposable {
    public final Handler handler;
    public volatile boolean disposed;
    public final Runnable runnable;

    public ScheduledRunnable(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override // io.reactivex.disposables.Disposable
    public final void dispose() {
        // Removing the callback cancels the task only if it has not started yet; a task that is
        // already running carries on.
        this.handler.removeCallbacks(this);
        this.disposed = true;
    }

    @Override // io.reactivex.disposables.Disposable
    public final boolean isDisposed() {
        return this.disposed;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            this.runnable.run();
        } catch (Throwable th) {
            RxJavaPlugins.onError(th);
        }
    }
}
