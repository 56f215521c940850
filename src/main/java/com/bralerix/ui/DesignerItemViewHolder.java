/*
 * Holds the views and per-row data for one designer grid item. The constructor only calls super,
 * so every field stays null until outside code fills it in.
 */
package com.bralerix.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.widget.RatioImageView;

public final class DesignerItemViewHolder extends RecyclerView.ViewHolder {

    public RatioImageView thumbnail;

    public AppCompatImageView badgeIcon;

    public StickerCreateCallback theme;

    public String imageUrl;

    public DesignerItemViewHolder(View itemView) {
        super(itemView);
    }

}
