/*
 * Suspending callable that forwards to the provider's app set ID lookup and returns its result.
 */
package appset.id

class AppSetIdLambda(private val provider: AppSetIdProvider) {
    suspend operator fun invoke() = provider.appSetId.getAppSetId()
}
