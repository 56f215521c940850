package com.bralerix.data.source

import com.bralerix.data.model.ResStickerItem
import com.bralerix.data.source.remote.DatasetRemoteDataSource

/** Sticker packs from the content server, e.g. the ones recommended after a download. */
object StickerRepository {

    /** One page ([pageSize] packs) of sticker section [key], starting at [offset]; empty on failure. */
    suspend fun fetchStickerList(key: String, offset: Int, pageSize: Int): List<ResStickerItem> =
        DatasetRemoteDataSource.getStickerList(key, offset, pageSize).orEmpty()
}
