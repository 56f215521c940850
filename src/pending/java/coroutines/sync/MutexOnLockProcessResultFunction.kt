/*
 * Shared function object that delegates to MutexImpl.onLockProcessResult, so the mutex's select
 * clause can process a lock result.
 */
package coroutines.sync

import kotlinx.coroutines.sync.MutexImpl

internal class MutexOnLockProcessResultFunction :
    Function3<MutexImpl?, Any?, Any?, Any?> {
    companion object {
        val instance: MutexOnLockProcessResultFunction = MutexOnLockProcessResultFunction()
    }

    override fun invoke(p1: MutexImpl?, p2: Any?, p3: Any?): Any? {
        // A null p1 makes !! throw.
        return p1!!.onLockProcessResult(p2, p3)
    }
}
