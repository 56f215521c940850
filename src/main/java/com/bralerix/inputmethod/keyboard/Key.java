/*
 * Holds one key's data. Most of it is fixed at construction; only the label, the enabled and
 * pressed state and the background colour change later, and Keyboard fills in mRowKeyCount and
 * mXmlId after the key is made. Geometry is in keyboard pixels, and x and width include the gap
 * before the key, so hit tests cover the gap while drawing leaves it out. The select methods pick
 * sizes, colours and typefaces from a KeyDrawParams by label length and label flags. The icon
 * methods prefer the icons set's drawable for the key code over the key's own icon.
 */
package com.bralerix.inputmethod.keyboard;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

/**
 * One key of a {@link Keyboard}: its code, label, hint and geometry inside the keyboard, and its
 * pressed state while a pointer holds it.
 */
public class Key {
    /**
     * Negative codes are function keys, and 10 and 32 are the characters for enter and space; a
     * letter key's code is its label's code point.
     */
    public static final int CODE_SHIFT = -1;
    public static final int CODE_SWITCH_ALPHA_SYMBOL = -3;
    public static final int CODE_DELETE = -5;
    public static final int CODE_ENTER = 10;
    public static final int CODE_SPACE = 32;

    /** Drawable state of a functional key that is not pressed. */
    public static final int[] KEY_STATE_FUNCTIONAL_NORMAL = {android.R.attr.state_single};
    public static final int[] KEY_STATE_FUNCTIONAL_PRESSED = {android.R.attr.state_single, android.R.attr.state_pressed};
    /**
     * Plain keys use an empty state when up and only state_pressed when down; functional keys add
     * state_single in both cases.
     */
    private static final int[] KEY_STATE_NORMAL = {};
    private static final int[] KEY_STATE_PRESSED = {android.R.attr.state_pressed};

    private final int mCode;
    private String mLabel;
    private final String mHintLabel;
    private final String mOutputText;
    private final Drawable mIcon;
    private final String[] mMoreKeys;
    /**
     * mX and mWidth include the leading gap mGap; getDrawX and getDrawWidth remove it.
     */
    private final int mX, mY, mWidth, mHeight, mGap;
    private final int mRowIdx, mColumnIdx;
    private final boolean mRepeatable;
    private final boolean mModifier;
    /**
     * Set by Keyboard when the row's end tag is read, so it is zero while the row is still being
     * parsed.
     */
    int mRowKeyCount;
    private boolean mPressed;
    private boolean mEnabled = true;
    private int mBackgroundColor;
    /**
     * Copied by Keyboard from its id's layout resource after the key is constructed.
     */
    int mXmlId;
    /** Label placement and hint flags, as the layout's keyLabelFlags. */
    int mLabelFlags;

    /**
     * Bits of mLabelFlags; each flag test below checks one of these bits.
     */
    public static final int LABEL_FLAGS_ALIGN_LEFT = 0x01;
    public static final int LABEL_FLAGS_ALIGN_RIGHT = 0x02;
    public static final int LABEL_FLAGS_ALIGN_LEFT_OF_CENTER = 0x08;
    public static final int LABEL_FLAGS_HAS_POPUP_HINT = 0x200;
    public static final int LABEL_FLAGS_HAS_SHIFTED_LETTER_HINT = 0x400;
    public static final int LABEL_FLAGS_HAS_HINT_LABEL = 0x800;
    public static final int LABEL_FLAGS_WITH_ICON_LEFT = 0x1000;
    public static final int LABEL_FLAGS_WITH_ICON_RIGHT = 0x2000;
    public static final int LABEL_FLAGS_AUTO_X_SCALE = 0x4000;

    public Key(int code, String label, String hintLabel, String outputText, Drawable icon, String[] moreKeys,
               int x, int y, int width, int height, int gap, int rowIdx, int columnIdx,
               boolean repeatable, boolean modifier) {
        mCode = code;
        mLabel = label;
        mHintLabel = hintLabel;
        mOutputText = outputText;
        mIcon = icon;
        mMoreKeys = moreKeys;
        mX = x;
        mY = y;
        mWidth = width;
        mHeight = height;
        mGap = gap;
        mRowIdx = rowIdx;
        mColumnIdx = columnIdx;
        mRepeatable = repeatable;
        mModifier = modifier;
    }

    public int getCode() { return mCode; }
    public String getLabel() { return mLabel; }
    public void setLabel(String label) { mLabel = label; }
    public String getHintLabel() { return mHintLabel; }
    /**
     * A null or empty hint counts as no hint.
     */
    public boolean hasHint() { return !TextUtils.isEmpty(mHintLabel); }
    /** The hint is drawn beside the label (keyLabelFlags hasHintLabel); other hints go in the top right corner. */
    public boolean hasHintLabel() { return (mLabelFlags & LABEL_FLAGS_HAS_HINT_LABEL) != 0 && hasHint(); }
    public String getOutputText() { return mOutputText; }
    public String getPreviewLabel() { return mLabel; }
    public Drawable getIcon() { return mIcon; }
    public String[] getMoreKeys() { return mMoreKeys; }
    public int getX() { return mX; }
    public int getY() { return mY; }
    public int getWidth() { return mWidth; }
    public int getHeight() { return mHeight; }
    /** The drawn part of the key leaves out the gap before it. */
    public int getDrawX() { return mX + mGap; }
    /**
     * Example: x 0, width 40 and gap 4 give a drawn key starting at 4 with width 36.
     */
    public int getDrawWidth() { return mWidth - mGap; }
    public int getRowIdx() { return mRowIdx; }
    public int getColumnIdx() { return mColumnIdx; }
    public int getRowKeyCount() { return mRowKeyCount; }
    public boolean isRepeatable() { return mRepeatable; }
    public boolean isModifier() { return mModifier; }
    public boolean isShift() { return mCode == CODE_SHIFT; }
    public boolean isDelete() { return mCode == CODE_DELETE; }
    public boolean isEnabled() { return mEnabled; }
    public void setEnabled(boolean enabled) { mEnabled = enabled; }
    public boolean isPressed() { return mPressed; }
    public void onPressed() { mPressed = true; }
    public void onReleased() { mPressed = false; }
    public int getBackgroundColor() { return mBackgroundColor; }
    public void setBackgroundColor(int color) { mBackgroundColor = color; }

    /** The layout (xml resource) this key belongs to. */
    public int getXmlId() { return mXmlId; }
    public boolean isAlignLeft() { return (mLabelFlags & LABEL_FLAGS_ALIGN_LEFT) != 0; }
    public boolean isAlignRight() { return (mLabelFlags & LABEL_FLAGS_ALIGN_RIGHT) != 0; }
    public boolean isAlignLeftOfCenter() { return (mLabelFlags & LABEL_FLAGS_ALIGN_LEFT_OF_CENTER) != 0; }
    public boolean hasLabelWithIconLeft() { return (mLabelFlags & LABEL_FLAGS_WITH_ICON_LEFT) != 0; }
    public boolean hasLabelWithIconRight() { return (mLabelFlags & LABEL_FLAGS_WITH_ICON_RIGHT) != 0; }
    /**
     * Needs both the flag bit and a non-empty hint; the flag alone is not enough.
     */
    public boolean hasShiftedLetterHint() { return (mLabelFlags & LABEL_FLAGS_HAS_SHIFTED_LETTER_HINT) != 0 && hasHint(); }
    /** A popup hint marks keys with more keys. */
    public boolean hasPopupHint() { return mMoreKeys != null && mMoreKeys.length > 0; }
    public boolean needsXScale() { return (mLabelFlags & LABEL_FLAGS_AUTO_X_SCALE) != 0; }
    /** Keys that output more than one code point (e.g. ".com"). */
    public boolean supportMultiCode() { return mOutputText != null && mOutputText.codePointCount(0, mOutputText.length()) > 1; }

    /** Letters use the letter size, longer labels the label size. */
    public int selectTextSize(com.bralerix.inputmethod.keyboard.internal.KeyDrawParams params) {
        // Counted in code points, so a single character outside the BMP still counts as one
        // letter; a null label takes the label size.
        return mLabel != null && mLabel.codePointCount(0, mLabel.length()) == 1 ? params.mLetterSize : params.mLabelSize;
    }
    public int selectTextColor(com.bralerix.inputmethod.keyboard.internal.KeyDrawParams params) {
        // Disabled keys take the inactivated colour.
        return mEnabled ? params.mTextColor : params.mTextInactivatedColor;
    }
    /** The preview shows one letter large, a longer label at the label size. */
    public int selectPreviewTextSize(com.bralerix.inputmethod.keyboard.internal.KeyDrawParams params) {
        return mLabel != null && mLabel.codePointCount(0, mLabel.length()) == 1 ? params.mPreviewTextSize : params.mLabelSize;
    }
    public android.graphics.Typeface selectPreviewTypeface(com.bralerix.inputmethod.keyboard.internal.KeyDrawParams params) {
        return params.mTypeface;
    }
    public Drawable getPreviewIcon(com.bralerix.inputmethod.keyboard.internal.KeyboardIconsSet iconsSet) {
        // A null icons set, or a set with no icon for this code, falls back to the key's own icon,
        // which may also be null.
        Drawable icon = iconsSet != null ? iconsSet.getIconDrawable(mCode) : null;
        return icon != null ? icon : mIcon;
    }
    /** Modifier and function keys (shift, delete, enter, space) show no preview. */
    public boolean noKeyPreview() {
        // Any negative code and any key marked as a modifier count here, whatever its label.
        return mModifier || mCode < 0 || mCode == CODE_ENTER || mCode == CODE_SPACE;
    }
    public android.graphics.Typeface selectTypeface(com.bralerix.inputmethod.keyboard.internal.KeyDrawParams params) {
        return params.mTypeface;
    }
    public int selectHintTextSize(com.bralerix.inputmethod.keyboard.internal.KeyDrawParams params) {
        // The shifted-letter size and colour need both the flag and a hint; otherwise the plain
        // hint letter size and colour are used.
        return hasShiftedLetterHint() ? params.mShiftedLetterHintSize : params.mHintLetterSize;
    }
    public int selectHintTextColor(com.bralerix.inputmethod.keyboard.internal.KeyDrawParams params) {
        return hasShiftedLetterHint() ? params.mShiftedLetterHintActivatedColor : params.mHintLetterColor;
    }
    public int selectHintLabelColor(com.bralerix.inputmethod.keyboard.internal.KeyDrawParams params) {
        return params.mHintLabelColor;
    }
    /** The key's icon at the given alpha; the icons set gives the theme's icon for the key when it has one. */
    public Drawable getIcon(com.bralerix.inputmethod.keyboard.internal.KeyboardIconsSet iconsSet, int alpha,
                            com.bralerix.inputmethod.keyboard.internal.KeyDrawParams params) {
        // Uses the same fallback as getPreviewIcon.
        Drawable icon = iconsSet != null ? iconsSet.getIconDrawable(mCode) : null;
        if (icon == null) {
            icon = mIcon;
        }
        if (icon != null) {
            // setAlpha changes the drawable object itself, so later users of the same object see
            // this alpha.
            icon.setAlpha(alpha);
        }
        return icon;
    }

    /** An empty space in a row. */
    public static class Spacer extends Key {
        public Spacer(int x, int y, int width, int height, int rowIdx) {
            // Code 0, with no label, icon or more keys, no gap, and column index always 0.
            super(0, null, null, null, null, null, x, y, width, height, 0, rowIdx, 0, false, false);
        }
    }

    /** Whether the point lies on this key, gap included. */
    public boolean isOnKey(int x, int y) {
        // The bounds are half-open, so a point on the right or bottom edge belongs to the next
        // key. Example: x 40 with width 40 covers 40 to 79.
        return x >= mX && x < mX + mWidth && y >= mY && y < mY + mHeight;
    }

    public int[] getCurrentDrawableState() {
        // Unlike noKeyPreview, this test leaves out space, so space uses the plain key states.
        if (mModifier || mCode < 0 || mCode == CODE_ENTER) {
            return mPressed ? KEY_STATE_FUNCTIONAL_PRESSED : KEY_STATE_FUNCTIONAL_NORMAL;
        }
        return mPressed ? KEY_STATE_PRESSED : KEY_STATE_NORMAL;
    }

    @Override
    public String toString() {
        // Shows the code when the key has no label.
        return "Key(" + (mLabel != null ? mLabel : String.valueOf(mCode)) + " " + mX + "," + mY + ")";
    }
}
