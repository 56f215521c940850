/*
 * RxJava scheduler that runs work on the thread of one Android Handler. It hands out a
 * HandlerWorker for worker-based scheduling and posts direct tasks itself. Each task is wrapped in
 * a ScheduledRunnable, which is returned as the Disposable that cancels it. When async is set,
 * messages are marked asynchronous so synchronous barriers in the Looper's queue do not hold them
 * back.
 */
package app.handler.scheduler;

import android.os.Handler;
import android.os.Message;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends Scheduler {
    public final boolean async;
    public final Handler handler;

    public HandlerScheduler(boolean async, Handler handler) {
        this.handler = handler;
        this.async = async;
    }

    @Override // io.reactivex.Scheduler
    public final Scheduler.Worker createWorker() {
        return new HandlerWorker(this.async, this.handler);
    }

    @Override // io.reactivex.Scheduler
    public final Disposable scheduleDirect(Runnable runnable, long j, TimeUnit timeUnit) {
        if (runnable == null) {
            throw new NullPointerException("run == null");
        }
        if (timeUnit == null) {
            throw new NullPointerException("unit == null");
        }
        // onSchedule lets any installed RxJava plugin hook wrap the runnable before it is posted.
        ScheduledRunnable scheduledRunnable = new ScheduledRunnable(this.handler, RxJavaPlugins.onSchedule(runnable));
        Handler handler = this.handler;
        Message obtain = Message.obtain(handler, scheduledRunnable);
        if (this.async) {
            obtain.setAsynchronous(true);
        }
        // No obj token is set here, unlike in HandlerWorker, so only the returned
        // ScheduledRunnable can cancel this message. toMillis truncates, so delays under one
        // millisecond post with no delay.
        handler.sendMessageDelayed(obtain, timeUnit.toMillis(j));
        return scheduledRunnable;
    }
}
