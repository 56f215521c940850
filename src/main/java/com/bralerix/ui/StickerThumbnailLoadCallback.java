/*
 * Waits for the row's image view to report its measured size, then has Glide fetch the holder's
 * image URL at exactly that width and height. The image is center-cropped and drawn into the
 * holder's thumbnail view, which is not necessarily the view that reported the size. The given
 * drawable is shown both while loading and when the load fails.
 */
package com.bralerix.ui;

import android.graphics.drawable.Drawable;

import com.bralerix.widget.RatioImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/** Loads a picked sticker image into its row once the row's size is known. */
public final class StickerThumbnailLoadCallback implements RatioImageView.ImageLoadCallback {
    public final DesignerItemViewHolder holder;
    public final Drawable placeholder;

    public StickerThumbnailLoadCallback(DesignerItemViewHolder holder, Drawable placeholder) {
        this.holder = holder;
        this.placeholder = placeholder;
    }

    @Override
    public void onLoad(RatioImageView imageView, int width, int height) {
        // The override makes Glide decode at the reported size rather than the source size.
        Glide.with(imageView.getContext()).load(holder.imageUrl)
                .apply(new RequestOptions().centerCrop().placeholder(placeholder).error(placeholder).override(width, height))
                .into(holder.thumbnail);
    }
}
