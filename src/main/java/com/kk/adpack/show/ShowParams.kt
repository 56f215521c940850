/*
 * Holds the options for one show call.
 */
package com.kk.adpack.show

/**
 * Parameters of a show: [forceUpdate] replaces an ad already in the container with a new one;
 * [preload] loads and shows on a cache miss.
 */
data class ShowParams(
    val forceUpdate: Boolean = false,
    val preload: Boolean = true
) {
    companion object {
        /**
         * Sets only forceUpdate and keeps preload at its default of true.
         */
        fun createForceUpdate(forceUpdate: Boolean): ShowParams = ShowParams(forceUpdate = forceUpdate)
    }
}
