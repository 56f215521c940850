/*
 * Runnable that plays the given sound on a ThemeSoundItem owner when type is 6 and does nothing
 * for any other type; the owner must then be a ThemeSoundItem or the cast throws.
 */
package androidx.media2.exoplayer.external.audio;

import com.bralerix.sound.ThemeSoundItem;

/** Delayed retry of a theme key sound (type 6). */
public final class ThemeSoundRetryRunnable implements Runnable {
    private final Object owner;
    private final int soundId;
    private final int type;

    public ThemeSoundRetryRunnable(Object owner, int soundId, int type) {
        this.owner = owner;
        this.soundId = soundId;
        this.type = type;
    }

    @Override
    public void run() {
        if (type == 6) {
            ThemeSoundItem.playThemeSound((ThemeSoundItem) owner, soundId);
        }
    }
}
