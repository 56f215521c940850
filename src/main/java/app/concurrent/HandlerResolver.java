/*
 * Resolver that links a HandlerScheduledFuture to the completer the adapter hands it: cancelling
 * the adapter's future runs a CancelTask, and the completer is stored where the future's run() can
 * later set the result.
 */
package app.concurrent;

import android.os.Handler;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Callable;

public final class HandlerResolver implements CallbackToFutureAdapter.Resolver {
    public final Callable callable;
    public final Handler handler;
    public final HandlerScheduledFuture future;

    public HandlerResolver(HandlerScheduledFuture handlerScheduledFuture, Handler handler, Callable callable) {
        this.future = handlerScheduledFuture;
        this.handler = handler;
        this.callable = callable;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // The direct executor makes the listener run on whichever thread cancels.
        completer.addCancellationListener(new CancelTask(this), CameraXExecutors.directExecutor());
        this.future.completerRef.set(completer);
        // The returned string serves as the descriptive tag of the adapter's future.
        return "HandlerScheduledFuture-" + this.callable.toString();
    }
}
