/*
 * Describes one function strip entry and is made only through EntryBuilder, which collects the
 * type and optional settings; builder() copies them into a new model. Every field is final except
 * the red dot, which setmRedDot can change after the entry is built. Unset builder fields keep
 * Java defaults: position 0, which puts the entry on the left, ids 0 and names null.
 */
package com.bralerix.inputmethod.keyboard.ui.model;

/**
 * One entry of the function strip: its kind (0 menu, 1 search, 2 theme, 3 sticker, 4 voice,
 * 5 voice beside the words, 6 hide, 7 close suggestions, 8 layout, 9 clipboard, 10 cool font,
 * 11 new themes), its side (pos 0 left, 1 right), its icon (a theme image by name, or a
 * resource), a red dot and an optional custom layout.
 */
public final class EntryModel {
    private final int mType;
    private final int mPos;
    private final int mThemeImageId;
    private final String mThemeImageName;
    private final String mThemeBackground;
    private final int mCustomViewId;
    /**
     * Not final, because it is the one field that can change after building.
     */
    private boolean mRedDot;

    private EntryModel(EntryBuilder builder) {
        mType = builder.mType;
        mPos = builder.mPos;
        mThemeImageId = builder.mThemeImageId;
        mThemeImageName = builder.mThemeImageName;
        mThemeBackground = builder.mThemeBackground;
        mCustomViewId = builder.mCustomViewId;
        mRedDot = builder.mRedDot;
    }

    public int entryType() {
        return mType;
    }

    public int getPos() {
        return mPos;
    }

    /** The icon comes from the keyboard theme when it is named. */
    public boolean isSupportTheme() {
        // Only the name decides this; an image id alone does not make the entry themed.
        return mThemeImageName != null;
    }

    public String getThemeImageName() {
        return mThemeImageName;
    }

    public String getThemeBackground() {
        return mThemeBackground;
    }

    public int getThemeImageId() {
        return mThemeImageId;
    }

    public int getCustomViewId() {
        return mCustomViewId;
    }

    public boolean isRedDot() {
        return mRedDot;
    }

    /**
     * Changes this model only; other entries built from the same builder keep their own value.
     */
    public void setmRedDot(boolean redDot) {
        mRedDot = redDot;
    }

    public static final class EntryBuilder {
        private final int mType;
        private int mPos;
        private int mThemeImageId;
        private String mThemeImageName;
        private String mThemeBackground;
        private int mCustomViewId;
        private boolean mRedDot;

        /**
         * The type is the only required value and cannot change once the builder exists.
         */
        public EntryBuilder(int type) {
            mType = type;
        }

        public EntryBuilder setPos(int pos) {
            mPos = pos;
            return this;
        }

        public EntryBuilder setRedDot(boolean redDot) {
            mRedDot = redDot;
            return this;
        }

        public EntryBuilder setThemeImageId(int id) {
            mThemeImageId = id;
            return this;
        }

        public EntryBuilder setThemeImageName(String name) {
            mThemeImageName = name;
            return this;
        }

        public EntryBuilder setThemeBackground(String name) {
            mThemeBackground = name;
            return this;
        }

        public EntryBuilder setCustomViewId(int layoutId) {
            mCustomViewId = layoutId;
            return this;
        }

        /**
         * Each call makes a new model from the builder's current values. One builder can therefore
         * produce several entries, and later changes to it affect only later builds.
         */
        public EntryModel builder() {
            return new EntryModel(this);
        }
    }
}
