/*
 * A continuation for GalvedexRewardManager.fetchRewardConfig. It stores the resumed value and a
 * label with its sign bit set, then calls the method again with itself.
 */
package galvedex.partner

import com.bralerix.ui.entry.galvedex.GalvedexRewardManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FetchRewardConfigContinuation(
    private val manager: GalvedexRewardManager,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var forceRefresh = false
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // 置最高位，标记为从挂起处恢复
        label = label or Int.MIN_VALUE
        // False is passed as the flag argument here. The forceRefresh field is not read in this
        // class.
        return manager.fetchRewardConfig(
            false,
            this
        )
    }
}
