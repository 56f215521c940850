/*
 * Adapter base for expandable lists that show a chosen subset of named groups. The group names are
 * fixed at construction. The subclass fills realGroupIndexList with indexes into that array, in
 * display order. Every group method first maps the shown position through that list. The group
 * holder and its name binding are shared here, and the subclass supplies the children.
 */
package com.bralerix.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bralerix.ui.adapter.holder.BaseLocalGroupHolder;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * An expandable list whose groups are named by {@code group}; only the groups listed in
 * {@code realGroupIndexList} (indexes into {@code group}) are shown, in that order.
 */
public abstract class BaseExpandableItemAdapter<GH extends BaseLocalGroupHolder, CH extends AbstractExpandableItemViewHolder>
        extends AbstractExpandableItemAdapter<GH, CH> {

    protected final String[] group;
    /**
     * Each entry is an index into group; an empty list shows no groups.
     */
    protected final List<Integer> realGroupIndexList = new ArrayList<>();

    public BaseExpandableItemAdapter(String[] group) {
        this.group = group;
    }

    /** The index into {@code group} of the shown group at {@code groupPos}. */
    public int getRealGroupIndex(int groupPos) {
        // A position at or beyond the list's size throws IndexOutOfBoundsException.
        return realGroupIndexList.get(groupPos);
    }

    @Override
    public int getGroupCount() {
        return realGroupIndexList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The id is the real index, not the shown position. For example, showing groups 0 and 3
        // gives ids 0 and 3, so a group keeps its id when others are hidden.
        return getRealGroupIndex(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups; only the position within its group is used.
        return childPosition;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public GH onCreateGroupViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cast is unchecked, so GH must be the type that BaseLocalGroupHolder.create returns.
        return (GH) BaseLocalGroupHolder.create(parent);
    }

    @Override
    public void onBindGroupViewHolder(@NonNull GH holder, int groupPosition, int viewType) {
        holder.mGroupName.setText(group[getRealGroupIndex(groupPosition)]);
    }

    @Override
    public void onBindGroupViewHolder(@NonNull GH holder, int groupPosition, int viewType, @androidx.annotation.Nullable List<Object> payloads) {
        // Payloads are ignored, so a partial update rebinds the whole group row.
        onBindGroupViewHolder(holder, groupPosition, viewType);
    }
}
