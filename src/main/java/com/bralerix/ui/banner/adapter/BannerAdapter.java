/*
 * Keeps its own list of page items and leaves view creation and binding to subclasses. At bind
 * time the subclass also gets the item count.
 */
package com.bralerix.ui.banner.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** The pages of a {@link com.bralerix.ui.banner.BannerView}: one page per item of the list set. */
public abstract class BannerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final List<T> items = new ArrayList<>();

    public void setList(List<? extends T> list) {
        items.clear();
        // A null list clears the pages. The caller's list is copied element by element, so
        // changing it later does not change the pages.
        if (list != null) items.addAll(list);
        notifyDataSetChanged();
    }

    public int getRealCount() {
        return items.size();
    }

    public T getItemByPosition(int position) {
        // An index out of range yields null instead of throwing.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public int getPosition(T item) {
        // Matches with equals. Returns -1 when the item is absent, and the first index when it
        // appears twice.
        return items.indexOf(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindHolder(holder, items.get(position), position, items.size());
    }

    public abstract VH onCreateHolder(ViewGroup parent, int viewType);

    public abstract void onBindHolder(VH holder, T data, int position, int size);
}
