/*
 * Passes configuration load results to a registry's listener through a per-loader forwarder, which
 * drops its finished loader from a set held in the companion object. That set belongs to the
 * companion, so every registry instance shares it.
 */
package com.yandex.mobile.ads.impl

internal class ConfigurationLoaderRegistry(
    private val loadListener: ConfigurationLoader.ConfigurationLoadListener
) {

    /**
     * Removes the finished loader from the shared set and passes the result on to the registry's listener.
     */
    class ConfigurationLoadForwarder(
        private val configurationLoader: ConfigurationLoader,
        private val registry: ConfigurationLoaderRegistry
    ) : ConfigurationLoader.ConfigurationLoadListener {

        override fun onConfigurationLoaded(advertisingConfiguration: AdvertisingConfiguration, environmentConfiguration: EnvironmentConfiguration) {
            // The loader leaves the set before the listener runs, so on both success and failure
            // the listener sees the set without it.
            loaders.remove(configurationLoader)
            registry.loadListener.onConfigurationLoaded(advertisingConfiguration, environmentConfiguration)
        }

        override fun onConfigurationLoadFailed(error: AdRequestError) {
            loaders.remove(configurationLoader)
            registry.loadListener.onConfigurationLoadFailed(error)
        }
    }

    private companion object {
        /**
         * Removing a loader that is not in the set does nothing.
         */
        private val loaders = mutableSetOf<ConfigurationLoader>()
    }

}
