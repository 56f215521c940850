/*
 * Shows albums in a RecyclerView, one row per AlbumInfo in items, each titled with the album name
 * followed by its count in parentheses. onCreateViewHolder inflates a row and gives a
 * StickerAlbumViewHolder its views and the shared listener. onBindViewHolder fills that holder
 * from items and passes image loading to a LoadImageCallback that uses the shared placeholder.
 */
package com.bralerix.ui;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.plugin.R;

import java.util.ArrayList;

public final class AlbumAdapter extends RecyclerView.Adapter {

    public AlbumItemListener listener;

    public ArrayList items;

    public Drawable placeholder;

    @Override
    public final int getItemCount() {
        // items must be assigned before the RecyclerView asks for a count, because a null list
        // throws here.
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StickerAlbumViewHolder alb = (StickerAlbumViewHolder) holder;
        alb.item = (AlbumInfo) items.get(position);
        alb.itemView.setOnClickListener(alb);
        // For an album named Camera with count 12, the title reads "Camera (12)".
        String count = " (" + alb.item.count + ")";
        String des = alb.item.name + count;
        alb.title.setText(des);
        // Clears the picture so a recycled row does not keep the previous album's image while the
        // new load is set up.
        alb.image.setImageDrawable(null);
        alb.image.setImageLoadCallback(new LoadImageCallback(alb, placeholder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_view_sticker2_select_album, parent, false);
        StickerAlbumViewHolder holder = new StickerAlbumViewHolder(view);
        holder.itemView = view;
        holder.image = view.findViewById(com.common.R.id.image);
        holder.title = view.findViewById(R.id.description);
        holder.adapter = listener;
        return holder;
    }
}
