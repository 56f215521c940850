/*
 * Maps key codes to drawables in a SparseArray. setThemeIcons fills it from a KeyboardTheme for
 * the given keyboard and its shift state, and getIconDrawable reads it back, returning null for a
 * code never set.
 */
package com.bralerix.inputmethod.keyboard.internal;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import com.bralerix.inputmethod.keyboard.Key;
import com.bralerix.inputmethod.keyboard.Keyboard;
import com.bralerix.inputmethod.keyboard.KeyboardId;
import com.bralerix.keyboardtheme.KeyboardTheme;

/** The icons of a keyboard's function keys by key code (shift, delete, enter…), taken from the theme. */
public class KeyboardIconsSet {
    private final SparseArray<Drawable> mIcons = new SparseArray<>();

    public void setIcon(int code, Drawable icon) {
        mIcons.put(code, icon);
    }

    public Drawable getIconDrawable(int code) {
        return mIcons.get(code);
    }

    /**
     * Takes the theme's icons by icon id (InnerAttrValueLoader's order) for the keys that show one:
     * shift by its state (1 off, 11 shifted, 23 locked, else the one below), delete, enter, space.
     */
    public void setThemeIcons(KeyboardTheme theme, Keyboard keyboard) {
        boolean locked = keyboard.mId.mElementId == KeyboardId.ELEMENT_ALPHABET_SHIFT_LOCKED;
        // The locked icon is tried only when the keyboard is both shifted and in the shift-locked
        // element. If the theme lacks it, the shifted icon is used, and if that is missing too,
        // the plain icon.
        Drawable shift = keyboard.isShifted() && locked ? theme.getThemeIcon(23) : null;
        shift = shift == null && keyboard.isShifted() ? theme.getThemeIcon(11) : shift;
        setIcon(Key.CODE_SHIFT, shift != null ? shift : theme.getThemeIcon(1));
        setIcon(Key.CODE_DELETE, theme.getThemeIcon(2));
        setIcon(Key.CODE_ENTER, theme.getThemeIcon(5));
        Key space = keyboard.getKey(Key.CODE_SPACE);
        // The space key gets the theme icon only when the keyboard's space key has an icon of its
        // own; otherwise null is stored, which clears any earlier icon.
        setIcon(Key.CODE_SPACE, space != null && space.getIcon() != null ? theme.getThemeIcon(4) : null);
    }
}
