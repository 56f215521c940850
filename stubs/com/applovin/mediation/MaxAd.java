// Stand-in for AppLovin MAX (applovin-sdk, not served by any registry here): a loaded MAX ad.
package com.applovin.mediation;

public interface MaxAd {
    double getRevenue();

    String getNetworkName();

    String getAdUnitId();

    MaxAdFormat getFormat();
}
