/*
 * Sends broadcasts to the app and reads the emoji key style back from the keyboard's setting
 * service, which is looked up through ServiceManager after SoundService.register. An unrelated
 * action must leave the style alone, and the emoji-font action must switch it to "System".
 */
package com.bralerix.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.bralerix.inputmethod.keyboard.service.SettingService;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceCreator;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceManager;
import com.kika.kikaguide.moduleBussiness.sound.SoundService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An emoji-font app's broadcast (delivered through the manifest) puts the keyboard back on the system emoji. */
@RunWith(RobolectricTestRunner.class)
public class EmojiFontReceiverTest {

    @Test
    public void theFontSettingBroadcastSelectsTheSystemEmoji() {
        Application app = RuntimeEnvironment.getApplication();
        // registered by the keyboard service in a running keyboard process
        SoundService.register(app);
        SettingService settings = (SettingService) ServiceManager.getService(ServiceCreator.SERVICE_SETTING);
        // Starts from a non-system style so that the reset can be seen.
        settings.setEmojiKeyStyle("Twitter");

        app.sendBroadcast(new Intent("android.intent.qisi.action.OTHER"));
        // Idling the main looper delivers the broadcast to the manifest receiver before the style
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Twitter", settings.getEmojiKeyStyle());

        app.sendBroadcast(new Intent("android.intent.qisi.action.EMOJI_FONT_SETTING"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("System", settings.getEmojiKeyStyle());
    }
}
