/*
 * A continuation for PartnerEntryViewModel.isPartnerEntryEnable. It keeps two view model
 * references, the resumed value and a label.
 */
package galvedex.partner

import com.bralerix.ui.entry.galvedex.PartnerEntryViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class IsPartnerEntryEnableContinuation(
    private val viewModel: PartnerEntryViewModel,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var currentModel: PartnerEntryViewModel? = null
    var savedModel: PartnerEntryViewModel? = null
    var result: Any? = null
    var label: Int = 0

    /**
     * The old label is read into i before its sign bit is set, then isPartnerEntryEnable is
     * re-entered with this continuation.
     */
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        val i = label
        // 置最高位，标记为从挂起处恢复
        this.label = i or Integer.MIN_VALUE
        return viewModel.isPartnerEntryEnable(this)
    }
}
