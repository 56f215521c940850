/*
 * Defines how Room's open helper creates, drops, opens and checks a database of three tables:
 * britenix_profile, britenix_kb_group and britenix_recent. createAllTables builds the tables and
 * writes the schema identity hash into room_master_table. dropAllTables removes the tables and
 * then notifies the registered callbacks of a destructive migration. onCreate and onOpen forward
 * to the callbacks held by the database object, and onOpen informs the database itself first.
 * onValidateSchema compares each table's live structure with the expected columns and reports the
 * first table that differs.
 */
package app.britenix.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.bralerix.data.source.db.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class BritenixDatabaseCallback extends RoomOpenHelper.Delegate {
    /**
     * Supplies the callback list used by dropAllTables, onCreate and onOpen, and receives
     * onDatabaseOpened when a connection opens.
     */
    public final AppDatabase_Impl database;

    public BritenixDatabaseCallback(AppDatabase_Impl db) {
        // Schema version 1 is declared to the open helper, which compares it with the version
        // stored in an existing database file.
        super(1);
        this.database = db;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // Each table's key column is its primary key, so there is one row per key; these column
        // definitions must match the expected columns in onValidateSchema, or a database created
        // here fails validation when it is opened.
        db.execSQL("CREATE TABLE IF NOT EXISTS `britenix_profile` (`key` TEXT NOT NULL, `type` INTEGER NOT NULL, `kbGroupKey` TEXT NOT NULL, `unlocked` INTEGER NOT NULL, `contentJson` TEXT, PRIMARY KEY(`key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `britenix_kb_group` (`kbGroupKey` TEXT NOT NULL, `type` INTEGER NOT NULL, `kbGroupTab` TEXT, `kbGroupTitle` TEXT, PRIMARY KEY(`kbGroupKey`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `britenix_recent` (`key` TEXT NOT NULL, `type` INTEGER NOT NULL, `content` TEXT, `createAt` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        // The identity hash is kept in a single row with a fixed id; INSERT OR REPLACE overwrites
        // that row instead of adding a second one when the tables are recreated.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '99b9af56ad41cce1d521b7225194c728')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // IF EXISTS lets a database whose tables were only partly created still be cleared without
        // an error.
        db.execSQL("DROP TABLE IF EXISTS `britenix_profile`");
        db.execSQL("DROP TABLE IF EXISTS `britenix_kb_group`");
        db.execSQL("DROP TABLE IF EXISTS `britenix_recent`");
        // callbacks() may return null, so each loop is guarded; registered callbacks run in list
        // order, and only after all three tables are dropped.
        final List<?> mCallbacks = database.callbacks();
        if (mCallbacks != null) {
            for (int i = 0, size = mCallbacks.size(); i < size; i++)
                ((RoomDatabase.Callback) mCallbacks.get(i)).onDestructiveMigration(db);
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        // No tables are touched here; creation itself happens in createAllTables, and this only
        // notifies each registered callback.
        final List<?> mCallbacks = database.callbacks();
        if (mCallbacks != null) {
            for (int i = 0, size = mCallbacks.size(); i < size; i++)
                ((RoomDatabase.Callback) mCallbacks.get(i)).onCreate(db);
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // The database object learns of the opened connection before any registered callback's
        // onOpen runs.
        database.onDatabaseOpened(db);
        final List<?> mCallbacks = database.callbacks();
        if (mCallbacks != null) {
            for (int i = 0, size = mCallbacks.size(); i < size; i++)
                ((RoomDatabase.Callback) mCallbacks.get(i)).onOpen(db);
        }
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        // Room's FTS sync triggers are dropped before any migration step runs.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Expected britenix_profile columns, each given as name, SQL type, not-null flag and
        // primary-key position (1 for key, 0 for every other column).
        final HashMap<String, TableInfo.Column> britenixProfileColumns = new HashMap<>(5);
        britenixProfileColumns.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
        britenixProfileColumns.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        britenixProfileColumns.put("kbGroupKey", new TableInfo.Column("kbGroupKey", "TEXT", true, 0, null, 1));
        britenixProfileColumns.put("unlocked", new TableInfo.Column("unlocked", "INTEGER", true, 0, null, 1));
        britenixProfileColumns.put("contentJson", new TableInfo.Column("contentJson", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> britenixProfileForeignKeys = new HashSet<>(0);
        final HashSet<TableInfo.Index> britenixProfileIndices = new HashSet<>(0);
        final TableInfo britenixProfileInfo = new TableInfo("britenix_profile", britenixProfileColumns, britenixProfileForeignKeys, britenixProfileIndices);
        // TableInfo.read loads the live table. Equality then compares columns, foreign keys and
        // indices, and the expected foreign keys and indices are empty sets here.
        final TableInfo britenixProfileExisting = TableInfo.read(db, "britenix_profile");
        if (!britenixProfileInfo.equals(britenixProfileExisting)) {
            // Validation stops at the first table that differs; the message names the table and
            // its entity class and prints both the expected and the found structure.
            return new RoomOpenHelper.ValidationResult(false, "britenix_profile(com.bralerix.ui.britenix.data.BritenixProfile).\n"
                    + " Expected:\n" + britenixProfileInfo + "\n"
                    + " Found:\n" + britenixProfileExisting);
        }

        // Same check for britenix_kb_group, where kbGroupTab and kbGroupTitle are the only
        // nullable columns.
        final HashMap<String, TableInfo.Column> britenixKbGroupColumns = new HashMap<>(4);
        britenixKbGroupColumns.put("kbGroupKey", new TableInfo.Column("kbGroupKey", "TEXT", true, 1, null, 1));
        britenixKbGroupColumns.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        britenixKbGroupColumns.put("kbGroupTab", new TableInfo.Column("kbGroupTab", "TEXT", false, 0, null, 1));
        britenixKbGroupColumns.put("kbGroupTitle", new TableInfo.Column("kbGroupTitle", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> britenixKbGroupForeignKeys = new HashSet<>(0);
        final HashSet<TableInfo.Index> britenixKbGroupIndices = new HashSet<>(0);
        final TableInfo britenixKbGroupInfo = new TableInfo("britenix_kb_group", britenixKbGroupColumns, britenixKbGroupForeignKeys, britenixKbGroupIndices);
        final TableInfo britenixKbGroupExisting = TableInfo.read(db, "britenix_kb_group");
        if (!britenixKbGroupInfo.equals(britenixKbGroupExisting)) {
            return new RoomOpenHelper.ValidationResult(false, "britenix_kb_group(com.bralerix.ui.britenix.data.BritenixKbGroup).\n"
                    + " Expected:\n" + britenixKbGroupInfo + "\n"
                    + " Found:\n" + britenixKbGroupExisting);
        }

        // In britenix_recent only content may be null; createAt is a not-null INTEGER.
        final HashMap<String, TableInfo.Column> britenixRecentColumns = new HashMap<>(4);
        britenixRecentColumns.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
        britenixRecentColumns.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        britenixRecentColumns.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        britenixRecentColumns.put("createAt", new TableInfo.Column("createAt", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> britenixRecentForeignKeys = new HashSet<>(0);
        final HashSet<TableInfo.Index> britenixRecentIndices = new HashSet<>(0);
        final TableInfo britenixRecentInfo = new TableInfo("britenix_recent", britenixRecentColumns, britenixRecentForeignKeys, britenixRecentIndices);
        final TableInfo britenixRecentExisting = TableInfo.read(db, "britenix_recent");
        if (!britenixRecentInfo.equals(britenixRecentExisting)) {
            return new RoomOpenHelper.ValidationResult(false, "britenix_recent(com.bralerix.ui.britenix.data.BritenixRecent).\n"
                    + " Expected:\n" + britenixRecentInfo + "\n"
                    + " Found:\n" + britenixRecentExisting);
        }

        // Reached only when all three tables match their expected structure.
        return new RoomOpenHelper.ValidationResult(true, null);
    }

}
