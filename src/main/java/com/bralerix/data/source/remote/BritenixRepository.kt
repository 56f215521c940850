/*
 * Combines britenix data from the server, fetched through DatasetRemoteDataSource, with the
 * profiles stored on the device through BritenixDBSource. All the local methods just delegate. The
 * online list flattens every section of a page, keeps the items of one type and looks up each key
 * in the database to set the unlocked flag. An item therefore counts as unlocked only when a
 * stored profile says so.
 */
package com.bralerix.data.source.remote

import com.bralerix.data.source.db.BritenixDBSource
import com.bralerix.ui.britenix.BritenixType
import com.bralerix.ui.britenix.data.BritenixKbGroup
import com.bralerix.ui.britenix.data.BritenixProfile
import com.bralerix.ui.britenix.data.BritenixRecent
import com.bralerix.ui.britenix.list.BritenixViewItem

/**
 * Britenix (text art, quotes) from the server and the user's unlocked items and recents on the
 * device.
 */
object BritenixRepository {

    /**
     * One page of a section's items of the given type, each marked unlocked when the device has
     * it unlocked.
     */
    suspend fun getOnlineBritenixList(sectionKey: String, type: Int, offset: Int, pageSize: Int): List<BritenixViewItem> {
        // A null response gives an empty page, which cannot be told apart from a section with no
        // items.
        val sectionData = DatasetRemoteDataSource.getBritenixSectionData(sectionKey, offset, pageSize)
            ?: return emptyList()
        // Null sections or item lists count as empty. The type filter runs after paging, so a page
        // can hold fewer than pageSize items. Each item costs one database lookup, and a null key,
        // a missing profile or unlocked false all give false.
        return sectionData.sections.orEmpty()
            .flatMap { it.items.orEmpty() }
            .filter { it.type == type }
            .map { dataItem ->
                BritenixViewItem.from(dataItem).also { item ->
                    item.unlocked = item.key?.let { BritenixDBSource.getProfile(it)?.unlocked } ?: false
                }
            }
    }

    /** The item with its texts, or null when it cannot be loaded or is of another type. */
    suspend fun getOnlineBritenixDetail(key: String, type: Int): BritenixViewItem? {
        val dataItem = DatasetRemoteDataSource.getBritenixResourceData(key) ?: return null
        // A key that resolves to an item of another type is treated as not found.
        if (dataItem.type != type) return null
        return BritenixViewItem.from(dataItem)
    }

    suspend fun getBritenixProfile(key: String): BritenixProfile? = BritenixDBSource.getProfile(key)

    suspend fun saveUnlockedBritenix(profile: BritenixProfile, kbGroup: BritenixKbGroup) =
        BritenixDBSource.saveUnlocked(profile, kbGroup)

    suspend fun deleteUnlockedBritenix(profile: BritenixProfile) = BritenixDBSource.deleteUnlocked(profile)

    suspend fun getBritenixKbGroups(type: BritenixType): List<BritenixKbGroup> = BritenixDBSource.getKbGroups(type)

    suspend fun getBritenixKbContentByGroup(kbGroupKey: String, type: BritenixType): List<BritenixProfile> =
        BritenixDBSource.getKbContentByGroup(kbGroupKey, type)

    suspend fun getRecentContents(type: BritenixType): List<BritenixRecent> = BritenixDBSource.getRecents(type)

    suspend fun saveRecent(recent: BritenixRecent) = BritenixDBSource.saveRecent(recent)
}
