/*
 * Predicate matching an item equal to the held listener. Every kind compares the same way, and a
 * null or non-AdListener item makes the cast throw.
 */
package ad.config

import com.kk.adpack.listener.AdListener

internal class ListenerMatcher(
    private val listener: AdListener,
    private val kind: Int
) : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean {
        return when (kind) {
            0 -> (p1 as AdListener) == listener
            else -> (p1 as AdListener) == listener
        }
    }
}
