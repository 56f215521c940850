package app.future

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred

/**
 * Completion callback for a [Deferred].
 * Propagates the deferred's outcome (completion, cancellation, or failure) onto
 * the [CallbackToFutureAdapter.Completer].
 */
class DeferredToFutureCompleter(
    private val completer: CallbackToFutureAdapter.Completer<Any>,
    private val deferred: Deferred<Any?>,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        // A non-null cause means the deferred did not complete normally, so it is never read here.
        if (cause != null) {
            // Cancellation maps to a cancelled future rather than a failed one, so callers can
            // tell them apart.
            if (cause is CancellationException) {
                completer.setCancelled()
            } else {
                completer.setException(cause)
            }
        } else {
            // The deferred has already completed when cause is null, so reading its value cannot
            // suspend or throw.
            completer.set(deferred.getCompleted())
        }
    }
}
