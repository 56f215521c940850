// Stand-in for AppLovin MAX (applovin-sdk, not served by any registry here): a load or display error.
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
