/*
 * Defers a sticker album cover load until the RatioImageView knows its size. It then loads the
 * holder's cover path with Glide, center-cropped and resized to exactly that width and height. The
 * same drawable is used for both the placeholder and the error image.
 */
package com.bralerix.ui;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bralerix.widget.RatioImageView;

public final class LoadImageCallback implements RatioImageView.ImageLoadCallback {

    public final StickerAlbumViewHolder holder;
    public final Drawable placeholder;

    public LoadImageCallback(StickerAlbumViewHolder holder, Drawable placeholder) {
        this.holder = holder;
        this.placeholder = placeholder;
    }

    @Override
    public void onLoad(RatioImageView view, int width, int height) {
        // holder.item is read when the size arrives, not at construction, so a holder rebound to
        // another album loads that album's cover. The image goes into holder.image rather than the
        // view passed in.
        Glide.with(view.getContext()).load(holder.item.coverPath)
                .apply(new RequestOptions().centerCrop()
                        .placeholder(placeholder)
                        .error(placeholder)
                        .override(width, height))
                .into(holder.image);
    }
}
