/*
 * Reveals the holder's button layout once Glide has loaded the button image. Both callbacks return
 * false, so Glide still delivers the resource, or its error handling, to the target itself.
 */
package com.bralerix.tortaren.adapter.holder;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ButtonImageLoadListener implements RequestListener {
    public final ButtonItemViewHolder holder;

    public ButtonImageLoadListener(ButtonItemViewHolder buttonItemViewHolder) {
        this.holder = buttonItemViewHolder;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        // The layout becomes visible only on success, so a failed load leaves the button layout's
        // visibility unchanged.
        ButtonItemViewHolder.getButtonLayout(this.holder).setVisibility(View.VISIBLE);
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
        // Returning false leaves failure handling, such as an error drawable, to Glide's normal
        // target path.
        return false;
    }
}
