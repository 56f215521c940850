/*
 * Suspends for the service's Topics API result inside a coroutine scope and returns it untyped as
 * Any.
 */
package privacy.topics

import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest

import kotlinx.coroutines.coroutineScope

suspend fun getTopicsCoroutine(
    service: TopicsService,
    request: GetTopicsRequest
): Any = coroutineScope {
    return@coroutineScope service.topicsManager.getTopics(request)
}
