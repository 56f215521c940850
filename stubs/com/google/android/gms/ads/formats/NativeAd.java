// Stand-in for Google Mobile Ads (AdMob, play-services-ads, not served by any registry here): the
// image of a native ad as mediation adapters describe it.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();

        public abstract Uri getUri();

        public abstract double getScale();
    }
}
