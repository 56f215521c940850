/*
 * Supplies the DELETE statement, and binds each entity's key into it, to remove one entity by its
 * primary key from one of three tables, chosen by tableIndex at construction; the Room deletion
 * adapter calls createQuery for the SQL text and bind once per entity.
 */
package app.britenix.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bralerix.ui.britenix.data.BritenixKbGroup;
import com.bralerix.ui.britenix.data.BritenixProfile;
import com.bralerix.ui.britenix.data.BritenixRecent;

public final class BritenixDeletionAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * Same mapping as BritenixInsertionAdapter: 0 is profile, 1 is kb group, and anything else is
     * recent.
     */
    public final int tableIndex;

    public BritenixDeletionAdapter(RoomDatabase db, int tableIndex) {
        super(db);
        this.tableIndex = tableIndex;
    }

    @Override
    public String createQuery() {
        // Only the primary key is matched, so the entity's other fields have no effect on which
        // row is removed.
        return switch (tableIndex) {
            case 0 -> "DELETE FROM `britenix_profile` WHERE `key` = ?";
            case 1 -> "DELETE FROM `britenix_kb_group` WHERE `kbGroupKey` = ?";
            default -> "DELETE FROM `britenix_recent` WHERE `key` = ?";
        };
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Object entity) {
        // The entity must be of the class that tableIndex selects, or the cast throws
        // ClassCastException. A null key binds NULL, and `= NULL` matches no row, so such a delete
        // removes nothing.
        switch (tableIndex) {
            case 0 -> {
                BritenixProfile profile = (BritenixProfile) entity;
                if (profile.getKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, profile.getKey());
                }
            }
            case 1 -> {
                BritenixKbGroup group = (BritenixKbGroup) entity;
                if (group.getKbGroupKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, group.getKbGroupKey());
                }
            }
            default -> {
                BritenixRecent recent = (BritenixRecent) entity;
                if (recent.getKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, recent.getKey());
                }
            }
        }
    }
}
