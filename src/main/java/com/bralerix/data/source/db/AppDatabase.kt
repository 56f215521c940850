/*
 * Opens the app's single Room database, which holds the profile, keyboard-group and recent tables,
 * through a double-checked singleton. Two members hand Room's internal open steps to the
 * open-helper delegate.
 */
package com.bralerix.data.source.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.bralerix.ui.britenix.data.BritenixKbGroup
import com.bralerix.ui.britenix.data.BritenixProfile
import com.bralerix.ui.britenix.data.BritenixRecent

/**
 * The app's Room database; its implementation is the present AppDatabase_Impl, found by Room by name.
 */
@Database(
    entities = [BritenixProfile::class, BritenixKbGroup::class, BritenixRecent::class],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun getBritenixDao(): BritenixDao

    /** Room's open callbacks, for the open-helper delegate that lives outside this class. */
    fun callbacks(): List<Callback>? = mCallbacks

    /** What the generated delegate does on open: keep the database and start invalidation tracking. */
    fun onDatabaseOpened(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
    }

    companion object {
        private const val DB_NAME = "app_database.db"

        @Volatile
        private var instance: AppDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): AppDatabase {
            // Checked again inside the lock, so two racing first callers build only one database.
            return instance ?: synchronized(this) {
                // Uses the application context, so the singleton keeps no Activity alive.
                instance ?: Room.databaseBuilder(
                    context.applicationContext, AppDatabase::class.java, DB_NAME
                ).build().also { instance = it }
            }
        }
    }
}
