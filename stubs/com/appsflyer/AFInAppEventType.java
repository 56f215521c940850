// Stand-in for the AppsFlyer SDK (af-android-sdk, not served by any registry here):
package com.appsflyer;

public final class AFInAppEventType {
    public static final String PURCHASE = "af_purchase";
}
