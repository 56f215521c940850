/*
 * Checks that starting the application fetches remote config and fills RemoteConfigHelper from it.
 * The FirebaseRemoteConfig fetch URL is pointed at a StandInServer before the lazily loaded
 * application is created, so the fetch made at start goes to that server.
 */
package com.bralerix.application;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bralerix.plugin.consts.RemoteConfigHelper;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.StandInServer;

/** At start the app fills its remote-config values from the remote-config fetch; a key the fetch lacks reads empty. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RemoteConfigStartTest {

    @Test
    public void theStartFillsTheRemoteValues() throws Exception {
        // Set before getApplication below. LazyApplication delays creating the application until
        // that call, so the start-up fetch sees this URL.
        FirebaseRemoteConfig.serverUrl = new StandInServer().getUrl() + "/remote_config";
        RuntimeEnvironment.getApplication();
        // The fetch finishes off the test thread, so this polls up to 100 times with 50 ms sleeps,
        // about five seconds. Each round idles the main looper so posted callbacks run.
        for (int i = 0; i < 100 && RemoteConfigHelper.getString("galvedex_theme_config").isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("1", RemoteConfigHelper.getString("galvedex_theme_config"));
        assertEquals("", RemoteConfigHelper.getString("force_update"));
    }
}
