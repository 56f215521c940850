/*
 * Chained-setter builder for the sound item, whose dot comes from an int state and a separate show
 * flag rather than a red dot type.
 */
package com.bralerix.menu.view.menu.item;

public class SoundActionItemBuilder {
    private String mTitle;
    private int mIcon;
    private int mRedDot;
    private boolean mShowRedDot;
    private SoundActionItem.Listener mListener;

    public SoundActionItemBuilder setTitle(String title) {
        mTitle = title;
        return this;
    }

    public SoundActionItemBuilder setIcon(int icon) {
        mIcon = icon;
        return this;
    }

    /** The red dot state (1 pending); it shows only when showRedDot is also set. */
    public SoundActionItemBuilder setRedDot(int redDot) {
        mRedDot = redDot;
        return this;
    }

    public SoundActionItemBuilder showRedDot(boolean show) {
        mShowRedDot = show;
        return this;
    }

    public SoundActionItemBuilder setListener(SoundActionItem.Listener listener) {
        mListener = listener;
        return this;
    }

    public SoundActionItem build() {
        // Both must hold: redDot 1 with showRedDot true gives a dot; redDot 0 or 2, or showRedDot
        // false, gives none.
        return new SoundActionItem(mTitle, mIcon, mShowRedDot && mRedDot == 1, mListener);
    }
}
