// Stand-in for Google Mobile Ads (AdMob, play-services-ads, not served by any registry here):
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
