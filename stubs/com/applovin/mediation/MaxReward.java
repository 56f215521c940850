// Stand-in for AppLovin MAX (applovin-sdk, not served by any registry here):
package com.applovin.mediation;

public interface MaxReward {
    String getLabel();

    int getAmount();
}
