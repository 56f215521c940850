/*
 * Loads a designer item's image with Glide once the RatioImageView reports its size. onLoad
 * requests holder.imageUrl center-cropped and resized to the reported width and height, and puts
 * it into holder.thumbnail.
 */
package com.bralerix.ui;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bralerix.widget.RatioImageView;

public final class GlideImageLoadCallback2 implements RatioImageView.ImageLoadCallback {

    /**
     * URL and target view are read from the holder when onLoad runs, not when this callback is
     * built.
     */
    public final DesignerItemViewHolder holder;
    public final Drawable placeholder;

    public GlideImageLoadCallback2(DesignerItemViewHolder holder, Drawable placeholder) {
        super();
        this.holder = holder;
        this.placeholder = placeholder;
    }

    /**
     * override makes Glide decode to exactly the measured size rather than the source image size.
     */
    @Override
    public final void onLoad(RatioImageView imageView, int width, int height) {
        // The same drawable serves as placeholder and error image
        Glide.with(imageView.getContext())
                .load(holder.imageUrl)
                .apply(new RequestOptions().centerCrop().placeholder(placeholder).error(placeholder)
                        .override(width, height))
                .into(holder.thumbnail);
    }
}
