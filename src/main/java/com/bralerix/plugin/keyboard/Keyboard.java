/*
 * Turns a layout resource into a preview keyboard. It builds the input method's own Keyboard at
 * the given size, then copies each key's code, label, bounds and row/column place into a Key
 * snapshot. After construction the list and every key's fields are fixed. A key's pressed flag is
 * its only changing state, set by onPressed and cleared by onReleased.
 */
package com.bralerix.plugin.keyboard;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The keyboard of a theme preview: the keys of a layout at a given size, each with its place in
 * its row. Built on the keyboard's own layout parser.
 */
public class Keyboard {
    /**
     * Filled once in the constructor, in the order that the source keyboard's getKeys returns.
     */
    private final List<Key> mKeys = new ArrayList<>();

    /**
     * The width and height go to the source keyboard, which places the keys; the copies keep the
     * positions it computed.
     */
    public Keyboard(Context context, int xmlLayoutResId, int width, int height) {
        com.bralerix.inputmethod.keyboard.Keyboard keyboard =
                new com.bralerix.inputmethod.keyboard.Keyboard(context, xmlLayoutResId, width, height);
        for (com.bralerix.inputmethod.keyboard.Key key : keyboard.getKeys()) {
            mKeys.add(new Key(key));
        }
    }

    public List<Key> getKeys() {
        // Callers cannot add or remove keys, but they share the same Key objects, so a pressed
        // flag that one caller sets is seen by all.
        return Collections.unmodifiableList(mKeys);
    }

    /** One key of the preview. */
    public static class Key {
        /**
         * Copied once when the key is made; later changes to the source key are not reflected.
         */
        public final int code;
        public final String label;
        public final int x;
        public final int y;
        public final int width;
        public final int height;
        public final int rowIdx;
        public final int columnIdx;
        /**
         * The number of keys in this key's row, with columnIdx giving its place in that row.
         */
        public final int rowKeyCount;
        /**
         * False when the key is made.
         */
        private boolean mPressed;

        Key(com.bralerix.inputmethod.keyboard.Key key) {
            code = key.getCode();
            label = key.getLabel();
            x = key.getX();
            y = key.getY();
            width = key.getWidth();
            height = key.getHeight();
            rowIdx = key.getRowIdx();
            columnIdx = key.getColumnIdx();
            rowKeyCount = key.getRowKeyCount();
        }

        public int getCode() {
            return code;
        }

        public String getLabel() {
            return label;
        }

        public int getRowIdx() {
            return rowIdx;
        }

        public int getColumnIdx() {
            return columnIdx;
        }

        public boolean isPressed() {
            return mPressed;
        }

        public void onPressed() {
            mPressed = true;
        }

        public void onReleased() {
            mPressed = false;
        }
    }
}
