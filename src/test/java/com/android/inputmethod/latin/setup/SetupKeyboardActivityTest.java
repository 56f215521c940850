/*
 * Robolectric tests of SetupKeyboardActivity, which walks the user through enabling the keyboard
 * and then selecting it as the input method. Each test builds the activity from newIntent and lets
 * the main looper run so the setup sheet is attached. It then drives the sheet by clicking its
 * step rows, faking the system state each step waits for, or dismissing it. Results are read
 * through the activity's shadow: whether it finishes, its result code and which intent it started.
 * One test changes a remote-config key and resets it in a finally block, so the tests after it see
 * the key empty.
 */
package com.android.inputmethod.latin.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.bralerix.manager.SetupManager;
import com.bralerix.ui.dialog.setup.BottomSetUpDialogFragment;
import com.bralerix.ui.dialog.setup.KeyboardSetupKt;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SetupKeyboardActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Idles the main looper first so a pending fragment transaction that adds the sheet has run.
     * Returns null if no fragment is tagged SHOW_TAG, which closingTheSheetCancels asserts
     * against.
     */
    private BottomSetUpDialogFragment sheet(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return (BottomSetUpDialogFragment) ((SetupKeyboardActivity) activity).getSupportFragmentManager()
                .findFragmentByTag(BottomSetUpDialogFragment.SHOW_TAG);
    }

    @Test
    public void enablesThenPicksTheKeyboardAndReturnsOk() {
        Intent intent = SetupKeyboardActivity.newIntent(context, KeyboardSetupKt.getKeyboardSetUpBundle("keyboard", "keyboard"));
        ActivityController<SetupKeyboardActivity> controller = Robolectric.buildActivity(SetupKeyboardActivity.class, intent).setup();
        SetupKeyboardActivity activity = controller.get();

        // Step 1: enable the keyboard in the system settings.
        sheet(activity).getBinding().llStep1.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Step 1 only sends the user to the system input-method settings, so the test checks the
        // started intent's action rather than any enabled state.
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        // Listing an InputMethodInfo for this package and SetupManager.IME_SERVICE_CLASS in the
        // shadowed InputMethodManager is how the keyboard shows as enabled.
        InputMethodInfo ime = new InputMethodInfo(context.getPackageName(), SetupManager.IME_SERVICE_CLASS, "Keyboard", null);
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(ime));
        // Pausing and resuming acts as the return from the settings screen, giving the activity a
        // resume in which to re-check the enabled list before step 2.
        controller.pause().resume();

        // Step 2: pick it in the input-method picker.
        sheet(activity).getBinding().llStep2.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Writing the same InputMethodInfo's id as DEFAULT_INPUT_METHOD is how a choice made in
        // the picker shows up in secure settings.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, ime.getId());
        // The window regaining focus is when the choice is checked; with the default now set, the
        // activity finishes with RESULT_OK as asserted below.
        controller.windowFocusChanged(true);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(!SetupManager.checkInputMethod(context));
    }

    @Test
    public void remoteConfigPicksTheSheetStyle() {
        // With activate_pop_style set to "2", the activity shows the sheet tagged
        // BottomSetUp2Dialog instead of the one tagged SHOW_TAG.
        com.bralerix.plugin.consts.RemoteConfigHelper.update(java.util.Map.of("activate_pop_style", "2"));
        try {
            ActivityController<SetupKeyboardActivity> controller = Robolectric.buildActivity(SetupKeyboardActivity.class,
                    SetupKeyboardActivity.newIntent(context, null)).setup();
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(controller.get().getSupportFragmentManager().findFragmentByTag("BottomSetUp2Dialog"));
            assertNull(controller.get().getSupportFragmentManager().findFragmentByTag(BottomSetUpDialogFragment.SHOW_TAG));
        } finally {
            // RemoteConfigHelper values outlive this test, so the key is cleared even when an
            // assertion fails.
            com.bralerix.plugin.consts.RemoteConfigHelper.update(java.util.Map.of("activate_pop_style", ""));
        }
    }

    @Test
    public void closingTheSheetCancels() {
        ActivityController<SetupKeyboardActivity> controller = Robolectric.buildActivity(SetupKeyboardActivity.class,
                SetupKeyboardActivity.newIntent(context, null)).setup();
        BottomSetUpDialogFragment sheet = sheet(controller.get());
        assertNotNull(sheet);
        // Dismissing the sheet before either step is done must end the activity with
        // RESULT_CANCELED and start no other activity.
        sheet.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(controller.get()).getResultCode());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
