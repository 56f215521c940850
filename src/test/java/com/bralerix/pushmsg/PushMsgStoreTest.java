/*
 * Exercises PushMsgSQLHelper directly: messages built by message are saved, read back by trigger
 * value, and deleted by pubId.
 */
package com.bralerix.pushmsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushMsgStoreTest {

    private static PushMsgData message(int pubId, int trigCondition, String title) {
        PushMsgData msg = new PushMsgData();
        msg.pubId = pubId;
        msg.msgType = 1;
        msg.trigCondition = trigCondition;
        msg.title = title;
        // img1 is left unset so the read-back can show that a missing image comes back null.
        msg.img2 = "https://127.0.0.1/big.png";
        msg.notificationIntentUri = "#Intent;component=com.bralerix.plugin/com.bralerix.ui.entry.EntryActivity;end";
        return msg;
    }

    @Test
    public void aStoredMessageWaitsForItsTriggerOncePerPubId() {
        PushMsgSQLHelper store = PushMsgSQLHelper.getInstance();
        store.init(RuntimeEnvironment.getApplication());

        assertTrue(store.saveToDB(message(7, 3, "Old")));
        // Saving the same pubId again replaces the earlier row, which is why only "New themes" is
        // read back.
        assertTrue(store.saveToDB(message(7, 3, "New themes")));
        assertTrue(store.saveToDB(message(8, 5, "Other trigger")));

        List<PushMsgData> waiting = store.getDataByTrigCondition(3);
        assertEquals(1, waiting.size());
        PushMsgData read = waiting.get(0);
        assertEquals("New themes", read.title);
        assertEquals("https://127.0.0.1/big.png", read.img2);
        assertNull(read.img1);

        assertTrue(store.deleteFromDB(7));
        // A second delete of the same pubId finds nothing and returns false.
        assertFalse(store.deleteFromDB(7));
        // Either null or an empty list is accepted for a trigger with no messages left.
        assertTrue(store.getDataByTrigCondition(3) == null || store.getDataByTrigCondition(3).isEmpty());
    }
}
