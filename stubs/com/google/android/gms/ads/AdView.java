// Stand-in for Google Mobile Ads (AdMob, play-services-ads, not served by any registry here): a banner view whose load answers no fill through its AdListener.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener listener;
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) { super(context); }

    public void setAdSize(AdSize adSize) { this.adSize = adSize; }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public void setAdListener(AdListener listener) { this.listener = listener; }

    /**
     * The paid listener is dropped, so no paid event ever fires.
     */
    public void setOnPaidEventListener(OnPaidEventListener listener) {}

    public void loadAd(AdRequest request) {
        AdListener l = listener;
        if (l != null) NoFill.post(() -> l.onAdFailedToLoad(NoFill.error()));
    }

    public void destroy() { listener = null; }
}
