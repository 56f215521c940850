/*
 * Keeps one clipboard entry: its text and timestamp, fixed at creation, and a pin flag that can
 * change later.
 */
package com.bralerix.model.app;

import android.text.TextUtils;

/** One text copied to the clipboard, when it was copied, and whether the user pinned it on top. */
public class ClipBoardItem {
    private final String mContent;
    private final long mTime;
    private boolean mTop;

    public ClipBoardItem(String content, long time) {
        mContent = content;
        mTime = time;
    }

    public String getContent() {
        return mContent;
    }

    public long getTime() {
        return mTime;
    }

    public boolean isTop() {
        return mTop;
    }

    public void setTop(boolean top) {
        mTop = top;
    }

    /** A clip is usable when it has text that is not only blanks. */
    public boolean isValid() {
        // The empty check comes first, so trim is never called on null. For "  ", trim gives ""
        // and the clip is rejected.
        return !TextUtils.isEmpty(mContent) && !TextUtils.isEmpty(mContent.trim());
    }
}
