package com.bralerix.inputmethod.keyboard;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

/**
 * One key of a {@link Keyboard}: its code, label, hint and geometry inside the keyboard, and its
 * pressed state while a pointer holds it.
 */
public class Key {
    public static final int CODE_SHIFT = -1;
    public static final int CODE_SWITCH_ALPHA_SYMBOL = -3;
    public static final int CODE_DELETE = -5;
    public static final int CODE_ENTER = 10;
    public static final int CODE_SPACE = 32;

    /** Drawable state of a functional key that is not pressed. */
    public static final int[] KEY_STATE_FUNCTIONAL_NORMAL = {android.R.attr.state_single};
    public static final int[] KEY_STATE_FUNCTIONAL_PRESSED = {android.R.attr.state_single, android.R.attr.state_pressed};
    private static final int[] KEY_STATE_NORMAL = {};
    private static final int[] KEY_STATE_PRESSED = {android.R.attr.state_pressed};

    private final int mCode;
    private String mLabel;
    private final String mHintLabel;
    private final String mOutputText;
    private final Drawable mIcon;
    private final String[] mMoreKeys;
    private final int mX, mY, mWidth, mHeight, mGap;
    private final int mRowIdx, mColumnIdx;
    private final boolean mRepeatable;
    private final boolean mModifier;
    int mRowKeyCount;
    private boolean mPressed;
    private boolean mEnabled = true;
    private int mBackgroundColor;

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
    public boolean hasHintLabel() { return !TextUtils.isEmpty(mHintLabel); }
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

    /** Whether the point lies on this key, gap included. */
    public boolean isOnKey(int x, int y) {
        return x >= mX && x < mX + mWidth && y >= mY && y < mY + mHeight;
    }

    public int[] getCurrentDrawableState() {
        if (mModifier || mCode < 0 || mCode == CODE_ENTER) {
            return mPressed ? KEY_STATE_FUNCTIONAL_PRESSED : KEY_STATE_FUNCTIONAL_NORMAL;
        }
        return mPressed ? KEY_STATE_PRESSED : KEY_STATE_NORMAL;
    }

    @Override
    public String toString() {
        return "Key(" + (mLabel != null ? mLabel : String.valueOf(mCode)) + " " + mX + "," + mY + ")";
    }
}
