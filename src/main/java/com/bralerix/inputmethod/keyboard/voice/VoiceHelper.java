/*
 * A static helper with a private constructor; its one check asks the SubtypeSwitcher singleton
 * whether the shortcut input method is enabled.
 */
package com.bralerix.inputmethod.keyboard.voice;

import com.android.inputmethod.latin.SubtypeSwitcher;

/** Voice input goes through the system's shortcut input method. */
public final class VoiceHelper {
    private VoiceHelper() {
    }

    /** A voice entry of its own shows only when a voice input method can be switched to. */
    public static boolean isSupportSeparateVoiceKey() {
        return SubtypeSwitcher.getInstance().isShortcutImeEnabled();
    }
}
