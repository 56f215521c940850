/*
 * Compares an old and a new list for RecyclerView's DiffUtil and sends the resulting insert,
 * remove, move and change events to an adapter. notifyDataSetChanged wraps the two lists in a
 * callback, computes the diff and dispatches it. DiffUtil then asks for both sizes and calls the
 * two comparison methods by position.
 */
package com.bralerix.stickerbar;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class DiffCallback extends DiffUtil.Callback {

    private List mNewList;
    private List mOldList;

    public DiffCallback(List oldList, List newList) {
        this.mOldList = oldList;
        this.mNewList = newList;
    }

    /**
     * The true flag turns on move detection. The callback keeps the lists it was given, so neither
     * list should change until dispatch has finished.
     */
    public static void notifyDataSetChanged(RecyclerView.Adapter<?> adapter, List oldList, List newList) {
        DiffUtil.calculateDiff(new DiffCallback(oldList, newList), true).dispatchUpdatesTo(adapter);
    }

    /**
     * Called only for pairs that areItemsTheSame matched. A false result makes the adapter rebind
     * that item.
     */
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        if (oldItemPosition < 0 || oldItemPosition >= this.mOldList.size() || newItemPosition < 0 || newItemPosition >= this.mNewList.size()) {
            return false;
        }
        return this.mOldList.get(oldItemPosition).equals(this.mNewList.get(newItemPosition));
    }

    /**
     * Two entries count as the same item when they are the very same object, or when they share a
     * runtime class and hashCode. For example, two models of one class that both hash to 42 are
     * one item, and equals then decides whether the item changed. Out-of-range positions give
     * false.
     */
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        if (oldItemPosition < 0 || oldItemPosition >= this.mOldList.size() || newItemPosition < 0 || newItemPosition >= this.mNewList.size()) {
            return false;
        }
        Object oldItem = this.mOldList.get(oldItemPosition);
        Object newItem = this.mNewList.get(newItemPosition);
        boolean sameInstance = oldItem == newItem;
        boolean sameClass = oldItem.getClass().equals(newItem.getClass());
        boolean sameHash = oldItem.hashCode() == newItem.hashCode();
        return sameInstance || (sameClass && sameHash);
    }

    /**
     * A null list reports size zero, so the diff treats it as empty.
     */
    public int getNewListSize() {
        List list = this.mNewList;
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
