/*
 * Holds one album row in the sticker album picker. The adapter and item fields are filled in from
 * outside after construction. A click passes the bound AlbumInfo to
 * Sticker2SelectAlbumActivity.onAlbumClick.
 */
package com.bralerix.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.widget.RatioImageView;

public final class StickerAlbumViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public View itemView;
    public RatioImageView image;
    public AppCompatTextView title;
    /**
     * Must be a ToolBarCallbacks whose activity is a Sticker2SelectAlbumActivity. onClick casts to
     * both and throws ClassCastException otherwise.
     */
    public AlbumItemListener adapter;
    /**
     * Album currently bound. LoadImageCallback also reads its coverPath when the image size
     * becomes known.
     */
    public AlbumInfo item;

    public StickerAlbumViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onClick(View view) {
        final AlbumInfo item = this.item;
        Sticker2SelectAlbumActivity.onAlbumClick((Sticker2SelectAlbumActivity) ((ToolBarCallbacks) adapter).activity, item);
    }
}
