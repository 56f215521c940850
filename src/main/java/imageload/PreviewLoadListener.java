/*
 * Logs failed preview loads and otherwise leaves Glide's handling unchanged.
 */
package imageload;

import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide listener of a preview image: logs a failed load and lets Glide show the target's error or
 * placeholder drawable; a loaded image is set by Glide as usual.
 */
public class PreviewLoadListener implements RequestListener<Drawable> {
    private static final String TAG = "PreviewLoad";

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, Target<Drawable> target, boolean isFirstResource) {
        // Logs the requested model so the failed preview can be identified; e may be null.
        Log.w(TAG, "preview not loaded: " + model, e);
        // false means the failure is not handled here, so Glide goes on to put the error drawable
        // on the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // false lets Glide set the loaded drawable on the target itself.
        return false;
    }
}
