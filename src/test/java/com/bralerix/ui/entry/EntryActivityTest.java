/*
 * Launches EntryActivity with an Intent that SplashLauncher builds from SplashArgs. Once the
 * splash delay has passed, the activity must finish and start the main activity. That Intent must
 * carry the chosen main tab, child tab and source as extras.
 */
package com.bralerix.ui.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.bralerix.ui.main.MainTab;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class EntryActivityTest {

    @Test
    public void splashHandsTheTargetTabToTheMainScreen() {
        SplashArgs args = new SplashArgs("0");
        args.setMainTab(MainTab.TAB_THEME);
        args.setChildTab(4);
        args.setSource("keyboard_sound");
        Intent launch = SplashLauncher.getLauncherIntent(RuntimeEnvironment.getApplication(), args);
        ActivityController<EntryActivity> controller = Robolectric.buildActivity(EntryActivity.class, launch).setup();
        EntryActivity activity = controller.get();

        // Ten seconds of looper time runs out any delay the splash posted on the main thread.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The target is compared by class name only, so the main activity class does not have to
        // be loaded.
        assertEquals(EntryActivity.MAIN_ACTIVITY, next.getComponent().getClassName());
        // The defaults of -1 make a missing extra fail the check instead of matching by chance.
        assertEquals(MainTab.TAB_THEME, next.getIntExtra(SplashLauncher.KEY_TARGET, -1));
        assertEquals(4, next.getIntExtra(SplashLauncher.KEY_CHILD_TAB, -1));
        assertEquals("keyboard_sound", next.getStringExtra("key_source"));
    }
}
