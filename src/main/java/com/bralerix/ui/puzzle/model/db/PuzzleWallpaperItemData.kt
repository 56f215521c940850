/*
 * Room entity for one row of the puzzle_wallpaper_list table, keyed by a string primary key; it is
 * Parcelable so a whole row can travel in an Intent or Bundle.
 */
package com.bralerix.ui.puzzle.model.db

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Entity(tableName = PuzzleWallpaperItemData.TABLE_NAME)
@Parcelize
data class PuzzleWallpaperItemData(
    @PrimaryKey val key: String,
    val name: String,
    val content: String,
    val createTime: String,
    val updateTime: String,
    val lock: Int = 0,
    val extra: String = "",
) : Parcelable {
    companion object {
        const val TABLE_NAME = "puzzle_wallpaper_list"
    }
}
