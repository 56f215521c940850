/*
 * Room database implementation over three tables, britenix_profile, britenix_kb_group and
 * britenix_recent, exposing one lazily created BritenixDao. The open helper is built from the
 * DatabaseConfiguration with a BritenixDatabaseCallback attached, and clearAllTables empties every
 * table in one transaction.
 */
package com.bralerix.data.source.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.britenix.db.BritenixDatabaseCallback;

public final class AppDatabase_Impl extends AppDatabase {
    private volatile BritenixDao _britenixDao;

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, since deleting and vacuuming block.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All three deletes commit together or, if one fails, none do.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `britenix_profile`");
            _db.execSQL("DELETE FROM `britenix_kb_group`");
            _db.execSQL("DELETE FROM `britenix_recent`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after the transaction ends even on failure; the checkpoint flushes the
            // write-ahead log before VACUUM shrinks the file, and VACUUM is skipped while an outer
            // transaction is open because SQLite forbids it inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No views or shadow tables are mapped; the three names are the tables whose changes
        // observers are told about.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "britenix_profile", "britenix_kb_group", "britenix_recent");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new BritenixDatabaseCallback(this), "99b9af56ad41cce1d521b7225194c728", "0f554cd42f1e865d358f9439d8850361")).build());
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public BritenixDao getBritenixDao() {
        BritenixDao britenixDao;
        // Double-checked locking: the volatile read skips the lock once the DAO exists, and the
        // check inside synchronized keeps two threads from building two instances.
        BritenixDao _result = this._britenixDao;
        if (_result != null) {
            return _result;
        }
        synchronized (this) {
            if (this._britenixDao == null) {
                this._britenixDao = new BritenixDao_Impl(this);
            }
            britenixDao = this._britenixDao;
        }
        return britenixDao;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Lists the type converters BritenixDao_Impl needs, so Room can check they were supplied.
        hashMap.put(BritenixDao.class, BritenixDao_Impl.getRequiredConverters());
        return hashMap;
    }
}
