// Stand-in for Google Mobile Ads (AdMob, play-services-ads, not served by any registry here):
package com.google.android.gms.ads;

/**
 * Lacks the real class's opened, closed and impression callbacks.
 */
public abstract class AdListener {
    public void onAdLoaded() {}
    public void onAdFailedToLoad(LoadAdError error) {}
    public void onAdClicked() {}
}
