/*
 * Sends the store's install-referrer broadcast to the manifest-registered receiver, then checks
 * the shared preferences it writes and the local broadcast it sends. A local receiver registered
 * with referrerFilter counts the announcements.
 */
package com.bralerix.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bralerix.utils.app.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The store's install-referrer broadcast: its campaign is saved and the app is told. */
@RunWith(RobolectricTestRunner.class)
public class AppInstallReferrerReceiverTest {

    private static IntentFilter referrerFilter() {
        // Matches the announcement's action and default category, so the counter sees only that
        // broadcast.
        IntentFilter filter = new IntentFilter("com.nordara.action.referrer");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        return filter;
    }

    @Test
    public void aThemeAppReferrerIsSavedAndAnnounced() {
        Application app = RuntimeEnvironment.getApplication();
        int[] announced = {0};
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                announced[0]++;
            }
        }, referrerFilter());

        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra("referrer", "utm_source%3Demojitheme%26utm_medium%3Dcom.theme.neon%26utm_content%3Dneon"));
        shadowOf(Looper.getMainLooper()).idle();
        // The first idle delivers the system broadcast; LocalBroadcastManager posts its own
        // delivery to the main looper, and the second idle runs that.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("emojitheme", SharedPreferencesUtils.getString("pref_utm_source", ""));
        assertTrue(SharedPreferencesUtils.getBoolean("pref_is_from_theme", false));
        assertEquals("com.theme.neon", SharedPreferencesUtils.getString("utm_medium", ""));
        assertTrue(SharedPreferencesUtils.getBoolean("pref_install_from_theme_apk", false));
        // Only the theme-app flags are set; the other promotion flag stays false.
        assertFalse(SharedPreferencesUtils.getBoolean("pref_is_kika_promotion_sharkie", false));
        assertEquals(1, announced[0]);
    }
}
