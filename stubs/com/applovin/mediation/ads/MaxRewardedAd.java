// Stand-in for AppLovin MAX (applovin-sdk, not served by any registry here): every load answers "no fill" (MAX error 204) through the listener, so no reward is ever earned.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxRewardedAdListener;
import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd {
    public static final int NO_FILL = 204;
    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();
    private final String adUnitId;
    private MaxRewardedAdListener listener;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd ad = instances.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId);
            instances.put(adUnitId, ad);
        }
        return ad;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    /**
     * The listener is dropped, so onAdRevenuePaid never fires; the real SDK calls it for each paid
     * impression.
     */
    public void setRevenueListener(MaxAdRevenueListener listener) {}

    public void loadAd() {
        MaxRewardedAdListener l = listener;
        if (l == null) return;
        MaxError noFill = new MaxError() {
            public int getCode() { return NO_FILL; }

            public String getMessage() { return "No Fill"; }
        };
        new Handler(Looper.getMainLooper()).post(() -> l.onAdLoadFailed(adUnitId, noFill));
    }

    public void showAd() {}
}
