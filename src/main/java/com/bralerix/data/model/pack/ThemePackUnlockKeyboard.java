/*
 * Keyboard row of the unlock panel. Its type is always ResType.KEYBOARD's name, while the unlock
 * state and the shown theme can be replaced after construction.
 */
package com.bralerix.data.model.pack;

import com.bralerix.plugin.track.ResType;

/** The keyboard row of the unlock panel, with the keyboard theme it shows. */
public class ThemePackUnlockKeyboard extends ThemePackUnlockItem {
    private KeyboardDetail theme;

    public ThemePackUnlockKeyboard(Integer unlockState, KeyboardDetail theme) {
        super(ResType.KEYBOARD.getTypeName(), unlockState);
        this.theme = theme;
    }

    public KeyboardDetail getTheme() {
        return theme;
    }

    public void setTheme(KeyboardDetail theme) {
        this.theme = theme;
    }
}
