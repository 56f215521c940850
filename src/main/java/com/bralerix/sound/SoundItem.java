/*
 * Holds one keyboard click-sound set and plays it for each key kind. If an AudioManager is set,
 * play uses the platform keypress effects; otherwise it plays sound IDs loaded into a SoundPool,
 * and isValid accepts either form. initSoundItem loads the IDs from raw resources named after the
 * sound, or from files in SoundHelper's directory when type is 5. When loading throws, it falls
 * back to resetSoundToDefault. Copy constructors rebuild an item from an older one against a new
 * pool and audio manager.
 */
package com.bralerix.sound;

import app.TextConcat;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.text.TextUtils;

import com.bralerix.inputmethod.keyboard.service.SettingService;
import com.bralerix.utils.app.MiscUtil;

import java.io.File;

public class SoundItem {
    protected Context mContext;
    protected AudioManager mAudioManager;
    private String mSoundName;
    protected SoundPool mSoundPool;
    /**
     * SoundPool IDs, where 0 means nothing is loaded; play stays silent for a key whose ID is 0.
     */
    protected int mSoundNormalID;
    protected int mSoundDelID;
    protected int mSoundEnterID;
    protected int mSoundSpaceID;
    /**
     * Playback volume for both channels. Constructors start it at 0.1, and updateVolume stores a
     * quarter of the given level.
     */
    protected float mVolume;
    /**
     * Uses the same codes as Sound.type. It must be set before initSoundItem runs, because 5
     * switches loading from raw resources to files.
     */
    public int type;

    /**
     * Leaves type at 0, so loading always goes through raw resources.
     */
    public SoundItem(SoundPool soundPool, Context context, String soundName) {
        mVolume = 0.1f;
        mSoundName = soundName;
        initSoundItem(soundPool, context, soundName, null);
    }

    /**
     * Does nothing unless pool, context and name are all present; mContext and mSoundPool must be
     * set here before getKeySound can use them. The name is lower-cased and its space-separated
     * words are joined with TextConcat.concat to form the resource base name.
     */
    private void initSoundItem(SoundPool soundPool, Context context, String soundName, AudioManager audioManager) {
        if (soundPool == null || context == null || TextUtils.isEmpty(soundName)) {
            return;
        }

        mSoundPool = soundPool;
        mContext = context;
        mSoundName = soundName;
        String[] split = soundName.toLowerCase().split(" ");
        String str = "";
        for (String str2 : split) {
            str = TextConcat.concat(str, str2);
        }
        // All IDs start at 0, so any piece that fails to load stays silent instead of keeping an
        // old ID.
        this.mSoundEnterID = 0;
        this.mSoundSpaceID = 0;
        this.mSoundDelID = 0;
        this.mSoundNormalID = 0;
        if (this.type != 5) {
            // A single resource with the base name serves all four key kinds, and the return skips
            // the per-key lookup. getIdentifier returns 0 when the resource is missing.
            int identifier = context.getResources().getIdentifier(str, "raw", "com.ikeyboard.theme.pastel.girly");
            if (identifier != 0) {
                try {
                    this.mSoundEnterID = soundPool.load(context, identifier, 1);
                    this.mSoundSpaceID = this.mSoundEnterID;
                    this.mSoundDelID = this.mSoundEnterID;
                    this.mSoundNormalID = this.mSoundEnterID;
                    return;
                } catch (Exception e) {
                    resetSoundToDefault(context, audioManager);
                    return;
                }
            }
            int identifier2 = context.getResources().getIdentifier(str + "_other", "raw", "com.ikeyboard.theme.pastel.girly");
            int identifier3 = context.getResources().getIdentifier(str + "_delete", "raw", "com.ikeyboard.theme.pastel.girly");
            int identifier4 = context.getResources().getIdentifier(str + "_enter", "raw", "com.ikeyboard.theme.pastel.girly");
            int identifier5 = context.getResources().getIdentifier(str + "_space", "raw", "com.ikeyboard.theme.pastel.girly");
            try {
                // The normal sound loads first, and delete, enter and space fall back to its ID
                // when their own resource is missing. A missing "_other" resource therefore leaves
                // every key at 0 unless that key has its own resource.
                this.mSoundNormalID = getKeySound(identifier2, this.mSoundNormalID);
                this.mSoundDelID = getKeySound(identifier3, this.mSoundNormalID);
                this.mSoundEnterID = getKeySound(identifier4, this.mSoundNormalID);
                this.mSoundSpaceID = getKeySound(identifier5, this.mSoundNormalID);
                return;
            } catch (Exception e) {
                resetSoundToDefault(context, audioManager);
                return;
            }
        }
        // Type 5 reads files whose names contain the key suffix. A file matching none of the
        // suffixes is ignored, and the "_other" test runs first. Unlike the resource path, a
        // missing suffix keeps 0 and gets no fallback to the normal sound.
        try {
            File file = new File(SoundHelper.getInstance().getDirectory(this.mSoundName));
            if (file.exists() && file.isDirectory() && file.listFiles() != null && file.listFiles().length > 0) {
                File[] listFiles = file.listFiles();
                if (listFiles != null && listFiles.length > 0) {
                    for (File file2 : listFiles) {
                        if (file2.getName().contains("_other")) {
                            this.mSoundNormalID = getKeySound(file2.getAbsolutePath());
                        } else if (file2.getName().contains("_delete")) {
                            this.mSoundDelID = getKeySound(file2.getAbsolutePath());
                        } else if (file2.getName().contains("_enter")) {
                            this.mSoundEnterID = getKeySound(file2.getAbsolutePath());
                        } else if (file2.getName().contains("_space")) {
                            this.mSoundSpaceID = getKeySound(file2.getAbsolutePath());
                        }
                    }
                }
            }
        } catch (Exception e3) {
            resetSoundToDefault(context, audioManager);
        }
    }

    /**
     * Changes the item to type 1, named "Default" or "Sound Off" to match the stored keypress
     * setting, and tells SettingService. Any IDs loaded before the failure are kept. From the
     * non-copy constructors audioManager is null, so no platform effect is installed.
     */
    private void resetSoundToDefault(Context context, AudioManager audioManager) {
        this.mAudioManager = audioManager;
        boolean readKeypressSoundEnabled = SettingService.readKeypressSoundEnabled();
        if (readKeypressSoundEnabled) {
            this.type = 1;
            this.mSoundName = "Default";
        } else {
            this.type = 1;
            this.mSoundName = "Sound Off";
        }
        SettingService.resetSoundToDefault(context, readKeypressSoundEnabled);
    }

    /**
     * type is assigned before initSoundItem, so a value of 5 selects file loading.
     */
    public SoundItem(SoundPool soundPool, Context context, String soundName, int type) {
        mVolume = 0.1f;
        this.mSoundName = soundName;
        this.type = type;
        initSoundItem(soundPool, context, soundName, null);
    }

    /**
     * Holds only a name, with no pool or audio manager, so isValid is false until a copy
     * constructor builds a playable item from it.
     */
    public SoundItem(String name) {
        mVolume = 0.1f;
        mSoundName = name;
    }

    public SoundItem(String mSoundName, int type) {
        mVolume = 0.1f;
        this.mSoundName = mSoundName;
        this.type = type;
    }

    /**
     * Plays platform keypress effects. mVolume stays 0 here until updateVolume is called.
     */
    public SoundItem(AudioManager audio) {
        mAudioManager = audio;
        mSoundName = "Default";
    }

    /**
     * If any argument is null, the item keeps its defaults and is not valid. "Theme.Sound" keeps
     * the audio manager and also loads IDs. "Default" uses only the audio manager. Other names
     * load with audioManager passed, so a failure installs platform effects through
     * resetSoundToDefault.
     */
    public SoundItem(SoundItem oldSound, Context context, SoundPool soundPool, AudioManager audioManager) {
        if (oldSound == null || context == null || soundPool == null || audioManager == null) {
            return;
        }

        this.type = oldSound.type;
        this.mVolume = oldSound.mVolume;
        if ("Theme.Sound".equals(oldSound.mSoundName)) {
            this.mAudioManager = audioManager;
            initSoundItem(soundPool, context, oldSound.mSoundName, audioManager);
        } else {
            if ("Default".equals(oldSound.mSoundName)) {
                this.mAudioManager = audioManager;
                this.mSoundName = "Default";
                return;
            }

            initSoundItem(soundPool, context, oldSound.mSoundName, audioManager);
        }
    }

    /**
     * Same as the four-argument copy, except the explicit type replaces oldItem.type and so
     * decides how initSoundItem loads.
     */
    public SoundItem(SoundItem oldItem, Context context, SoundPool soundPool, AudioManager audioManager, int type) {
        if (oldItem == null || context == null || soundPool == null || audioManager == null) {
            return;
        }
        this.type = type;
        this.mVolume = oldItem.mVolume;
        if ("Theme.Sound".equals(oldItem.mSoundName)) {
            this.mAudioManager = audioManager;
            initSoundItem(soundPool, context, oldItem.mSoundName, audioManager);
            return;
        }
        if ("Default".equals(oldItem.mSoundName)) {
            this.mAudioManager = audioManager;
            this.mSoundName = "Default";
        } else {
            initSoundItem(soundPool, context, oldItem.mSoundName, audioManager);
        }
    }

    /**
     * A resource ID of 0 means the resource is missing, so the given fallback ID is returned
     * without calling load.
     */
    public int getKeySound(int resourceId, int defaultSoundID) {
        return resourceId != 0 ? this.mSoundPool.load(this.mContext, resourceId, 1) : defaultSoundID;
    }

    /**
     * An empty path yields 0, the same "not loaded" value play skips.
     */
    public int getKeySound(String path) {
        return TextUtils.isEmpty(path) ? 0 : this.mSoundPool.load(path, 1);
    }

    @Override
    public boolean equals(Object o) {
        if (super.equals(o)) {
            return true;
        }
        if (!(o instanceof SoundItem)) {
            return false;
        }
        SoundItem si = (SoundItem) o;
        if (si.mSoundName != null && si.mSoundName.equals(mSoundName)) {
            return true;
        }
        if (si.mAudioManager != null && mAudioManager != null) {
            return true;
        }
        return false;
    }

    public boolean isValid() {
        // Only the normal ID is checked for pool playback. Delete, enter and space may still be 0
        // and play silently.
        return mAudioManager != null || (mSoundNormalID != 0 && mSoundPool != null);
    }

    public void load() {
    }

    /**
     * Play sound
     */
    public void play(KeySoundType type) {
        // An AudioManager always takes priority over the pool. Pool playback uses equal left and
        // right volume, priority 0, no loop and rate 1.
        switch (type) {
            case Key_Space:
                if (mAudioManager != null) {
                    mAudioManager.playSoundEffect(AudioManager.FX_KEYPRESS_SPACEBAR, mVolume);
                } else {
                    if (mSoundPool != null && mSoundSpaceID != 0) {
                        mSoundPool.play(mSoundSpaceID, mVolume, mVolume, 0, 0, 1f);
                    }
                }
                break;
            case Key_Del:
                if (mAudioManager != null) {
                    mAudioManager.playSoundEffect(AudioManager.FX_KEYPRESS_DELETE, mVolume);
                } else {
                    if (mSoundPool != null && mSoundDelID != 0) {
                        mSoundPool.play(mSoundDelID, mVolume, mVolume, 0, 0, 1f);
                    }
                }
                break;
            case Key_Enter:
                if (mAudioManager != null) {
                    mAudioManager.playSoundEffect(AudioManager.FX_KEYPRESS_RETURN, mVolume);
                } else {
                    if (mSoundPool != null && mSoundEnterID != 0) {
                        mSoundPool.play(mSoundEnterID, mVolume, mVolume, 0, 0, 1f);
                    }
                }
                break;
            case Key_Normal:
                if (mAudioManager != null) {
                    mAudioManager.playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD, mVolume);
                } else {
                    if (mSoundPool != null && mSoundNormalID != 0) {
                        mSoundPool.play(mSoundNormalID, mVolume, mVolume, 0, 0, 1f);
                    }
                }
                break;
        }
    }

    /**
     * Release system service.
     */
    public void release() {
        // After this both fields play checks are null, so play does nothing.
        mAudioManager = null;
        mContext = null;
        mSoundPool = null;
    }

    public void updateVolume(float volume) {
        // -1 is treated as 0.1 before dividing. Example: 0.1 gives 0.025 and 1.0 gives 0.25.
        if (MiscUtil.equalFloats(volume, -1F)) {
            volume = 0.1f;
        }
        this.mVolume = volume / 4f;
    }
}
