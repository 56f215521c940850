/*
 * Drives the connectivity receiver with connectivity broadcasts under a time zone chosen so the
 * local hour is midday, and counts the notifications that appear. The test moves the last-use time
 * and the SilentPushUtils counters to reach each case: due, already sent, and stopped after
 * unanswered reminders. The JVM default zone is saved and restored because middayZone changes it
 * for the whole process.
 */
package com.bralerix.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.bralerix.utils.SilentPushUtils;
import com.bralerix.utils.app.SharedPreferencesUtils;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A connectivity change after five quiet days brings the reminder notification 30 s later; a
 * second unanswered one stops them.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectionChangeReceiverTest {
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** A zone where it is now between noon and 1 pm, inside the 9:00–22:00 window. */
    private static void middayZone() {
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        int offset = 12 - utcHour;
        // For example, at 09:xx UTC the offset is 12 - 9 = 3 and the zone is "GMT+03:00", where it
        // is 12:xx; offsets run from -11 to +12, all valid GMT zones.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
    }

    private static List<Notification> changeConnectivity(Application app) {
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // 31 s of looper time covers the 30 s delay before the reminder is posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getAllNotifications();
    }

    @Test
    public void fiveQuietDaysBringOneReminderAndUnansweredOnesStop() {
        middayZone();
        Application app = RuntimeEnvironment.getApplication();
        // Six days ago, one day past the five-day threshold.
        SharedPreferencesUtils.setLong("app_last_used_time", System.currentTimeMillis() - 6 * 24 * 3600_000L);

        List<Notification> shown = changeConnectivity(app);
        assertEquals(1, shown.size());
        assertEquals(1, SilentPushUtils.getCountOfPush(app));
        assertEquals(1, SilentPushUtils.getCountOfPushNoClick(app));
        assertTrue(shown.get(0).extras.getString(NotificationCompat.EXTRA_TITLE).length() > 0);

        // the next one waits five days again
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // The bar was emptied just above, so an empty list means no new reminder was posted.
        assertTrue(changeConnectivity(app).isEmpty());

        // after a second unanswered reminder, none follow
        SilentPushUtils.setCountOfPushNoClick(app, 2);
        // The last-use time is pushed back again so that only the no-click count can hold the
        // reminder back.
        SharedPreferencesUtils.setLong("app_last_used_time", System.currentTimeMillis() - 6 * 24 * 3600_000L);
        assertTrue(changeConnectivity(app).isEmpty());
    }
}
