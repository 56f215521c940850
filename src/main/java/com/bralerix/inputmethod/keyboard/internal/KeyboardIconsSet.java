package com.bralerix.inputmethod.keyboard.internal;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;

/** The icons of a keyboard's function keys by key code (shift, delete, enter…), taken from the theme. */
public class KeyboardIconsSet {
    private final SparseArray<Drawable> mIcons = new SparseArray<>();

    public void setIcon(int code, Drawable icon) {
        mIcons.put(code, icon);
    }

    public Drawable getIconDrawable(int code) {
        return mIcons.get(code);
    }
}
