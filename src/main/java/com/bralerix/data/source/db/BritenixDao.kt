/*
 * Room DAO for the three britenix tables: profiles keyed by key, keyboard groups keyed by
 * kbGroupKey, and recents read newest first per type. Every insert replaces on conflict. None of
 * the methods suspend; BritenixDBSource wraps its calls in Dispatchers.IO.
 */
package com.bralerix.data.source.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bralerix.ui.britenix.data.BritenixKbGroup
import com.bralerix.ui.britenix.data.BritenixProfile
import com.bralerix.ui.britenix.data.BritenixRecent

@Dao
interface BritenixDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProfile(profile: BritenixProfile)

    @Delete
    fun deleteProfile(profile: BritenixProfile)

    /**
     * The column name key is quoted with backticks because KEY is an SQL keyword.
     */
    @Query("SELECT * FROM britenix_profile WHERE `key` = ?")
    fun getProfile(key: String): BritenixProfile?

    @Query("SELECT * FROM britenix_profile WHERE kbGroupKey = ? AND type = ? AND unlocked = 1")
    fun getProfilesByGroup(kbGroupKey: String, type: Int): List<BritenixProfile>

    /**
     * Counts rows across all types and both unlocked states, unlike getProfilesByGroup.
     */
    @Query("SELECT COUNT(*) FROM britenix_profile WHERE kbGroupKey = ?")
    fun countProfilesInGroup(kbGroupKey: String): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertKbGroup(group: BritenixKbGroup)

    @Query("DELETE FROM britenix_kb_group WHERE kbGroupKey = ?")
    fun deleteKbGroup(kbGroupKey: String)

    @Query("SELECT * FROM britenix_kb_group WHERE type = ?")
    fun getKbGroups(type: Int): List<BritenixKbGroup>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRecent(recent: BritenixRecent)

    /**
     * The LIMIT is a bound parameter, so the caller chooses how many rows come back.
     */
    @Query("SELECT * FROM britenix_recent WHERE type = ? ORDER BY createAt DESC LIMIT ?")
    fun getRecents(type: Int, limit: Int): List<BritenixRecent>
}
