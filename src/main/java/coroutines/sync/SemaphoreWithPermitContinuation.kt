/*
 * Pairs a semaphore with an action so that run executes the action while holding one permit.
 */
package coroutines.sync

import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

internal class SemaphoreWithPermitContinuation<T>(semaphore: Semaphore, action: () -> T) {
    private val semaphore: Semaphore
    private val action: () -> T
    suspend fun run(): T {
        // The permit is released after the action returns or throws.
        return semaphore.withPermit(action)
    }

    init {
        this.semaphore = semaphore
        this.action = action
    }
}
