/*
 * Holds one row of the optimized store, with a text add action and a nested preview list, and acts
 * as the row's click listener. Its fields are filled at bind time.
 */
package com.bralerix.ui.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.model.Sticker2;
import com.bralerix.plugin.R;
import com.bralerix.ui.listener.Sticker2StoreItemCallback;

/** A row of the optimized sticker store: its action adds the group (unless added), the row opens its detail. */
public final class StickerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final AppCompatTextView nameView;
    public final AppCompatTextView actionView;
    public final RecyclerView previewList;
    public Sticker2StoreItemCallback callback;
    public Sticker2.StickerGroup group;
    /**
     * True when the group is already added; the action then does nothing, and the flag is passed
     * to onItemClick.
     */
    public boolean added;

    public StickerViewHolder(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.title);
        actionView = itemView.findViewById(R.id.add);
        previewList = itemView.findViewById(R.id.icons_recyclerview);
    }

    @Override
    public void onClick(View v) {
        if (callback == null || group == null) {
            return;
        }
        // Any view other than the action opens the group, including the itemView that
        // StickerItemListener forwards.
        if (v != actionView) {
            callback.onItemClick(v, group, added);
        } else if (!added) {
            callback.onAddClick(v, group);
        }
    }
}
