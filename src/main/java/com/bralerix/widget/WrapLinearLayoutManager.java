/*
 * Wraps LinearLayoutManager's child layout in a catch so an index fault in one pass is swallowed
 * instead of crashing.
 */
package com.bralerix.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list layout that survives the data changing under a layout pass (RecyclerView's
 * "Inconsistency detected"): the pass is dropped and the next one lays out the new data.
 */
public class WrapLinearLayoutManager extends LinearLayoutManager {
    public WrapLinearLayoutManager(Context context) {
        // The single-argument parent constructor gives a vertical, non-reversed layout.
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only IndexOutOfBoundsException is caught; any other exception from the pass still
        // propagates.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // The adapter changed during this pass; the notify that follows lays it out again.
        }
    }
}
