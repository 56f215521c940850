// Stand-in for Google Mobile Ads (AdMob, play-services-ads, not served by any registry here):
package com.google.android.gms.ads;

/**
 * Lacks the real onAdImpression callback.
 */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {}
    public void onAdFailedToShowFullScreenContent(AdError error) {}
    public void onAdClicked() {}
    public void onAdDismissedFullScreenContent() {}
}
