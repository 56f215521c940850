/*
 * Glide request listener that takes no action when a drawable load ends.
 */
package app.image.listener;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class SilentRequestListener implements RequestListener<Drawable> {
    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
        // False lets Glide run its usual failure handling on the target.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable drawable, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // False lets Glide hand the loaded drawable to the target itself.
        return false;
    }
}
