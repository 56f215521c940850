/*
 * A grid with one span per item, so all items sit in one row; a count of 0 or less still gives one
 * span.
 */
package com.bralerix.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/** The share dialog's layout: all target apps side by side in one row. */
public final class HideAnimationTask extends GridLayoutManager {

    public HideAnimationTask(Context context, int count) {
        super(context, Math.max(1, count));
    }
}
