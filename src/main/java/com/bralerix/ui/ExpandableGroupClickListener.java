/*
 * Consumes every group click, so tapping a group header never expands or collapses it.
 */
package com.bralerix.ui;

import android.view.View;
import android.widget.ExpandableListView;

public final class ExpandableGroupClickListener implements ExpandableListView.OnGroupClickListener {
    @Override
    public final boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
        return true;
    }
}
