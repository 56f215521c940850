// Stand-in for the Singular SDK (singular_sdk, not served by any registry here): ad revenue data.
package com.singular.sdk;

public class SingularAdData {
    private final String adPlatform;
    private final String currency;
    private final double revenue;

    public SingularAdData(String adPlatform, String currency, double revenue) {
        this.adPlatform = adPlatform;
        this.currency = currency;
        this.revenue = revenue;
    }

    public String getAdPlatform() { return adPlatform; }

    public String getCurrency() { return currency; }

    public double getRevenue() { return revenue; }
}
