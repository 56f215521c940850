/*
 * Supplies the upsert SQL and the per-entity bindings for one of three tables, chosen once by
 * tableIndex at construction. createQuery returns an INSERT OR REPLACE statement, and bind fills
 * its placeholders from the entity's getters in the same column order.
 */
package app.britenix.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bralerix.ui.britenix.data.BritenixKbGroup;
import com.bralerix.ui.britenix.data.BritenixProfile;
import com.bralerix.ui.britenix.data.BritenixRecent;

public final class BritenixInsertionAdapter extends EntityInsertionAdapter {
    /**
     * 0 selects britenix_profile, 1 britenix_kb_group, and any other value britenix_recent;
     * createQuery and bind must keep the same mapping.
     */
    public final int tableIndex;

    public BritenixInsertionAdapter(RoomDatabase db, int tableIndex) {
        super(db);
        this.tableIndex = tableIndex;
    }

    @Override
    public String createQuery() {
        // INSERT OR REPLACE means an entity whose primary key already exists overwrites that row
        // instead of making the insert fail.
        return switch (tableIndex) {
            case 0 -> "INSERT OR REPLACE INTO `britenix_profile` (`key`,`type`,`kbGroupKey`,`unlocked`,`contentJson`) VALUES (?,?,?,?,?)";
            case 1 -> "INSERT OR REPLACE INTO `britenix_kb_group` (`kbGroupKey`,`type`,`kbGroupTab`,`kbGroupTitle`) VALUES (?,?,?,?)";
            default -> "INSERT OR REPLACE INTO `britenix_recent` (`key`,`type`,`content`,`createAt`) VALUES (?,?,?,?)";
        };
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Object entity) {
        // Placeholders are 1-based and follow the column list in createQuery; reordering one
        // without the other stores values in the wrong columns. The entity must match tableIndex,
        // or the cast throws ClassCastException.
        switch (tableIndex) {
            case 0 -> {
                BritenixProfile profile = (BritenixProfile) entity;
                // A null key is bound as NULL, which the NOT NULL primary-key column refuses, so
                // that insert fails.
                if (profile.getKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, profile.getKey());
                }
                stmt.bindLong(2, profile.getType());
                // kbGroupKey is also NOT NULL in britenix_profile, so a null value here makes the
                // insert fail as well.
                if (profile.getKbGroupKey() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, profile.getKbGroupKey());
                }
                // The boolean is stored as an integer in the INTEGER unlocked column, with true
                // written as 1 and false as 0.
                stmt.bindLong(4, profile.getUnlocked() ? 1L : 0L);
                if (profile.getContentJson() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, profile.getContentJson());
                }
            }
            case 1 -> {
                BritenixKbGroup group = (BritenixKbGroup) entity;
                if (group.getKbGroupKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, group.getKbGroupKey());
                }
                stmt.bindLong(2, group.getType());
                // kbGroupTab and kbGroupTitle are nullable columns, so a null value simply stores
                // NULL.
                if (group.getKbGroupTab() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, group.getKbGroupTab());
                }
                if (group.getKbGroupTitle() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, group.getKbGroupTitle());
                }
            }
            default -> {
                BritenixRecent recent = (BritenixRecent) entity;
                if (recent.getKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, recent.getKey());
                }
                stmt.bindLong(2, recent.getType());
                if (recent.getContent() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, recent.getContent());
                }
                // createAt is bound as a long with no conversion, so the stored INTEGER equals the
                // getter's value.
                stmt.bindLong(4, recent.getCreateAt());
            }
        }
    }
}
