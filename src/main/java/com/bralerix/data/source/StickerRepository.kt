package com.bralerix.data.source

import com.bralerix.data.model.ResStickerItem
import com.bralerix.data.source.remote.DatasetRemoteDataSource

/** Online sticker packs of a content-server category; an empty list when there are none or the call fails. */
object StickerRepository {

    suspend fun fetchStickerList(key: String, offset: Int, pageSize: Int): List<ResStickerItem> =
        DatasetRemoteDataSource.getStickerList(key, offset, pageSize)?.filterNotNull() ?: emptyList()
}
