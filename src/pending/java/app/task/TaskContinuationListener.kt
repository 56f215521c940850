package app.task

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.Result
import kotlinx.coroutines.CancellableContinuationImpl

/**
 * OnCompleteListener that resumes the coroutine continuation with the task result,
 * or resumes with failure or cancellation based on the task outcome.
 */
class TaskContinuationListener(
    private val continuation: CancellableContinuationImpl<Any?>,
) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        // A task exception takes precedence over the cancelled flag, so a failed task never
        // reports cancellation.
        task.exception?.let { exception ->
            continuation.resumeWith(Result.failure(exception))
            return
        }
        if (task.isCanceled) {
            // Cancelling rather than resuming makes the awaiting coroutine observe cancellation
            // instead of a null result.
            continuation.cancel()
        } else {
            // The result is read only after failure and cancellation are ruled out.
            continuation.resumeWith(Result.success(task.result))
        }
    }
}
