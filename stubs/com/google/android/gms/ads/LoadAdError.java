// Stand-in for Google Mobile Ads (AdMob, play-services-ads, not served by any registry here):
package com.google.android.gms.ads;

/**
 * Lacks the real getResponseInfo.
 */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
