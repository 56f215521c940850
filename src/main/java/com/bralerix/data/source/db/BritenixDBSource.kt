/*
 * Reads and writes britenix profiles, keyboard groups and recents through BritenixDao, moving each
 * suspend call onto Dispatchers.IO. A profile's texts travel two ways: saveUnlocked turns content
 * into contentJson before the insert, and every read goes through withContent to parse it back. A
 * keyboard group row is written with each saved profile, and removeUnlocked deletes it once no
 * profile row carries its key. The two Java-facing methods call the DAO directly, on whatever
 * thread invokes them.
 */
package com.bralerix.data.source.db

import com.bralerix.application.ApplicationHelper
import com.bralerix.ui.britenix.BritenixType
import com.bralerix.ui.britenix.data.BritenixContent
import com.bralerix.ui.britenix.data.BritenixKbGroup
import com.bralerix.ui.britenix.data.BritenixProfile
import com.bralerix.ui.britenix.data.BritenixRecent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Unlocked britenix items, their keyboard groups and recently sent texts, in the app database.
 * A profile's texts are stored as JSON in contentJson and read back into content.
 */
object BritenixDBSource {

    /**
     * Caps getRecents at the 50 newest rows of a type; older rows stay stored.
     */
    private const val RECENT_LIMIT = 50

    /**
     * Resolved on every access, so each call goes through AppDatabase.getInstance with the
     * application context.
     */
    private val dao: BritenixDao
        get() = AppDatabase.getInstance(ApplicationHelper.getInstance().context).getBritenixDao()

    private val contentListType = object : TypeToken<List<BritenixContent>>() {}.type

    /**
     * Sets content from contentJson in place and returns the same object. A null contentJson, or
     * JSON that Gson cannot parse, leaves content null instead of throwing.
     */
    private fun BritenixProfile.withContent(): BritenixProfile {
        content = contentJson?.let {
            runCatching { Gson().fromJson<List<BritenixContent>>(it, contentListType) }.getOrNull()
        }
        return this
    }

    suspend fun getProfile(key: String): BritenixProfile? = withContext(Dispatchers.IO) {
        dao.getProfile(key)?.withContent()
    }

    /** Stores the unlocked item with its texts, and the keyboard group it shows under. */
    suspend fun saveUnlocked(profile: BritenixProfile, kbGroup: BritenixKbGroup) = withContext(Dispatchers.IO) {
        // When content is null the stored contentJson is kept, so saving a profile that was read
        // without its texts does not wipe them.
        profile.contentJson = profile.content?.let { Gson().toJson(it) } ?: profile.contentJson
        // The group goes in before the profile. Both inserts use REPLACE, so saving the same item
        // or group again updates its row instead of failing.
        dao.insertKbGroup(kbGroup)
        dao.insertProfile(profile)
    }

    /** Removes the item; its keyboard group goes too once no item is left in it. */
    suspend fun deleteUnlocked(profile: BritenixProfile) = withContext(Dispatchers.IO) {
        removeUnlocked(profile)
    }

    private fun removeUnlocked(profile: BritenixProfile) {
        dao.deleteProfile(profile)
        // The count covers every profile row with this group key, whatever its type or unlocked
        // flag, so the group stays while any such row remains. An empty group key skips the check
        // and the group is left alone.
        if (profile.kbGroupKey.isNotEmpty() && dao.countProfilesInGroup(profile.kbGroupKey) == 0) {
            dao.deleteKbGroup(profile.kbGroupKey)
        }
    }

    suspend fun getKbGroups(type: BritenixType): List<BritenixKbGroup> = withContext(Dispatchers.IO) {
        dao.getKbGroups(type.value)
    }

    /** The unlocked items of a keyboard group, with their texts. */
    suspend fun getKbContentByGroup(kbGroupKey: String, type: BritenixType): List<BritenixProfile> =
        withContext(Dispatchers.IO) {
            // Only rows with unlocked = 1 come back, and each one has its texts parsed.
            dao.getProfilesByGroup(kbGroupKey, type.value).map { it.withContent() }
        }

    /** Unlocked items of a type across all groups, for the "my downloads" page. */
    fun getUnlockedListJava(type: Int): List<BritenixProfile> =
        dao.getKbGroups(type).flatMap { dao.getProfilesByGroup(it.kbGroupKey, type) }.map { it.withContent() }

    /**
     * Does the same removal as deleteUnlocked, but blocks on the caller's thread so Java code can
     * call it without a coroutine.
     */
    fun removeUnlockedBritenixJava(profile: BritenixProfile) {
        removeUnlocked(profile)
    }

    suspend fun saveRecent(recent: BritenixRecent) = withContext(Dispatchers.IO) {
        dao.insertRecent(recent)
    }

    suspend fun getRecents(type: BritenixType): List<BritenixRecent> = withContext(Dispatchers.IO) {
        // Rows come newest first, ordered by createAt.
        dao.getRecents(type.value, RECENT_LIMIT)
    }
}
