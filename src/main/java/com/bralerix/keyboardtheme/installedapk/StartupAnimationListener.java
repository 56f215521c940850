/*
 * A Glide request listener attached to the startup gif load. It only adjusts playback or reacts to
 * failure, and never takes over Glide's own handling of the result.
 */
package com.bralerix.keyboardtheme.installedapk;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/** Plays the startup gif of an APK (type 0) or pack (type 1) theme once; a failed load stops the animation. */
public class StartupAnimationListener implements RequestListener<GifDrawable> {
    private final KeyboardConfig config;
    private final int type;

    public StartupAnimationListener(KeyboardConfig config, int type) {
        this.config = config;
        this.type = type;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target,
            boolean isFirstResource) {
        config.stopStartupAnimation();
        // Returning false lets Glide go on with its usual failure handling, such as showing an
        // error drawable on the target.
        return false;
    }

    @Override
    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target,
            DataSource dataSource, boolean isFirstResource) {
        // A loop count of 1 stops the gif after a single pass instead of repeating it. Returning
        // false lets Glide still set the drawable on the target.
        resource.setLoopCount(1);
        return false;
    }
}
