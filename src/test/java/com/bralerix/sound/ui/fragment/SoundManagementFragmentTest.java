/*
 * Checks the downloaded-sounds page in a single pass. It first makes this package's IME the only
 * enabled input method and the default one, then saves a Rain sound through SoundHelper. Next it
 * shows SoundManagementFragment in a bare host, taps the Default row, and checks the stored name
 * and the started KeyboardSoundTryActivity. Finally it turns on editing and deletes Rain. The
 * state saved before the fragment is added is what the first list shows, so the setup order
 * matters.
 */
package com.bralerix.sound.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.inputmethod.keyboard.service.SettingService;
import com.bralerix.manager.SetupManager;
import com.bralerix.plugin.R;
import com.bralerix.sound.SoundHelper;
import com.bralerix.sound.ui.KeyboardSoundTryActivity;
import com.kika.kikaguide.moduleBussiness.sound.SoundService;
import com.kika.kikaguide.moduleBussiness.sound.model.Sound;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** My downloads' sound page: lists the downloaded and bundled sounds, a tap picks one, Edit deletes a download. */
@RunWith(RobolectricTestRunner.class)
public class SoundManagementFragmentTest {

    /**
     * Applies the app theme before super.onCreate so that the fragment's themed layout inflates.
     */
    public static class Host extends AppCompatActivity {
        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void listsPicksAndDeletes() {
        Context context = RuntimeEnvironment.getApplication();
        SoundService.register(context);
        // Both the enabled input method list and the Settings.Secure default input method are set
        // to name this package's IME service.
        InputMethodInfo ime = new InputMethodInfo(context.getPackageName(), SetupManager.IME_SERVICE_CLASS, "Keyboard", null);
        shadowOf((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .setEnabledInputMethodInfoList(Collections.singletonList(ime));
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, ime.getId());
        Sound rain = new Sound();
        rain.name = "Rain";
        rain.pkgName = "Rain";
        rain.type = 5;
        // Saved before the fragment exists, so the fragment's first load already lists Rain as a
        // download.
        SoundHelper.getInstance().saveData(rain);

        Host host = Robolectric.buildActivity(Host.class).setup().get();
        SoundManagementFragment page = new SoundManagementFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = page.requireView().findViewById(R.id.recycler_view);
        // Downloaded header, Rain, Pre-installed header, Sound Off, Default.
        assertEquals(5, list.getAdapter().getItemCount());

        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        // Position 4 is Default, the last of the five rows counted above.
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertEquals("Default", SettingService.readKeySoundSettingName(context, ""));
        assertEquals(KeyboardSoundTryActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // Editing is switched on after the first checks, and the list is laid out again so that
        // rebound holders show their delete buttons.
        page.setEditing(true);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        // Position 1 is Rain, the only row under the downloaded header.
        View delete = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.delete_button_action);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The count drops from five to four, so only the Rain row is gone and its header remains;
        // SoundHelper's key set no longer holds Rain either.
        assertEquals(4, list.getAdapter().getItemCount());
        assertFalse(SoundHelper.getInstance().getKeys().contains("Rain"));
    }
}
