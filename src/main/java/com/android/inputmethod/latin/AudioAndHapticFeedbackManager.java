/*
 * Owns one SoundItem and a lazily built SoundPool that every loaded item shares, and plays the
 * item's sound on each key press. resetSound picks the item from the key-sound name in the
 * settings, and updateSoundItem wraps it. onSettingsChanged sets its volume from the stored
 * preference; onRingerModeChanged sets it to zero when the ringer is not normal. Whether a press
 * makes sound or vibrates is read from the SettingService each time. init must run once before any
 * key sound plays, since mSoundItem starts null.
 */
package com.android.inputmethod.latin;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;

import com.bralerix.application.ApplicationHelper;
import com.bralerix.inputmethod.keyboard.Key;
import com.bralerix.inputmethod.keyboard.service.SettingService;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceCreator;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceManager;
import com.bralerix.sound.KeySoundType;
import com.bralerix.sound.SoundHelper;
import com.bralerix.sound.SoundItem;
import com.bralerix.sound.ThemeSoundItem;
import com.kika.kikaguide.moduleBussiness.sound.model.Sound;

/** Plays the key press sound of the chosen sound item and vibrates on a key press when vibration is on. */
public final class AudioAndHapticFeedbackManager {
    private static AudioAndHapticFeedbackManager sInstance;

    private final Context mContext;
    private final AudioManager mAudioManager;
    private final Vibrator mVibrator;
    private SoundPool mSoundPool;
    private SoundItem mSoundItem;

    private AudioAndHapticFeedbackManager(Context context) {
        mContext = context;
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * Synchronized so that two threads asking at the same first moment do not build two managers.
     */
    public static synchronized AudioAndHapticFeedbackManager getInstance() {
        if (sInstance == null) {
            sInstance = new AudioAndHapticFeedbackManager(ApplicationHelper.getInstance().getContext());
        }
        return sInstance;
    }

    private SoundPool soundPool() {
        // Built on first use and then kept. Every sound item gets this same pool, which plays up
        // to four sounds at once as sonification audio.
        if (mSoundPool == null) {
            mSoundPool = new SoundPool.Builder().setMaxStreams(4).setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION).build()).build();
        }
        return mSoundPool;
    }

    /** Sets the manager up (or again after the settings changed): at first the stored sound is loaded. */
    public static void init() {
        AudioAndHapticFeedbackManager manager = getInstance();
        // A null item means nothing is loaded yet, so the first call loads the sound; later calls
        // only reapply the volume.
        if (manager.mSoundItem == null) {
            manager.resetSound();
        } else {
            manager.onSettingsChanged();
        }
    }

    /** A key was pressed: its sound plays when key sounds are on. */
    public void performAudioFeedback(int code, Key key) {
        SoundItem item = mSoundItem;
        if (item == null || !((SettingService) ServiceManager.getService(ServiceCreator.SERVICE_SETTING)).isSoundOn()) {
            return;
        }
        // Delete, enter and space get their own sounds. Every other code, other special keys
        // included, plays the normal one.
        KeySoundType type = code == Key.CODE_DELETE ? KeySoundType.Key_Del : code == Key.CODE_ENTER
                ? KeySoundType.Key_Enter : code == Key.CODE_SPACE ? KeySoundType.Key_Space : KeySoundType.Key_Normal;
        // A theme item is also given the pressed key; other items get only the sound type.
        if (item instanceof ThemeSoundItem) {
            ((ThemeSoundItem) item).play(type, key);
        } else {
            item.play(type);
        }
    }

    /** A key was pressed: the device vibrates for the set duration when vibration is on. */
    public void performHapticFeedback() {
        SettingService settings = (SettingService) ServiceManager.getService(ServiceCreator.SERVICE_SETTING);
        // Checked on each press, so a changed vibration setting applies at once. Without a
        // vibrator service nothing happens.
        if (mVibrator != null && settings.isVibrateOn()) {
            mVibrator.vibrate(settings.getKeypressVibrationDuration());
        }
    }

    public boolean hasVibrator() {
        return mVibrator != null && mVibrator.hasVibrator();
    }

    public SoundItem getSoundItem() {
        return mSoundItem;
    }

    /** Loads the item's sounds into this manager's pool; null turns the key sound off. */
    public void updateSoundItem(SoundItem item) {
        // The previous item is released unless it is the same object passed in. The new one is
        // always a fresh wrapper on the shared pool.
        if (mSoundItem != null && mSoundItem != item) {
            mSoundItem.release();
        }
        // The type tells a downloaded sound (type 5, loaded from its files) from a bundled one.
        mSoundItem = item == null ? null : item instanceof ThemeSoundItem
                ? new ThemeSoundItem(item, mContext, soundPool(), mAudioManager)
                : new SoundItem(item, mContext, soundPool(), mAudioManager, item.type);
    }

    /**
     * The sound the settings name is loaded again (after they changed it): a downloaded one from its
     * saved data, else by its package name; "Default" is the system's key click.
     */
    public void resetSound() {
        // "Default" is used when no name is stored.
        String name = SettingService.readKeySoundSettingName(mContext, "Default");
        Sound sound = SoundHelper.getInstance().getData(name);
        // A name with no stored data still gets a Sound built from the name itself: type 4 for
        // "Theme.Sound", 1 for any other name.
        if (sound == null) {
            sound = new Sound();
            sound.pkgName = name;
            sound.type = "Theme.Sound".equals(name) ? 4 : 1;
        }
        updateSoundItem(SoundHelper.convertSound(sound));
        // The volume is applied after the item is replaced, so the new item starts at the stored
        // volume.
        onSettingsChanged();
    }

    /** Settings were changed: the volume of the current sound follows the stored volume. */
    public void onSettingsChanged() {
        if (mSoundItem != null) {
            // -1 is passed when the volume preference has never been stored.
            mSoundItem.updateVolume(android.preference.PreferenceManager.getDefaultSharedPreferences(mContext)
                    .getFloat("pref_keypress_sound_volume", -1f));
        }
    }

    /** The ringer mode changed: key sounds are silent unless the ringer is on. */
    public void onRingerModeChanged() {
        // Only the normal ringer mode restores the stored volume. Silent and vibrate modes set the
        // current item to 0 without touching the stored setting.
        if (mAudioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            onSettingsChanged();
        } else if (mSoundItem != null) {
            mSoundItem.updateVolume(0f);
        }
    }
}
