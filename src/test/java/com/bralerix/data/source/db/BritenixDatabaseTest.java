/*
 * Checks that BritenixProfile rows written through AppDatabase's Britenix DAO survive closing and
 * reopening the same named database file. It also checks that inserting the same key again
 * replaces the row and that deleting removes it. Both handles come from open, which builds against
 * britenix_test.db with main-thread queries allowed so the DAO can be called straight from the
 * test.
 */
package com.bralerix.data.source.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.Room;

import com.bralerix.ui.britenix.data.BritenixProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BritenixDatabaseTest {

    private AppDatabase open(Context context) {
        return Room.databaseBuilder(context, AppDatabase.class, "britenix_test.db")
                .allowMainThreadQueries().build();
    }

    @Test
    public void savedTextArtIsReadBackAfterReopen() {
        Context context = RuntimeEnvironment.getApplication();
        AppDatabase db = open(context);
        db.getBritenixDao().insertProfile(new BritenixProfile("art1", 2, "group1", true, "[{\"content\":\"(*_*)\"}]"));
        // replacing by key keeps one row
        db.getBritenixDao().insertProfile(new BritenixProfile("art1", 2, "group1", true, "[{\"content\":\"(^_^)\"}]"));
        db.close();

        // A fresh Room instance on the same file name shows the rows were written to the file, not
        // only held by the closed instance.
        AppDatabase reopened = open(context);
        BritenixProfile profile = reopened.getBritenixDao().getProfile("art1");
        assertTrue(profile.getUnlocked());
        assertEquals("[{\"content\":\"(^_^)\"}]", profile.getContentJson());
        // Exactly one row for group1 and type 2 confirms the second insert replaced the first
        // rather than adding a row.
        assertEquals(1, reopened.getBritenixDao().getProfilesByGroup("group1", 2).size());

        reopened.getBritenixDao().deleteProfile(profile);
        assertNull(reopened.getBritenixDao().getProfile("art1"));
        reopened.close();
    }
}
