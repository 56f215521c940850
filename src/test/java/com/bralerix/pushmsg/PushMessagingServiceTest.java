/*
 * Delivers push messages to PushMessagingService as a messaging-event intent and checks the
 * notification bar afterwards. message builds the payload with a chosen pubId and end time, and
 * deliver starts the service with it and polls for notifications. The two tests cover a message
 * still inside its time range and one whose end time has passed.
 */
package com.bralerix.pushmsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushMessagingServiceTest {

    private static String message(int pubId, String endTime) {
        // startTime is fixed in the past and only endTime varies, so whether the message is in
        // range depends on endTime alone.
        return "{\"data\":{\"pubId\":" + pubId + ",\"msgType\":1,\"trigCondition\":101,"
                + "\"startTime\":\"2020-01-01 00:00:00\",\"endTime\":\"" + endTime + "\","
                + "\"content\":{\"notification\":{\"title\":\"New themes\",\"subTitle\":\"Ten new keyboards\","
                + "\"targetInfo\":{\"targetType\":54}}}}}";
    }

    /** Delivers the message to the declared service and waits for the notification bar. */
    private static List<Notification> deliver(String json) throws InterruptedException {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
        intent.putExtra("google.message_id", "m-1");
        intent.putExtra("message", json);
        // After create, startCommand(0, 1) passes no flags and start id 1, as a system start
        // would.
        Robolectric.buildService(PushMessagingService.class, intent).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Up to 50 rounds of 40 ms, about 2 s, idling the main looper each time; when nothing is
        // posted, the full wait is spent.
        for (int i = 0; i < 50 && shadowOf(nm).getAllNotifications().isEmpty(); i++) {
            Thread.sleep(40);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(nm).getAllNotifications();
    }

    @Test
    public void aReceivedMessageIsShownAsANotification() throws Exception {
        List<Notification> shown = deliver(message(4101, "2099-01-01 00:00:00"));

        assertEquals(1, shown.size());
        Notification n = shown.get(0);
        assertEquals("New themes", n.extras.getString(NotificationCompat.EXTRA_TITLE));
        // The payload's subTitle becomes the notification text.
        assertEquals("Ten new keyboards", n.extras.getString(NotificationCompat.EXTRA_TEXT));
        assertTrue(PullMsgManager.getInstance().checkMsgHasShown(RuntimeEnvironment.getApplication(), 4101));
    }

    @Test
    public void anExpiredMessageIsNotShown() throws Exception {
        assertTrue(deliver(message(4102, "2021-01-01 00:00:00")).isEmpty());
    }
}
