/*
 * Span lookup for the theme grid; on every call it asks the fragment's adapter whether a position
 * is a group row.
 */
package com.bralerix.ui.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bralerix.plugin.R;

/** Group headers of the theme grid take a whole row; each theme takes one cell. */
public final class ThemeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private final ThemeManagementFragment fragment;

    public ThemeSpanSizeLookup(ThemeManagementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        if (fragment.mAdapter != null && fragment.mAdapter.isGroupRow(position)) {
            // A header spans the resource span count, so it fills the row when the grid uses that
            // count; with no adapter, every position spans one.
            return fragment.getResources().getInteger(R.integer.recycler_view_grid_layout_manager_span_count);
        }
        return 1;
    }
}
