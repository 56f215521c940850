package com.bralerix.stickerbar;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Diff callback over two raw lists; items match by identity, or by same class plus equal hashCode,
 * and contents match by equals.
 */
public final class DiffCallback extends DiffUtil.Callback {

    private List mNewList;
    private List mOldList;

    public DiffCallback(List list, List list2) {
        this.mOldList = list;
        this.mNewList = list2;
    }

    /**
     * Runs the diff with move detection on the calling thread, then pushes the resulting inserts,
     * removes, moves and changes to the adapter.
     */
    public static void notifyDataSetChanged(RecyclerView.Adapter<?> adapter, List list, List list2) {
        DiffUtil.calculateDiff(new DiffCallback(list, list2), true).dispatchUpdatesTo(adapter);
    }

    public boolean areContentsTheSame(int i, int i2) {
        // Indices outside either list count as different rather than throwing.
        if (i < 0 || i >= this.mOldList.size() || i2 < 0 || i2 >= this.mNewList.size()) {
            return false;
        }
        return this.mOldList.get(i).equals(this.mNewList.get(i2));
    }

    public boolean areItemsTheSame(int i, int i2) {
        if (i < 0 || i >= this.mOldList.size() || i2 < 0 || i2 >= this.mNewList.size()) {
            return false;
        }
        Object obj = this.mOldList.get(i);
        Object obj2 = this.mNewList.get(i2);
        // Identity short-circuits the class and hash check, so the same instance always matches
        // even if its hashCode changed.
        boolean z = obj == obj2;
        boolean equals = obj.getClass().equals(obj2.getClass());
        boolean z2 = obj.hashCode() == obj2.hashCode();
        return z || (equals && z2);
    }

    public int getNewListSize() {
        List list = this.mNewList;
        // A null list is treated as empty so the diff still runs.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public int getOldListSize() {
        List list = this.mOldList;
        if (list == null) {
            return 0;
        }
        return list.size();
    }
}
