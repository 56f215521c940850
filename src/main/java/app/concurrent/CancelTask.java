/*
 * Cancellation listener that claims the future's completer with getAndSet(null), racing run(), and
 * only when it wins removes the future's queued post from the handler.
 */
package app.concurrent;

public final class CancelTask implements Runnable {
    public final HandlerResolver resolver;

    public CancelTask(HandlerResolver handlerResolver) {
        this.resolver = handlerResolver;
    }

    @Override // java.lang.Runnable
    public final void run() {
        HandlerResolver handlerResolver = this.resolver;
        if (handlerResolver.future.completerRef.getAndSet(null) != null) {
            handlerResolver.handler.removeCallbacks(handlerResolver.future);
        }
    }
}
