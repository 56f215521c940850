/*
 * Predicate that is true when a WeakReference's referent has been cleared; an argument of any
 * other type makes the cast throw.
 */
package ad.config

import java.lang.ref.WeakReference

internal class ClearedReferenceFilter : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean {
        return (p1 as WeakReference<*>).get() == null
    }

    companion object {
        @JvmField
        val clearedFilter = ClearedReferenceFilter()
    }
}
