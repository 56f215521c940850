/*
 * Plays the current keyboard theme's per-key sounds through the SoundPool and falls back to
 * SoundItem.play. Because sStreamID is static, a new theme sound stops the previous theme stream.
 * A failed play is retried after 200 ms through ThemeSoundRetryRunnable, which receives this item
 * and the sound ID.
 */
package com.bralerix.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;

import androidx.media2.exoplayer.external.audio.ThemeSoundRetryRunnable;

import com.bralerix.inputmethod.keyboard.Key;
import com.bralerix.keyboardtheme.KeyboardTheme;
import com.bralerix.keyboardtheme.ThemeManager;

public class ThemeSoundItem extends SoundItem {

    /**
     * Static, so shared by every instance. It counts consecutive failed plays, allows at most 2
     * retries, and is reset by any successful play.
     */
    private static int sPlaySoundTryTimes = 0;
    private static int sStreamID = 0;

    public ThemeSoundItem(SoundPool soundPool, Context context, String soundName, AudioManager mAudioManager) {
        super(soundPool, context, soundName);
        this.mAudioManager = mAudioManager;
    }

    public ThemeSoundItem(String name) {
        super(name);
    }

    public ThemeSoundItem(SoundItem oldSound, Context context, SoundPool soundPool, AudioManager mAudioManager) {
        super(oldSound, context, soundPool, mAudioManager);
    }

    private void playSound(int soundId) {
        if (sStreamID != 0) {
            mSoundPool.stop(sStreamID);
        }
        sStreamID = mSoundPool.play(soundId, mVolume, mVolume, 0, 0, 1);
        // SoundPool.play returns 0 when the stream did not start, for example while the sample is
        // still loading.
        if (sStreamID == 0) {
            // retry a limited number of times after a short delay
            if (sPlaySoundTryTimes < 2) {
                sPlaySoundTryTimes++;
                new Handler().postDelayed(new ThemeSoundRetryRunnable(this, soundId, 6), 200);
            }
        } else {
            sPlaySoundTryTimes = 0;
        }
    }

    public static void playThemeSound(ThemeSoundItem themeSound, int soundId) {
        themeSound.playSound(soundId);
    }

    @Override
    public boolean equals(Object obj) {
        // Equal only to the same instance, unlike the name-based test in SoundItem.
        if (!(obj instanceof ThemeSoundItem)) {
            return false;
        } else {
            return this == obj;
        }
    }

    /**
     * A positive ID from the theme is played here, and -1 means stay silent. A 0 ID, no theme or
     * no pool falls back to the base audio manager or loaded IDs.
     */
    public void play(KeySoundType soundType, Key key) {
        if (mSoundPool != null) {
            int soundId = 0;
            KeyboardTheme theme = ThemeManager.getInstance().getCurrentTheme();
            if (theme != null) {
                soundId = theme.getKeySound(key, mSoundPool);
            }
            if (soundId > 0) {
                playSound(soundId);
                return;
            } else if (soundId == -1) {
                return;
            }
        }

        super.play(soundType);
    }
}
