/*
 * Holds a mutex, an owner token and an action, and runs the action while holding that mutex when
 * run is called.
 */
package coroutines.sync

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class MutexWithLockContinuation<T>(
    mutex: Mutex,
    owner: Any?,
    action: () -> T
) {
    private val mutex: Mutex
    private val owner: Any?
    private val action: () -> T
    suspend fun run(): T {
        // withLock suspends until the mutex is free and unlocks it after the action returns or
        // throws.
        return mutex.withLock(owner, action)
    }

    init {
        this.mutex = mutex
        this.owner = owner
        this.action = action
    }
}
