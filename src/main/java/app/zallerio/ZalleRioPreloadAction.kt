package app.zallerio

import com.bralerix.zallerio.repository.ZalleRioRepository
import com.bralerix.data.source.remote.DatasetRemoteDataSource

/**
 * Suspend action that pre-loads the cool font data of the first category.
 * Failures are ignored.
 */
class ZalleRioPreloadAction {
    suspend operator fun invoke() {
        try {
            val categoryList = ZalleRioRepository.fetchZalleRioCategory()
            // An empty category list yields an empty key.
            val key = categoryList.firstOrNull()?.key ?: ""
            ZalleRioRepository.mCategoryKey = key
            // An empty key stops here, leaving the previous preloaded data unchanged.
            if (ZalleRioRepository.mCategoryKey.isEmpty()) return
            ZalleRioRepository.mPreData =
                DatasetRemoteDataSource.getZalleRioData(ZalleRioRepository.mCategoryKey, 0)
        } catch (ignored: Exception) {
        }
    }
}
