/*
 * Marks ad objects that must release their SDK resources explicitly.
 */
package com.kk.adpack.cache

/**
 * Something shown by the ad pack that holds SDK resources until destroyed.
 */
interface Destroyable {
    fun destroy()
}
