/*
 * When invoked in a coroutine, logs a cache-initialization failure, then reports false to the
 * optional callback; with no callback it returns null.
 */
package app

import biz.jallevan.common.logging.JallevanLog
import biz.jallevan.common.logging.SdkLogEvent
import kotlinx.coroutines.CoroutineScope

internal class CacheInitFailedLambda(private val callback: CanvasAnimatorUpdateListener.InitCallback?) :
    suspend (CoroutineScope) -> Unit? {

    override suspend fun invoke(scope: CoroutineScope): Unit? {
        JallevanLog.log(SdkLogEvent.CUSTOM, "Failed to initialize cache.")
        return callback?.onResult(false)
    }
}
