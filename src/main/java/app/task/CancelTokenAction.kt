/*
 * Cancels the token source whenever it is invoked; both kind branches call cancel, and the cause
 * is never read.
 */
package app.task

import com.google.android.gms.tasks.CancellationTokenSource

/**
 * Callback that cancels the [CancellationTokenSource] when invoked.
 */
class CancelTokenAction(
    private val tokenSource: CancellationTokenSource,
    private val kind: Int,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (kind) {
            0 -> tokenSource.cancel()
            else -> tokenSource.cancel()
        }
    }
}
