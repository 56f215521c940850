/*
 * Shared function object that registers a select instance on a mutex by calling onLockRegFunction
 * with the given owner value.
 */
package coroutines.sync

import kotlinx.coroutines.selects.SelectInstance
import kotlinx.coroutines.sync.MutexImpl

internal class MutexOnLockRegFunction : Function3<MutexImpl?, SelectInstance<*>, Any?, Unit> {
    companion object {
        val instance: MutexOnLockRegFunction = MutexOnLockRegFunction()
    }

    override fun invoke(p1: MutexImpl?, p2: SelectInstance<*>, p3: Any?) {
        // A null mutex makes !! throw NullPointerException.
        p1!!.onLockRegFunction(p2, p3)
    }
}
