/*
 * Binds fixed share arguments to a click listener and forwards each tapped item to
 * ShareUtil.shareTheme.
 */
package com.bralerix.utils;

import android.app.Activity;

import com.bralerix.model.app.ThemeShare;
import com.bralerix.ui.adapter.ThemeShareAdapter;

/** A tap on a target app in the share dialog shares the page's link (and image) to it. */
public final class CanvasAnimatorUpdateListener implements ThemeShareAdapter.OnItemClickListener {
    private final Activity activity;
    private final String source;
    private final String content;
    private final int imgResId;

    public CanvasAnimatorUpdateListener(Activity activity, String source, String content, int imgResId) {
        this.activity = activity;
        this.source = source;
        this.content = content;
        this.imgResId = imgResId;
    }

    @Override
    public void onItemClick(ThemeShare item) {
        // Only the item changes between taps; the activity, source, content and image are the
        // constructor's values.
        ShareUtil.shareTheme(activity, source, item, content, imgResId);
    }
}
