/*
 * Each run is one tick of a loop on the helper's mHandler. It reads the helper's long-press flag,
 * its weakly held anchor view and its key afresh every time. So a long press that has ended, a
 * collected view or a missing key stops the loop at the next tick. Otherwise the run reposts
 * itself after getDelayMillis.
 */
package com.bralerix.inputmethod.keyboard.emoji.floatingemoji;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/**
 * The tick of a long press on an emoji: while the press lasts, the emoji floats up once more and is
 * sent to the click listener (typed), then the tick comes again after the helper's delay.
 */
public final class ThemeActivityCallback implements Runnable {
    private final FloatingEmojiHelper mHelper;

    public ThemeActivityCallback(FloatingEmojiHelper helper) {
        mHelper = helper;
    }

    @Override
    public void run() {
        View anchor = mHelper.viewWeakReference == null ? null : mHelper.viewWeakReference.get();
        // Returning without reposting is the only way the loop ends.
        if (!mHelper.isLongPress() || anchor == null || mHelper.longPressKey == null) {
            return;
        }
        TextView emoji = new TextView(anchor.getContext());
        emoji.setText(mHelper.longPressKey.getLabel());
        emoji.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        mHelper.addFloatingEmoji(emoji);
        if (mHelper.onClickListener != null) {
            mHelper.onClickListener.onClick(mHelper.longPressKey);
        }
        mHelper.mHandler.postDelayed(this, mHelper.getDelayMillis());
    }
}
