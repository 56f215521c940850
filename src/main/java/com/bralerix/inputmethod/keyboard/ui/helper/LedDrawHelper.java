/*
 * Lets key drawing code ask, for each key part, whether the current theme wants that part cut out,
 * and draws such parts as holes. Every query goes through theme(), which yields a theme only when
 * one is set and supports LED keyboards, so all four queries answer false otherwise. penetrateDraw
 * uses one DST_OUT transfer mode, so the drawable's opaque pixels erase what the canvas already
 * holds.
 */
package com.bralerix.inputmethod.keyboard.ui.helper;

import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;

import com.bralerix.keyboardtheme.KeyboardTheme;
import com.bralerix.keyboardtheme.ThemeManager;

/**
 * LED themes light the keyboard from below: the key parts the theme names (background, label, hint,
 * icon) are cut out of what is drawn, so the light shows through them.
 */
public class LedDrawHelper {
    private final Xfermode mPenetrateXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);

    private static KeyboardTheme theme() {
        KeyboardTheme theme = ThemeManager.getInstance().getCurrentTheme();
        // Read on every call, so a theme change applies to the next query without resetting this
        // helper.
        return theme != null && theme.isSupportLedKeyboard() ? theme : null;
    }

    public Xfermode getPenetrateXfermode() {
        return mPenetrateXfermode;
    }

    public boolean isPenetrateKeyBg() {
        KeyboardTheme theme = theme();
        return theme != null && theme.penetrateKeyBg();
    }

    public boolean isPenetrateKeyLabel() {
        KeyboardTheme theme = theme();
        return theme != null && theme.penetrateKeyLabel();
    }

    public boolean isPenetrateKeyHint() {
        KeyboardTheme theme = theme();
        return theme != null && theme.penetrateKeyHint();
    }

    public boolean isPenetrateKeyIcon() {
        KeyboardTheme theme = theme();
        return theme != null && theme.penetrateKeyIcon();
    }

    /** Draws the drawable as a hole: where it is opaque, what was drawn before is cleared. */
    public void penetrateDraw(Drawable drawable, Canvas canvas, int x, int y, int width, int height) {
        if (drawable == null) {
            return;
        }
        // The outer save undoes the translate at the end, leaving the caller's canvas matrix as it
        // was.
        int layer = canvas.save();
        canvas.translate(x, y);
        // Bounds start at 0,0 because the canvas is already moved to x,y.
        drawable.setBounds(0, 0, width, height);
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setXfermode(mPenetrateXfermode);
        // The drawable is drawn into an offscreen layer. When the layer is restored it is
        // composited with DST_OUT, so the destination keeps its pixels only where the drawable is
        // transparent, and a half-opaque pixel halves what lies under it.
        int inner = canvas.saveLayer(0, 0, width, height, paint);
        drawable.draw(canvas);
        canvas.restoreToCount(inner);
        canvas.restoreToCount(layer);
    }
}
