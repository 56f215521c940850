/*
 * Gives each group header a full row and each sound one cell of the grid. getSpanSize maps the
 * flat position through the fragment's expandable item manager, and a child index of -1 marks a
 * header. With a span count of 3, for example, a header returns 3 and a sound returns 1.
 */
package com.bralerix.sound.ui.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;

public final class SoundManagementSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final SoundManagementFragment fragment;
    public final GridLayoutManager layoutManager;

    public SoundManagementSpanSizeLookup(SoundManagementFragment soundManagementFragment, GridLayoutManager gridLayoutManager) {
        this.fragment = soundManagementFragment;
        this.layoutManager = gridLayoutManager;
    }

    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public final int getSpanSize(int position) {
        return RecyclerViewExpandableItemManager.getPackedPositionChild(SoundManagementFragment.getExpandableItemManager(this.fragment).getExpandablePosition(position)) == -1 ? this.layoutManager.getSpanCount() : 1;
    }
}
