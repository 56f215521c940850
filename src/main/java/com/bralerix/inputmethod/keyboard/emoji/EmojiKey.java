/*
 * The code is the emoji's first code point and the output text is the whole emoji, so a tap sends
 * the full sequence as text.
 */
package com.bralerix.inputmethod.keyboard.emoji;

import android.graphics.drawable.Drawable;

import com.bralerix.inputmethod.keyboard.Key;

/** A key of the emoji palette: its emoji is drawn as the icon, not as a label. */
public class EmojiKey extends Key {
    public EmojiKey(String emoji, Drawable icon, int x, int y, int width, int height) {
        super(emoji.codePointAt(0), emoji, null, emoji, icon, null, x, y, width, height, 0, -1, 0, false, false);
    }
}
