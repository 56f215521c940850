/*
 * Turns a chosen Sound into a SoundItem that plays through one shared SoundPool, and plays that
 * item for taps on preview keys. playSound stays silent until updateSoundItem has loaded a sound.
 * Each update releases the previous item but keeps the pool, which only destroy releases. After
 * destroy, the next update builds a new pool.
 */
package com.quaberia.diy.theme.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;

import androidx.annotation.Nullable;

import com.bralerix.application.ApplicationHelper;
import com.bralerix.plugin.R;
import com.bralerix.sound.KeySoundType;
import com.bralerix.sound.SoundHelper;
import com.bralerix.sound.SoundItem;
import com.kika.kikaguide.moduleBussiness.sound.model.Sound;

/**
 * Plays the key sound chosen in a theme creator when a key of the preview keyboard is tapped.
 * One shared instance; {@link #destroy()} releases its sound pool when the creator closes.
 */
public final class DiySoundHelper {
    private static DiySoundHelper instance;

    @Nullable private SoundPool soundPool;
    @Nullable private SoundItem soundItem;

    private DiySoundHelper() {
    }

    /**
     * Synchronized, so first calls made at the same time still create only one instance.
     */
    public static synchronized DiySoundHelper getInstance() {
        if (instance == null) instance = new DiySoundHelper();
        return instance;
    }

    /** Loads the sound of [sound] for the preview; null (or "sound off") silences the keys. */
    public void updateSoundItem(@Nullable Sound sound) {
        // The old item is released first. When conversion gives null, the keys stay silent instead
        // of playing the previous sound.
        releaseItem();
        SoundItem converted = SoundHelper.convertSound(sound);
        if (converted == null) return;
        Context context = ApplicationHelper.getInstance().getContext();
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Built once and reused by every later item; up to 4 key sounds can overlap, and they are
        // tagged as sonification.
        if (soundPool == null) {
            soundPool = new SoundPool.Builder()
                    .setMaxStreams(4)
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .build())
                    .build();
        }
        soundItem = new SoundItem(converted, context, soundPool, audioManager);
    }

    /** Plays the sound of the key with view id [viewId]: delete, return, space or a letter key. */
    public void playSound(int viewId) {
        SoundItem item = soundItem;
        // Nothing plays before a sound is loaded, or while the item reports itself invalid.
        if (item == null || !item.isValid()) return;
        KeySoundType type;
        // Any view id other than icon5, icon8 and space plays the normal key sound.
        if (viewId == R.id.icon5) {
            type = KeySoundType.Key_Del;
        } else if (viewId == R.id.icon8) {
            type = KeySoundType.Key_Enter;
        } else if (viewId == R.id.space) {
            type = KeySoundType.Key_Space;
        } else {
            type = KeySoundType.Key_Normal;
        }
        item.play(type);
    }

    private void releaseItem() {
        if (soundItem != null) {
            soundItem.release();
            soundItem = null;
        }
    }

    /**
     * Releases the item before the pool it plays through. A second call finds both null and does
     * nothing.
     */
    public void destroy() {
        releaseItem();
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }
}
