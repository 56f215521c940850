// Stand-in for Google Mobile Ads (AdMob, play-services-ads, not served by any registry here):
package com.google.android.gms.ads;

/**
 * No currency or precision, unlike the real AdValue.
 */
public final class AdValue {
    private final long valueMicros;

    public AdValue(long valueMicros) { this.valueMicros = valueMicros; }

    public long getValueMicros() { return valueMicros; }
}
