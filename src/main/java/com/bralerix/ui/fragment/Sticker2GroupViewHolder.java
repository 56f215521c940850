/*
 * Holds one sticker store row and acts as its click listener. The public fields are filled when
 * the row is bound. onClick tells the action icon apart from any other view by identity.
 */
package com.bralerix.ui.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.model.Sticker2;
import com.bralerix.plugin.R;
import com.bralerix.ui.listener.Sticker2StoreItemCallback;

/** A sticker store row: its action icon adds the group (unless already local), the row opens its detail. */
public final class Sticker2GroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final AppCompatTextView nameView;
    public final AppCompatImageView iconView;
    public final AppCompatImageView actionView;
    /**
     * Set at bind time; while callback or group is null, every click is ignored.
     */
    public Sticker2StoreItemCallback callback;
    public Sticker2.StickerGroup group;
    /**
     * True when the group is already on the device. It blocks the add path, and its value is
     * passed on to onItemClick.
     */
    public boolean isLocal;

    public Sticker2GroupViewHolder(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.title);
        iconView = itemView.findViewById(R.id.icon);
        actionView = itemView.findViewById(R.id.icon1);
    }

    @Override
    public void onClick(View v) {
        if (callback == null || group == null) {
            return;
        }
        if (v == actionView) {
            if (!isLocal) {
                callback.onAddClick(v, group);
            }
        } else {
            callback.onItemClick(v, group, isLocal);
        }
    }
}
