/*
 * Keeps the label and the last result for a suspended fetchZalleRioList call. On resume it stores
 * the result, sets the label's highest bit, and calls the fetch again with itself.
 */
package app.zallerio

import com.bralerix.zallerio.repository.ZalleRioRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation used to resume [ZalleRioRepository.fetchZalleRioList].
 */
class ZalleRioListContinuation(
    private val repository: ZalleRioRepository,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return repository.fetchZalleRioList(false, this)
    }
}
