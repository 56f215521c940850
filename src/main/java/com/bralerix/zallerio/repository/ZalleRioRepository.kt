/*
 * Wraps the remote data source for the cool-font screens: categories under fixed keys, and pages
 * of fonts by category, offset and size.
 */
package com.bralerix.zallerio.repository

import com.bralerix.data.model.common.Category
import com.bralerix.data.source.remote.DatasetRemoteDataSource
import com.bralerix.zallerio.model.ZalleRioData

/**
 * Cool fonts from the server. The first page of the first category can be preloaded
 * ([mCategoryKey], [mPreData]) and is then served once without a request.
 */
object ZalleRioRepository {

    var mCategoryKey: String = ""
    var mPreData: ZalleRioData? = null

    suspend fun fetchZalleRioCategory(): List<Category> =
        DatasetRemoteDataSource.getCategories("zalleRio", "fonts").orEmpty()

    suspend fun fetchZalleRioList(categoryKey: String, offset: Int, pageSize: Int): ZalleRioData? {
        val preloaded = mPreData
        // A preloaded page serves only offset 0 of its own category, and only once; offset 20, or
        // another key, always goes to the server.
        if (offset == 0 && preloaded != null && categoryKey == mCategoryKey) {
            mPreData = null
            return preloaded
        }
        return DatasetRemoteDataSource.getZalleRioData(categoryKey, offset, pageSize)
    }
}
