/*
 * Holds the items for a row of pager tabs and the index of the selected one, and binds each tab
 * through one of two subclass hooks depending on whether it is selected. select moves the
 * highlight by rebinding the old and new positions, then calls onIndicatorItemSelect. Taps only
 * reach the click listener; they do not select anything by themselves.
 */
package com.bralerix.widget.viewpagerindicator;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The tabs above a pager: one per page, the selected one drawn by bindSelectedView; a tap on a tab
 * goes to the listener (which turns the pager to it).
 */
public abstract class IndicatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnIndicatorClickListener {
        void onIndicatorClick(int position);
    }

    public static class IndicatorViewHolder extends RecyclerView.ViewHolder {
        public final View contextView;

        public IndicatorViewHolder(View view) {
            super(view);
            contextView = view;
        }
    }

    /**
     * Own copy of the last list given to setList; its size is the item count.
     */
    protected final List<Object> mList = new ArrayList<>();
    /**
     * Starts at 0, so the first tab is drawn selected until select is called.
     */
    private int mSelected;
    private OnIndicatorClickListener mListener;

    public abstract void bindSelectedView(IndicatorViewHolder holder, int position);

    public abstract void bindView(IndicatorViewHolder holder, int position);

    public abstract Object getItem(int position);

    public abstract void onIndicatorItemSelect(int position);

    @SuppressLint("NotifyDataSetChanged")
    public void setList(List<?> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnIndicatorClickListener(OnIndicatorClickListener listener) {
        mListener = listener;
    }

    public int getSelected() {
        return mSelected;
    }

    public void select(int position) {
        int old = mSelected;
        mSelected = position;
        // Both positions are rebound so the old tab loses its selected look; selecting the current
        // tab again rebinds it twice.
        notifyItemChanged(old);
        notifyItemChanged(position);
        onIndicatorItemSelect(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == mSelected) {
            bindSelectedView((IndicatorViewHolder) holder, position);
        } else {
            bindView((IndicatorViewHolder) holder, position);
        }
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                // The position is read when tapped, not when bound, so it stays correct after
                // items move without a rebind.
                mListener.onIndicatorClick(holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
