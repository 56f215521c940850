/*
 * Adapter built without constructor arguments: the caller sets stickerGroup and listener, then
 * notifies. Each bind loads one sticker image with Glide into a square image view made in code.
 */
package com.bralerix.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bralerix.model.Sticker2;
import com.bralerix.plugin.R;
import com.bralerix.utils.app.DensityUtil;

/** The horizontal strip of a store row: the group's sticker previews; a tap goes to {@link #listener}. */
public final class StickerPreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Sticker2.StickerGroup stickerGroup;
    public View.OnClickListener listener;

    @Override
    public int getItemCount() {
        // A null group shows nothing, so onBindViewHolder only runs when a group is present.
        return stickerGroup == null ? 0 : stickerGroup.stickers.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView view = new AppCompatImageView(parent.getContext());
        // Each cell is 72 dp on both sides, converted to pixels for the current screen.
        int size = DensityUtil.dp2px(parent.getContext(), 72f);
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Sticker2 sticker = stickerGroup.stickers.get(position);
        // Uses the preview's image first, then the full image's preview, then the bare icon,
        // depending on which parts the sticker has.
        String url = sticker.preview != null ? sticker.preview.getValidPreview()
                : sticker.image != null ? sticker.image.getValidPreview() : sticker.icon;
        Glide.with(holder.itemView).load(url).placeholder(R.color.item_default_background)
                .into((ImageView) holder.itemView);
        // Set on every bind, so recycled cells pick up the current listener; a null listener
        // clears taps on them.
        holder.itemView.setOnClickListener(listener);
    }
}
