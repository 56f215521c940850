// Stand-in for the AppsFlyer SDK (af-android-sdk, not served by any registry here):
// events and ad revenue are accepted and sent nowhere; start() reports an error because no
// attribution server is reached, and no conversion data or deep link ever arrives.
package com.appsflyer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.appsflyer.deeplink.DeepLinkListener;
import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void setDebugLog(boolean debug) {}

    public void setLogLevel(AFLogger.LogLevel level) {}

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        return this;
    }

    public void setAppInviteOneLink(String oneLinkId) {}

    public void subscribeForDeepLink(DeepLinkListener listener) {}

    /**
     * The error always comes later on the main thread with code -1; the real SDK calls onSuccess
     * when its launch request succeeds.
     */
    public void start(Context context, String devKey, AppsFlyerRequestListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(-1, "no attribution server in this build"));
        }
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {}

    public void logAdRevenue(AFAdRevenueData adRevenueData, Map<String, Object> additionalParameters) {}

    public void updateServerUninstallToken(Context context, String token) {}
}
