/*
 * Walks from the package's launch intent through EntryActivity to the main activity. It clicks
 * each bottom navigation item and checks which fragment is visible in the content container. It
 * then checks that the activation bar starts the keyboard setup screen. A second test turns the
 * partner entry off in remote config and checks that the Keyboard tab hides its partner icon. Both
 * tests load the main activity by the class name in EntryActivity.MAIN_ACTIVITY.
 */
package com.bralerix.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bralerix.plugin.R;
import com.bralerix.plugin.consts.RemoteConfigHelper;
import com.bralerix.ui.entry.EntryActivity;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * From the launcher to the main screen, then each tab from the bottom navigation. MainActivity is
 * named by class: while it is still in src/pending/java (its tabs come with other parts) the test
 * is skipped.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void launcherReachesMainAndEachTabOpensFromTheNavigation() throws Exception {
        Class<? extends Activity> main;
        try {
            // asSubclass throws ClassCastException if the class is not an Activity, which fails
            // the test rather than skipping it.
            main = Class.forName(EntryActivity.MAIN_ACTIVITY).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            // assumeTrue with false marks the test as skipped, not failed. The return also lets
            // the compiler see that main is always set past this point.
            assumeTrue("MainActivity is not compiled yet", false);
            return;
        }
        // The package's own launch intent is used, so EntryActivity starts the way a launcher
        // would start it.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity entry = Robolectric.buildActivity(EntryActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals(EntryActivity.MAIN_ACTIVITY, next.getComponent().getClassName());

        // The Intent EntryActivity started is passed on, so the main activity gets whatever extras
        // the splash set.
        FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(main, next).setup().get();
        // items and fragments are parallel arrays. The navigation item at index i must show the
        // fragment class at the same index, compared by simple name.
        int[] items = {R.id.naviThemes, R.id.naviWallpaper, R.id.naviMine, R.id.naviKeyboard};
        String[] fragments = {"StickerStoreFragment", "HomeWallpaperNewFragment", "MyFragment", "KeyboardHome2Fragment"};
        for (int i = 0; i < items.length; i++) {
            activity.findViewById(items[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = null;
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // Only a visible fragment in fragmentContent counts. If none matches, shown stays
                // null and the next line fails with a NullPointerException.
                if (f.isVisible() && f.getId() == R.id.fragmentContent) {
                    shown = f;
                }
            }
            assertEquals(fragments[i], shown.getClass().getSimpleName());
        }
        // The keyboard is not set up: the activation bar starts keyboard activation.
        activity.findViewById(R.id.flActivate2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The setup screen is compared by class name only, so that class does not have to exist in
        // the test.
        assertEquals("com.android.inputmethod.latin.setup.SetupKeyboardActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theKeyboardTabShowsNoPartnerIconWhileTheEntryIsOff() throws Exception {
        // The value 0 for galvedex_theme_config turns the partner entry off before the activity is
        // built.
        RemoteConfigHelper.update(Collections.singletonMap("galvedex_theme_config", "0"));
        Class<? extends Activity> main = Class.forName(EntryActivity.MAIN_ACTIVITY).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(main, new Intent(RuntimeEnvironment.getApplication(), main)).setup().get();
        activity.findViewById(R.id.naviKeyboard).performClick();
        // Two seconds of looper time let the tab finish its posted work. isShown is false if the
        // icon or any parent is not visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(activity.findViewById(R.id.ivPartnerEntry).isShown());
    }
}
