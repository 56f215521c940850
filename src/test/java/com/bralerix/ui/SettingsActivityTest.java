/*
 * Drives the settings screens under Robolectric and checks that values picked in seek-bar dialogs
 * reach the default shared preferences and, through SettingService, a running keyboard. Each
 * dialog test builds SettingsActivity, takes the first fragment of its support fragment manager
 * and opens a SeekBarPreference dialog. It then moves the seek bar that findSeekBar finds,
 * confirms with the positive button and idles the main looper so posted work runs before the
 * asserts. One test instead launches the settings activity named in the input method's metadata.
 * The last keeps a LatinIME alive across a settings change to see the new vibration length used on
 * the next key press.
 */
package com.bralerix.ui;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodInfo;
import android.widget.SeekBar;

import androidx.preference.PreferenceManager;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.inputmethod.keyboard.Key;
import com.bralerix.inputmethod.keyboard.service.SettingService;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceCreator;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceManager;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.KeyboardView;
import com.bralerix.preference.SeekBarPreference;
import com.bralerix.ui.fragment.SettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Depth-first search that checks a view before its children and visits children in index
     * order, returning the first SeekBar met. It returns null when the tree holds none, so the
     * callers, which dereference the result at once, fail with a NullPointerException if a dialog
     * layout has no seek bar.
     */
    public static SeekBar findSeekBar(View view) {
        if (view instanceof SeekBar) {
            return (SeekBar) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SeekBar found = findSeekBar(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void vibrationDurationChosenOnTheSeekBarIsStored() {
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        // get(0) relies on the settings fragment being the first fragment the activity attaches.
        SettingsFragment settings = (SettingsFragment) activity.getSupportFragmentManager().getFragments().get(0);
        SeekBarPreference duration = settings.findPreference(SettingService.PREF_VIBRATION_DURATION_SETTINGS);

        // The click is what creates and shows the dialog, so getDialog is only read after it.
        duration.performClick();
        AlertDialog dialog = duration.getDialog();
        // The stored value is not the raw progress. Here 39 is expected to become 40, and in the
        // long-press test 400 becomes 500, so each SeekBarPreference adds its own offset (1 and
        // 100 here).
        findSeekBar(dialog.getWindow().getDecorView()).setProgress(39);
        // The choice is committed only through the positive button, and the looper is idled so any
        // posted save or summary update has run before reading.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

        // Reading through SettingService rather than the raw preference also checks that the
        // service understands the stored key, and the summary must use the "N ms" form.
        assertEquals(40, SettingService.readKeypressVibrationDuration(
                PreferenceManager.getDefaultSharedPreferences(activity), activity.getResources()));
        assertEquals("40 ms", duration.getSummary().toString());
    }

    @Test
    public void advancedSettingsOpenAndStoreTheLongPressDelay() {
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        SettingsFragment settings = (SettingsFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // After idling, the test expects the advanced fragment at index 0, so the fragment
        // transaction must already have committed.
        settings.findPreference("pref_advanced_settings").performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

        com.bralerix.ui.fragment.SettingsAdvancedFragment advanced =
                (com.bralerix.ui.fragment.SettingsAdvancedFragment) activity.getSupportFragmentManager().getFragments().get(0);
        SeekBarPreference delay = advanced.findPreference(SettingService.PREF_KEY_LONGPRESS_TIMEOUT);
        delay.performClick();
        findSeekBar(delay.getDialog().getWindow().getDecorView()).setProgress(400);
        delay.getDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

        // A default of -1 makes a missing key fail the assert instead of passing on some default.
        assertEquals(500, PreferenceManager.getDefaultSharedPreferences(activity)
                .getInt(SettingService.PREF_KEY_LONGPRESS_TIMEOUT, -1));
    }

    @Test
    public void theSystemsKeyboardSettingsEntryOpensTheSettings() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Builds the InputMethodInfo the system would, from the app's own service answering the
        // android.view.InputMethod action. GET_META_DATA lets the settings activity name be read
        // from metadata, and get(0) assumes the keyboard is the first such service listed.
        InputMethodInfo keyboard = new InputMethodInfo(app, app.getPackageManager().queryIntentServices(
                new Intent("android.view.InputMethod").setPackage(app.getPackageName()), PackageManager.GET_META_DATA).get(0));
        // The system's settings start it from outside the app.
        Intent entry = new Intent(Intent.ACTION_MAIN).setClassName(keyboard.getPackageName(), keyboard.getSettingsActivity());
        // The activity must be exported, or a launch from the system's settings in another process
        // would be refused.
        assertEquals(true, app.getPackageManager().resolveActivity(entry, 0).activityInfo.exported);
        // The same ACTION_MAIN intent is used to build the activity, which must still show
        // SettingsFragment first.
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, entry).setup().get();
        assertEquals(SettingsFragment.class, activity.getSupportFragmentManager().getFragments().get(0).getClass());
    }

    @Test
    public void aSettingChangedWhileTheKeyboardRunsTakesEffectWhenInputStartsAgain() {
        // The setting service is the process's; each test has its own application.
        SettingService settings = ServiceManager.getService(ServiceCreator.SERVICE_SETTING);
        // init runs before LatinIME is built, and the assert below expects a starting duration of
        // 20 while nothing is stored.
        settings.init();
        LatinIME ime = Robolectric.buildService(LatinIME.class).create().get();
        View inputView = ime.onCreateInputView();
        ime.onStartInputView(new EditorInfo(), false);
        // An exact 1080 px width and an unspecified height (spec 0), followed by a layout at the
        // measured size, give the keys real positions so the touch below lands on 'a'.
        inputView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        inputView.layout(0, 0, inputView.getMeasuredWidth(), inputView.getMeasuredHeight());
        assertEquals(20, settings.getKeypressVibrationDuration());

        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        SeekBarPreference duration = ((SettingsFragment) activity.getSupportFragmentManager().getFragments().get(0))
                .findPreference(SettingService.PREF_VIBRATION_DURATION_SETTINGS);
        duration.performClick();
        // Progress 59 is expected to be stored as 60 by the same offset of one.
        findSeekBar(duration.getDialog().getWindow().getDecorView()).setProgress(59);
        duration.getDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();

        // Back in an editor, a key press vibrates as long as just set.
        ime.onStartInputView(new EditorInfo(), true);
        // The view is looked up after input restarts with restarting set to true, the point at
        // which the new setting is expected to apply.
        KeyboardView keys = ime.getUIManager().getKeyboardView();
        Key a = keys.getKeyboard().getKeyByCode('a');
        long t = android.os.SystemClock.uptimeMillis();
        // A single ACTION_DOWN 5 px inside the key's top-left corner, with meta state 0, is all
        // the test sends. No ACTION_UP follows, so the vibration must start on the down event.
        keys.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, a.getX() + 5, a.getY() + 5, 0));
        // The shadow vibrator records the duration of the last vibrate call, which here must be
        // the 60 just stored.
        assertEquals(60, org.robolectric.Shadows.shadowOf((Vibrator) ime.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }
}
