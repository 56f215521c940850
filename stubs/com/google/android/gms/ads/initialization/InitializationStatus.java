// Stand-in for Google Mobile Ads (AdMob, play-services-ads, not served by any registry here): no adapter is initialised.
package com.google.android.gms.ads.initialization;

import java.util.Collections;
import java.util.Map;

/**
 * A class here; in the real SDK an interface.
 */
public class InitializationStatus {
    public Map<String, Object> getAdapterStatusMap() {
        return Collections.emptyMap();
    }
}
