/*
 * Implements BritenixDao on a RoomDatabase. Writes go through helper adapters, or through a shared
 * prepared statement, inside a transaction. Reads bind parameters into a pooled RoomSQLiteQuery,
 * walk the cursor and build each entity column by column. Every method first asserts that no
 * suspending transaction is open, then uses the database on the calling thread. Cursors are closed
 * and statements released in finally blocks, so pooled objects go back even when a column lookup
 * throws.
 */
package com.bralerix.data.source.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;

import com.bralerix.ui.britenix.data.BritenixKbGroup;
import com.bralerix.ui.britenix.data.BritenixProfile;
import com.bralerix.ui.britenix.data.BritenixRecent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.britenix.db.BritenixDeletionAdapter;
import app.britenix.db.BritenixInsertionAdapter;

/**
 * BritenixDao over Room's statement helpers, in the form Room generates; the insert and delete
 * adapters are the present app.britenix.db classes (0 = profile, 1 = kb group, 2 = recent).
 */
public final class BritenixDao_Impl implements BritenixDao {
    private final RoomDatabase __db;
    /**
     * One adapter per entity table, built once in the constructor and reused for every insert.
     */
    private final BritenixInsertionAdapter __insertionAdapterOfBritenixProfile;
    private final BritenixInsertionAdapter __insertionAdapterOfBritenixKbGroup;
    private final BritenixInsertionAdapter __insertionAdapterOfBritenixRecent;
    private final BritenixDeletionAdapter __deletionAdapterOfBritenixProfile;
    /**
     * SharedSQLiteStatement reuses the compiled DELETE across calls; every acquire must be paired
     * with a release.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteKbGroup;

    public BritenixDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBritenixProfile = new BritenixInsertionAdapter(__db, 0);
        this.__insertionAdapterOfBritenixKbGroup = new BritenixInsertionAdapter(__db, 1);
        this.__insertionAdapterOfBritenixRecent = new BritenixInsertionAdapter(__db, 2);
        this.__deletionAdapterOfBritenixProfile = new BritenixDeletionAdapter(__db, 0);
        this.__preparedStmtOfDeleteKbGroup = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM britenix_kb_group WHERE kbGroupKey = ?";
            }
        };
    }

    /**
     * Shared body of the three insert methods. The transaction commits only if the adapter returns
     * normally; if it throws, endTransaction runs without setTransactionSuccessful and the insert
     * is rolled back.
     */
    private void insert(BritenixInsertionAdapter adapter, Object entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            adapter.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertProfile(BritenixProfile profile) {
        insert(__insertionAdapterOfBritenixProfile, profile);
    }

    @Override
    public void insertKbGroup(BritenixKbGroup group) {
        insert(__insertionAdapterOfBritenixKbGroup, group);
    }

    @Override
    public void insertRecent(BritenixRecent recent) {
        insert(__insertionAdapterOfBritenixRecent, recent);
    }

    @Override
    public void deleteProfile(BritenixProfile profile) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The profile deletion is left to the adapter and wrapped in a transaction, like the
            // inserts.
            __deletionAdapterOfBritenixProfile.handle(profile);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteKbGroup(String kbGroupKey) {
        __db.assertNotSuspendingTransaction();
        // The key is bound before the transaction opens. The outer finally releases the statement
        // even when the update throws.
        SupportSQLiteStatement _stmt = __preparedStmtOfDeleteKbGroup.acquire();
        _stmt.bindString(1, kbGroupKey);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteKbGroup.release(_stmt);
        }
    }

    @Override
    public BritenixProfile getProfile(String key) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM britenix_profile WHERE `key` = ?", 1);
        _statement.bindString(1, key);
        List<BritenixProfile> list = queryProfiles(_statement);
        // An empty result maps to null; if several rows share the key, only the first is returned.
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public List<BritenixProfile> getProfilesByGroup(String kbGroupKey, int type) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
                "SELECT * FROM britenix_profile WHERE kbGroupKey = ? AND type = ? AND unlocked = 1", 2);
        _statement.bindString(1, kbGroupKey);
        // SQLite binds integers as 64-bit values, so type is bound as a long.
        _statement.bindLong(2, type);
        return queryProfiles(_statement);
    }

    /**
     * Shared mapper for both profile queries. It takes ownership of the statement and releases it
     * when done.
     */
    private List<BritenixProfile> queryProfiles(RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        // false skips copying the cursor into memory, and null means no cancellation signal is
        // passed.
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up once by name. A missing column throws
            // IllegalArgumentException before any row is read.
            int _key = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            int _type = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _group = CursorUtil.getColumnIndexOrThrow(_cursor, "kbGroupKey");
            int _unlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked");
            int _json = CursorUtil.getColumnIndexOrThrow(_cursor, "contentJson");
            List<BritenixProfile> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // unlocked is stored as an integer and read as true for any non-zero value. Only
                // contentJson is checked for SQL NULL.
                _result.add(new BritenixProfile(_cursor.getString(_key), _cursor.getInt(_type),
                        _cursor.getString(_group), _cursor.getInt(_unlocked) != 0,
                        _cursor.isNull(_json) ? null : _cursor.getString(_json)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int countProfilesInGroup(String kbGroupKey) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM britenix_profile WHERE kbGroupKey = ?", 1);
        _statement.bindString(1, kbGroupKey);
        __db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // COUNT(*) yields one row; the 0 fallback covers a cursor with no rows.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<BritenixKbGroup> getKbGroups(int type) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM britenix_kb_group WHERE type = ?", 1);
        _statement.bindLong(1, type);
        __db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            int _key = CursorUtil.getColumnIndexOrThrow(_cursor, "kbGroupKey");
            int _type = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _tab = CursorUtil.getColumnIndexOrThrow(_cursor, "kbGroupTab");
            int _title = CursorUtil.getColumnIndexOrThrow(_cursor, "kbGroupTitle");
            List<BritenixKbGroup> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Tab and title may be NULL and are null-checked; key and type are read directly.
                _result.add(new BritenixKbGroup(_cursor.getString(_key), _cursor.getInt(_type),
                        _cursor.isNull(_tab) ? null : _cursor.getString(_tab),
                        _cursor.isNull(_title) ? null : _cursor.getString(_title)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<BritenixRecent> getRecents(int type, int limit) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
                "SELECT * FROM britenix_recent WHERE type = ? ORDER BY createAt DESC LIMIT ?", 2);
        _statement.bindLong(1, type);
        // Example: BritenixDBSource passes 50 here, so at most the 50 rows with the highest
        // createAt values come back.
        _statement.bindLong(2, limit);
        __db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            int _key = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            int _type = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _content = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            int _createAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
            List<BritenixRecent> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new BritenixRecent(_cursor.getString(_key), _cursor.getInt(_type),
                        _cursor.isNull(_content) ? null : _cursor.getString(_content),
                        _cursor.getLong(_createAt)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * No TypeConverters are needed, because every column maps to a String, int, boolean or long.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
