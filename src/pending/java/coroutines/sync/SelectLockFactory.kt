/*
 * Builds cancellation handlers for select clauses. For a select instance, a value and an element,
 * it returns a function of a throwable. What that function does depends on s and on the target
 * object p.
 */
package coroutines.sync

import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.selects.SelectInstance
import kotlinx.coroutines.sync.MutexImpl

internal class SelectLockFactory(
    p: Any,
    s: Int
) : Function3<SelectInstance<*>?, Any?, Any?, Any> {
    private val s: Int
    private val p: Any
    override fun invoke(select: SelectInstance<*>?, p1: Any?, element: Any?): Any {
        when (s) {
            0 -> {
                // Mode 0 requires p to be a MutexImpl; any other type throws ClassCastException.
                // p1 is the owner passed to unlock.
                val mutex = p as MutexImpl
                // Cancellation handler releasing the lock for this owner.
                return { _: Throwable -> mutex.unlock(p1) }
            }

            else -> {
                // Other modes cast p to a BufferedChannel. If the channel has no
                // onUndeliveredElement callback, the handler does nothing.
                val channel = p as BufferedChannel<Any?>
                // Cancellation handler handing the element back to the channel.
                return { _: Throwable -> channel.onUndeliveredElement?.invoke(element) }
            }
        }
    }

    init {
        this.p = p
        this.s = s
    }
}
