/*
 * Builds and queries the popup panel of a held key. The Builder reads the held key's more keys,
 * lays out one key per string in a grid, and wraps them in a MoreKeysKeyboard that keeps the
 * parent keyboard's id. The panel view then asks getNearestKey which key the sliding finger is
 * over, and uses getDefaultCoordX to line up the first key under the finger.
 */
package com.bralerix.inputmethod.keyboard;

import android.content.Context;

import com.bralerix.inputmethod.keyboard.internal.KeyPreviewDrawParams;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.KeyboardView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The keys a held key offers (its popup characters): one key each, in rows of at most
 * {@link #MAX_COLUMNS}, the first keys in the bottom row next to the finger, left to right.
 */
public class MoreKeysKeyboard extends Keyboard {
    public static final int MAX_COLUMNS = 8;
    private final int mDefaultKeyCoordX;

    protected MoreKeysKeyboard(Keyboard parent, List<Key> keys, int width, int height, int keyWidth, int keyHeight) {
        // Shares the parent keyboard's id. The most common key height set next is the cutoff that
        // getNearestKey uses below the panel.
        super(parent.mId, keys, width, height);
        mMostCommonKeyHeight = keyHeight;
        // Keys start at x = 0, so half a key width is the centre of column 0, the first key; a key
        // width of 80 gives 40.
        mDefaultKeyCoordX = keyWidth / 2;
    }

    /** Where the first key's centre is, from the keyboard's left. */
    public int getDefaultCoordX() {
        return mDefaultKeyCoordX;
    }

    /**
     * The nearest key to the point: a point outside the keys (below the panel, where the finger
     * rests) counts as in the nearest row and column; more than a key height below the panel, none.
     */
    public Key getNearestKey(int x, int y) {
        // Example: with a panel height of 160 and a key height of 80, any y of 240 or more returns
        // null. Points above or beside the panel have no such cutoff.
        if (y >= getHeight() + mMostCommonKeyHeight) {
            return null;
        }
        Key nearest = null;
        long best = Long.MAX_VALUE;
        for (Key key : getKeys()) {
            // Measures the distance to the nearest pixel inside the key, which is zero within its
            // span. Right and bottom edges are exclusive, hence the +1: a key at x 0, width 80,
            // with the point at x 85, gives dx 6, measured from pixel 79.
            int dx = x < key.getX() ? key.getX() - x : x >= key.getX() + key.getWidth() ? x - key.getX() - key.getWidth() + 1 : 0;
            int dy = y < key.getY() ? key.getY() - y : y >= key.getY() + key.getHeight() ? y - key.getY() - key.getHeight() + 1 : 0;
            // Squared in long so large offsets cannot overflow. The strict comparison keeps the
            // earlier key on a tie.
            long d = (long) dx * dx + (long) dy * dy;
            if (d < best) {
                best = d;
                nearest = key;
            }
        }
        return nearest;
    }

    public static class Builder {
        private final Key mParentKey;
        private final Keyboard mParentKeyboard;
        private final KeyPreviewDrawParams mPreviewParams;

        public Builder(Context context, Key key, KeyboardView keyboardView, KeyPreviewDrawParams previewParams) {
            mParentKey = key;
            mParentKeyboard = keyboardView.getKeyboard();
            mPreviewParams = previewParams;
        }

        public MoreKeysKeyboard build() {
            String[] moreKeys = mParentKey.getMoreKeys();
            int count = moreKeys.length;
            int keyWidth = mParentKey.getDrawWidth();
            int keyHeight = mParentKey.getHeight();
            // A single more key takes the place of the key preview, at its size.
            if (count == 1 && mPreviewParams.mSingleMoreKeyWithPreviewWidth > 0) {
                keyWidth = mPreviewParams.mSingleMoreKeyWithPreviewWidth;
                keyHeight = mPreviewParams.mSingleMoreKeyWithPreviewHeight;
            }
            int columns = Math.min(count, MAX_COLUMNS);
            // Rows round up: 10 keys give 8 columns and 2 rows, with keys 8 and 9 alone at the
            // left of the top row.
            int rows = (count + columns - 1) / columns;
            boolean shifted = mParentKeyboard.isShifted();
            List<Key> keys = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                int row = i / columns, column = i % columns;
                // On a shifted keyboard, labels are uppercased in the default locale, which can
                // change their length: "ß" becomes "SS".
                String label = shifted ? moreKeys[i].toUpperCase(Locale.getDefault()) : moreKeys[i];
                // A label of one code point is typed as its code. A longer one gets code 0 and
                // goes out as text through its output text.
                boolean single = label.codePointCount(0, label.length()) == 1;
                // Row 0 is placed at the bottom, at y = (rows - 1 - row) * keyHeight, and that
                // flipped value is also passed as the row index.
                keys.add(new Key(single ? label.codePointAt(0) : 0, label, null, single ? null : label, null, null,
                        column * keyWidth, (rows - 1 - row) * keyHeight, keyWidth, keyHeight, 0, rows - 1 - row,
                        column, false, false));
            }
            return new MoreKeysKeyboard(mParentKeyboard, keys, columns * keyWidth, rows * keyHeight, keyWidth, keyHeight);
        }
    }
}
