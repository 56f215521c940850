/*
 * Wraps a CancellableContinuationImpl so that a coroutine waiting on a MutexImpl is resumed as the
 * lock's new holder. Every method except resume(Object, Function1) and the three-argument
 * tryResume forwards straight to the wrapped continuation. Those two write this waiter's owner
 * into the mutex through MutexImpl.owner$FU and hand the continuation a MutexUnlockHandler built
 * from the mutex and this waiter, tagged 0 or 1, in place of the caller's handler. Values passed
 * to the resume methods must be Unit, or the casts throw ClassCastException.
 */
package coroutines.sync;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Waiter;
import kotlinx.coroutines.internal.Segment;
import kotlinx.coroutines.sync.MutexImpl;

public final class MutexContinuationWaiter implements CancellableContinuation, Waiter {
    /**
     * The continuation that receives every delegated call.
     */
    public final CancellableContinuationImpl continuation;
    public final MutexImpl mutex;
    /**
     * Value written as the mutex owner when this waiter is resumed through one of the
     * handler-taking paths.
     */
    public final Object owner;

    public MutexContinuationWaiter(MutexImpl mutexImpl, CancellableContinuationImpl cancellableContinuationImpl, Object obj) {
        this.mutex = mutexImpl;
        this.continuation = cancellableContinuationImpl;
        this.owner = obj;
    }

    @Override // kotlinx.coroutines.CancellableContinuation
    public final boolean cancel(Throwable th) {
        return this.continuation.cancel(th);
    }

    @Override // kotlinx.coroutines.CancellableContinuation
    public final void completeResume(Object obj) {
        this.continuation.completeResume(obj);
    }

    @Override // kotlin.coroutines.Continuation
    public final CoroutineContext getContext() {
        return this.continuation.getContext();
    }

    @Override // kotlinx.coroutines.CancellableContinuation
    public final void initCancellability() {
        this.continuation.initCancellability();
    }

    @Override // kotlinx.coroutines.CancellableContinuation
    public final void invokeOnCancellation(Function1 function1) {
        this.continuation.invokeOnCancellation(function1);
    }

    @Override // kotlinx.coroutines.CancellableContinuation
    public final boolean isActive() {
        return this.continuation.isActive();
    }

    @Override // kotlinx.coroutines.CancellableContinuation
    public final boolean isCancelled() {
        return this.continuation.isCancelled();
    }

    @Override // kotlinx.coroutines.CancellableContinuation
    public final boolean isCompleted() {
        return this.continuation.isCompleted();
    }

    @Override // kotlinx.coroutines.CancellableContinuation
    public final void resume(Object obj, Function1 function1) {
        MutexImpl mutexImpl = this.mutex;
        // The owner is stored before the continuation resumes, so by the time the resumed
        // coroutine runs the mutex already names it as holder; the function1 argument is ignored.
        MutexImpl.owner$FU.set(mutexImpl, this.owner);
        this.continuation.resume((Unit) obj, new MutexUnlockHandler(mutexImpl, this, 0));
    }

    @Override // kotlinx.coroutines.CancellableContinuation
    public final void resumeUndispatched(CoroutineDispatcher coroutineDispatcher, Object obj) {
        Unit unit = (Unit) obj;
        this.continuation.resumeUndispatched(coroutineDispatcher, unit);
    }

    @Override // kotlinx.coroutines.CancellableContinuation
    public final void resumeUndispatchedWithException(CoroutineDispatcher coroutineDispatcher, Throwable th) {
        this.continuation.resumeUndispatchedWithException(coroutineDispatcher, th);
    }

    @Override // kotlin.coroutines.Continuation
    public final void resumeWith(Object obj) {
        this.continuation.resumeWith(obj);
    }

    @Override // kotlinx.coroutines.CancellableContinuation
    public final Object tryResume(Object obj, Object obj2) {
        return this.continuation.tryResume((Unit) obj, obj2);
    }

    @Override // kotlinx.coroutines.CancellableContinuation
    public final Object tryResumeWithException(Throwable th) {
        return this.continuation.tryResumeWithException(th);
    }

    /**
     * Forwards the segment and slot index unchanged, so cancellation handling is registered on the
     * wrapped continuation.
     */
    @Override // kotlinx.coroutines.Waiter
    public final void invokeOnCancellation(Segment segment, int i) {
        this.continuation.invokeOnCancellation(segment, i);
    }

    @Override // kotlinx.coroutines.CancellableContinuation
    public final Object tryResume(Object obj, Object obj2, Function1 function1) {
        Unit unit = (Unit) obj;
        MutexImpl mutexImpl = this.mutex;
        // A non-null token means the continuation accepted this resume; only then is the owner
        // recorded, so a continuation that is already completed or cancelled leaves the mutex
        // owner untouched.
        Object tryResume = this.continuation.tryResume(unit, obj2, new MutexUnlockHandler(mutexImpl, this, 1));
        if (tryResume != null) {
            MutexImpl.owner$FU.set(mutexImpl, this.owner);
        }
        return tryResume;
    }
}
