/*
 * Native ad image backed only by its public uri field, which getUri returns as set (null until
 * assigned); the drawable is always null and the scale is always 1.0.
 */
package vungle;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.formats.NativeAd;

public final class VungleImage extends NativeAd.Image
{
    public Uri uri;

    @Override
    public Drawable getDrawable()
    {
        return null;
    }

    @Override
    public Uri getUri()
    {
        return uri;
    }

    @Override
    public double getScale()
    {
        return 1.0d;
    }
}
