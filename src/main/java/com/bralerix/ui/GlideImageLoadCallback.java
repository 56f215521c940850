/*
 * Loads a sticker image for a StickerViewHolder once its RatioImageView reports the size it will
 * be drawn at. Glide fetches the path of the holder's item and center-crops it to exactly that
 * width and height. The same placeholder drawable is shown while loading and on error.
 */
package com.bralerix.ui;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bralerix.widget.RatioImageView;

public final class GlideImageLoadCallback implements RatioImageView.ImageLoadCallback {
    public final StickerViewHolder holder;
    public final Drawable placeholder;

    public GlideImageLoadCallback(StickerViewHolder holder, Drawable placeholder) {
        this.holder = holder;
        this.placeholder = placeholder;
    }

    @Override
    public final void onLoad(RatioImageView imageView, int width, int height) {
        // holder.item is read when onLoad runs, not when the callback is built, so a holder that
        // has been rebound loads its current path.
        Glide.with(imageView.getContext())
                .load(this.holder.item.path)
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(placeholder)
                        .error(placeholder)
                        .override(width, height))
                .into(this.holder.imageView);
    }
}
