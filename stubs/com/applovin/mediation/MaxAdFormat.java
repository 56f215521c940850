// Stand-in for AppLovin MAX (applovin-sdk, not served by any registry here): the format of a MAX ad.
package com.applovin.mediation;

/**
 * Unlike the real class, it has no format constants.
 */
public final class MaxAdFormat {
    private final String label;

    private MaxAdFormat(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
