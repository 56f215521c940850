// Stand-in for the AppsFlyer SDK (af-android-sdk, not served by any registry here): deep-link data read from its JSON.
package com.appsflyer.deeplink;

import org.json.JSONObject;

public class DeepLink {
    private final JSONObject json;

    private DeepLink(JSONObject json) {
        this.json = json;
    }

    /** Builds a deep link from its JSON (the SDK's factory, as the app calls it). */
    public static DeepLink AFAdRevenueData(JSONObject json) {
        return new DeepLink(json);
    }

    public String getStringValue(String key) {
        return json.has(key) ? json.optString(key) : null;
    }

    public String getDeepLinkValue() {
        return getStringValue("deep_link_value");
    }

    public boolean isDeferred() {
        return json.optBoolean("is_deferred");
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
