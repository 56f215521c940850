/*
 * Drives the sound feature end to end against a local HTTP server. setUp serves a sound list
 * naming one Piano sound, serves a zip holding one ogg file, and points RequestManager at that
 * server. The test opens SoundListFragment in a bare Host activity, taps the Piano row and follows
 * the started SoundDetailActivity through download and apply. It then builds LatinIME and checks
 * that a key press plays the unpacked file, and finally changes the volume through
 * SettingsActivity and checks the new playback volume. Each stage uses state left by the one
 * before, so the stages cannot be reordered.
 */
package com.bralerix.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.AudioAndHapticFeedbackManager;
import com.android.inputmethod.latin.LatinIME;
import com.bralerix.inputmethod.keyboard.Key;
import com.bralerix.inputmethod.keyboard.service.SettingService;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.KeyboardView;
import com.bralerix.plugin.R;
import com.bralerix.preference.SeekBarPreference;
import com.bralerix.request.RequestManager;
import com.bralerix.sound.ui.SoundDetailActivity;
import com.bralerix.sound.ui.fragment.SoundListFragment;
import com.bralerix.ui.SettingsActivity;
import com.bralerix.ui.SettingsActivityTest;
import com.bralerix.ui.fragment.SettingsAdvancedFragment;
import com.bralerix.ui.fragment.SettingsFragment;
import com.kika.kikaguide.moduleBussiness.sound.SoundService;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The sound tab lists the server's sounds; a server sound is downloaded on its page, applied, and plays on key presses. */
@RunWith(RobolectricTestRunner.class)
public class SoundListTest {

    /**
     * Bare activity that only applies R.style.AppTheme before calling super.onCreate, so the
     * fragment's themed views can inflate; the theme has to be set before super.onCreate runs.
     */
    public static class Host extends AppCompatActivity {
        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    /**
     * Created fresh in setUp for every test and stopped in tearDown; its port is chosen by the
     * system, so the base URL is only known after create.
     */
    private HttpServer server;

    /**
     * Registers a handler that answers every request under path with status 200, a Content-Length
     * equal to body.length, and the body bytes; closing the response stream in try-with-resources
     * ends the exchange.
     */
    private static void serve(HttpServer server, String path, byte[] body) {
        server.createContext(path, exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // The list entry's download_url points back at this same server, so the later download
        // hits the /piano.zip context registered below.
        serve(server, "/v1/sounds/list", ("{\"sound_list\":[{\"name\":\"Piano\",\"type\":5,"
                + "\"download_url\":\"" + base + "piano.zip\"}]}").getBytes());
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            // The zip holds a single entry, piano_other.ogg, with three bytes; the key-press check
            // later looks for exactly this name inside the sound's directory.
            out.putNextEntry(new ZipEntry("piano_other.ogg"));
            out.write(new byte[]{1, 2, 3});
        }
        serve(server, "/piano.zip", zip.toByteArray());
        server.start();
        // Must be set before any fragment requests the list, because RequestManager builds its
        // request URLs from this base.
        RequestManager.getInstance().setBaseUrl(base);
        SoundService.register(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Polls up to 100 times, 50 ms apart, so about 5 seconds at most, running the main looper
     * after each sleep so callbacks posted by background work get delivered; on timeout it returns
     * silently and leaves the next assertion to fail.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aServerSoundIsListedDownloadedAndApplied() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        SoundListFragment fragment = SoundListFragment.Companion.newInstance();
        // commitNow attaches the fragment synchronously, so requireView works on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.requireView().findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Sound Off, Default, a feed-ad slot after the second sound, then the server's Piano.
        assertEquals(4, list.getAdapter().getItemCount());
        // measure and layout give the RecyclerView a size so that it binds view holders; without
        // them findViewHolderForAdapterPosition finds no holder.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Position 3 is the Piano row, the last of the four rows counted above.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(SoundDetailActivity.class.getName(), detail.getComponent().getClassName());

        ActivityController<SoundDetailActivity> page = Robolectric.buildActivity(SoundDetailActivity.class, detail).setup();
        Button action = page.get().findViewById(R.id.sound_detail_action);
        Context context = RuntimeEnvironment.getApplication();
        waitFor(() -> SoundHelper.getInstance().hasDownloaded("Piano"));
        assertEquals(context.getString(R.string.download), action.getText().toString());
        action.performClick();
        // After the click the download runs in the background; the button switching to the apply
        // text is the signal that it finished.
        waitFor(() -> action.getText().toString().equals(context.getString(R.string.apply)));
        action.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Piano", SettingService.readKeySoundSettingName(context, "Default"));
        assertTrue(page.get().isFinishing());

        // On the keyboard, a key press plays the sound's file.
        LatinIME ime = Robolectric.buildService(LatinIME.class).create().get();
        // onCreateInputView comes before onStartInputView, and the exact 1080-pixel width gives
        // the keyboard a layout so that its keys have positions.
        View inputView = ime.onCreateInputView();
        ime.onStartInputView(new EditorInfo(), false);
        inputView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        inputView.layout(0, 0, inputView.getMeasuredWidth(), inputView.getMeasuredHeight());
        KeyboardView keyboard = ime.getUIManager().getKeyboardView();
        Key key = keyboard.getKeyboard().getKeyByCode('a');
        long t = SystemClock.uptimeMillis();
        // Touches 5 pixels inside the key's top-left corner so the hit lands on the 'a' key; the
        // down time and event time are the same instant.
        keyboard.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, key.getX() + 5, key.getY() + 5, 0));
        SoundItem played = AudioAndHapticFeedbackManager.getInstance().getSoundItem();
        // The expected unpacked location: the zip entry name resolved inside SoundHelper's
        // directory for Piano.
        String file = new File(SoundHelper.getInstance().getDirectory("Piano"), "piano_other.ogg").getPath();
        assertTrue(shadowOf(played.mSoundPool).wasPathPlayed(file));

        // The volume set in the keyboard settings is played once input starts again.
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        ((SettingsFragment) settings.getSupportFragmentManager().getFragments().get(0))
                .findPreference("pref_advanced_settings").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SeekBarPreference volume = ((SettingsAdvancedFragment) settings.getSupportFragmentManager().getFragments().get(0))
                .findPreference(SettingService.PREF_KEYPRESS_SOUND_VOLUME);
        volume.performClick();
        // The progress of 80 is set directly on the dialog's seek bar, which is found with the
        // helper shared from SettingsActivityTest.
        SettingsActivityTest.findSeekBar(volume.getDialog().getWindow().getDecorView()).setProgress(80);
        volume.getDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ime.onStartInputView(new EditorInfo(), true);
        keyboard.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, key.getX() + 5, key.getY() + 5, 0));
        played = AudioAndHapticFeedbackManager.getInstance().getSoundItem();
        List<ShadowSoundPool.Playback> plays = shadowOf(played.mSoundPool).getPathPlaybacks(file);
        // Only the newest playback of the file reflects the volume change; its left volume must
        // equal 0.8 / 4 = 0.2 within 0.001, where 0.8 corresponds to the progress of 80 set above.
        assertEquals(0.8f / 4, plays.get(plays.size() - 1).leftVolume, 0.001f);
    }
}
