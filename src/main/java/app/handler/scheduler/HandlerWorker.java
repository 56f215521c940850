/*
 * RxJava worker that posts tasks to a Handler and tags each message with itself, so dispose can
 * remove all of its pending messages at once. The volatile disposed flag is checked both before
 * and after posting, because dispose may run on another thread between the two steps. After
 * dispose, schedule posts nothing and returns an already disposed handle.
 */
package app.handler.scheduler;

import android.os.Handler;
import android.os.Message;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;

public final class HandlerWorker extends Scheduler.Worker {
    public final boolean async;
    public final Handler handler;
    public volatile boolean disposed;

    public HandlerWorker(boolean async, Handler handler) {
        this.handler = handler;
        this.async = async;
    }

    @Override // io.reactivex.disposables.Disposable
    public final void dispose() {
        this.disposed = true;
        // Removes every pending message whose obj is this worker, which is the token schedule puts
        // on each message.
        this.handler.removeCallbacksAndMessages(this);
    }

    @Override // io.reactivex.disposables.Disposable
    public final boolean isDisposed() {
        return this.disposed;
    }

    @Override // io.reactivex.Scheduler.Worker
    public final Disposable schedule(Runnable runnable, long j, TimeUnit timeUnit) {
        if (runnable == null) {
            throw new NullPointerException("run == null");
        }
        if (timeUnit == null) {
            throw new NullPointerException("unit == null");
        }
        if (this.disposed) {
            return Disposables.disposed();
        }
        ScheduledRunnable scheduledRunnable = new ScheduledRunnable(this.handler, RxJavaPlugins.onSchedule(runnable));
        Message obtain = Message.obtain(this.handler, scheduledRunnable);
        // Tags the message as this worker's, so removeCallbacksAndMessages(this) in dispose can
        // find it.
        obtain.obj = this;
        if (this.async) {
            obtain.setAsynchronous(true);
        }
        this.handler.sendMessageDelayed(obtain, timeUnit.toMillis(j));
        // If dispose ran while the message was being posted, its removal may have missed this
        // message, so the message is removed here and a disposed handle is returned.
        if (!this.disposed) {
            return scheduledRunnable;
        }
        this.handler.removeCallbacks(scheduledRunnable);
        return Disposables.disposed();
    }
}
