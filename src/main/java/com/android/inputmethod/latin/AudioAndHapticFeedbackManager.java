package com.android.inputmethod.latin;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;

import com.bralerix.application.ApplicationHelper;
import com.bralerix.sound.SoundItem;

/** Plays the key press sound of the chosen sound item and knows whether the device can vibrate. */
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

    public static synchronized AudioAndHapticFeedbackManager getInstance() {
        if (sInstance == null) {
            sInstance = new AudioAndHapticFeedbackManager(ApplicationHelper.getInstance().getContext());
        }
        return sInstance;
    }

    private SoundPool soundPool() {
        if (mSoundPool == null) {
            mSoundPool = new SoundPool.Builder().setMaxStreams(4).setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION).build()).build();
        }
        return mSoundPool;
    }

    /** Sets the manager up (or again after the settings changed). */
    public static void init() {
        getInstance().onSettingsChanged();
    }

    public boolean hasVibrator() {
        return mVibrator != null && mVibrator.hasVibrator();
    }

    public SoundItem getSoundItem() {
        return mSoundItem;
    }

    /** Loads the item's sounds into this manager's pool; null turns the key sound off. */
    public void updateSoundItem(SoundItem item) {
        if (mSoundItem != null && mSoundItem != item) {
            mSoundItem.release();
        }
        mSoundItem = item == null ? null : new SoundItem(item, mContext, soundPool(), mAudioManager);
    }

    /** Back to the system's key click. */
    public void resetSound() {
        updateSoundItem(new SoundItem(mAudioManager));
    }

    /** Settings were changed: the volume of the current sound follows the stored volume. */
    public void onSettingsChanged() {
        if (mSoundItem != null) {
            mSoundItem.updateVolume(android.preference.PreferenceManager.getDefaultSharedPreferences(mContext)
                    .getFloat("pref_keypress_sound_volume", -1f));
        }
    }

    /** The ringer mode changed: key sounds are silent unless the ringer is on. */
    public void onRingerModeChanged() {
        if (mAudioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            onSettingsChanged();
        } else if (mSoundItem != null) {
            mSoundItem.updateVolume(0f);
        }
    }
}
