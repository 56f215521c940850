/*
 * When invoked, hands the constructor's success flag to the callback; a null callback makes the
 * call do nothing.
 */
package app

import kotlinx.coroutines.CoroutineScope

internal class CacheResultLambda(
    private val callback: CanvasAnimatorUpdateListener.InitCallback?,
    private val success: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        callback?.onResult(this.success)
    }
}
