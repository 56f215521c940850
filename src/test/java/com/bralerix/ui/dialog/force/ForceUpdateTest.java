/*
 * Checks ForceUpdateHelper against the force_update remote config value. A JSON object with a
 * higher version_code must show a ForceUpdateDialogFragment that cannot be cancelled. An equal
 * version or unparsable text must show nothing. start builds a bare activity, asks the helper to
 * show the dialog, and drains the main looper so the fragment transaction has run before the
 * lookup by tag.
 */
package com.bralerix.ui.dialog.force;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.bralerix.plugin.consts.RemoteConfigHelper;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForceUpdateTest {

    @After
    public void clear() {
        // Remote config is shared across tests, so the key is reset to an empty string after each
        // one.
        RemoteConfigHelper.update(Map.of("force_update", ""));
    }

    private FragmentManager start() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ForceUpdateHelper.startForceUpdateDialog(activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager();
    }

    @Test
    public void anOlderInstallMustUpdate() {
        // The next test shows that version_code 2 counts as the installed version, so 3 is newer
        // and must force an update.
        RemoteConfigHelper.update(Map.of("force_update", "{\"version_code\":3,\"content\":\"New version\"}"));
        assertTrue(ForceUpdateHelper.isNeedForceUpdate());
        ForceUpdateDialogFragment dialog = (ForceUpdateDialogFragment) start().findFragmentByTag(ForceUpdateDialogFragment.TAG);
        assertNotNull(dialog);
        assertFalse(dialog.isCancelable());
    }

    @Test
    public void theSameVersionOrABrokenConfigAsksNothing() {
        // An equal version_code asks for no update, so start adds no dialog.
        RemoteConfigHelper.update(Map.of("force_update", "{\"version_code\":2}"));
        assertFalse(ForceUpdateHelper.isNeedForceUpdate());
        assertNull(start().findFragmentByTag(ForceUpdateDialogFragment.TAG));
        // Text that is not JSON must read as no update rather than throw.
        RemoteConfigHelper.update(Map.of("force_update", "{not json"));
        assertFalse(ForceUpdateHelper.isNeedForceUpdate());
    }
}
