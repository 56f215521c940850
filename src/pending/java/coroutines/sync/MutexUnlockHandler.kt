/*
 * Callback taking an optional throwable. It releases a mutex for a lock continuation's owner and
 * picks its behaviour from the integer s.
 */
package coroutines.sync

import kotlinx.coroutines.sync.MutexImpl

internal class MutexUnlockHandler(mutex: MutexImpl, continuation: LockContinuation, s: Int) :
    (Throwable?) -> Unit {
    private val continuation: LockContinuation
    private val mutex: MutexImpl
    private val s: Int
    override fun invoke(p1: Throwable?) {
        when (s) {
            // Mode 0 unlocks for the continuation's owner and leaves the stored owner field
            // unchanged.
            0 -> mutex.unlock(continuation.owner)
            else -> {
                // Sets the owner before releasing the lock.
                MutexImpl.`owner$FU`.set(mutex, continuation.owner)
                // The owner field was just set to this same owner, so the unlock finds the mutex
                // held by that owner.
                mutex.unlock(continuation.owner)
            }
        }
    }

    init {
        this.continuation = continuation
        this.mutex = mutex
        this.s = s
    }
}
