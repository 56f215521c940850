// Stand-in for the AppsFlyer SDK (af-android-sdk, not served by any registry here):
package com.appsflyer.deeplink;

public class DeepLinkResult {
    public enum Status { FOUND, NOT_FOUND, ERROR }

    private final Status status;
    private final DeepLink deepLink;

    public DeepLinkResult(Status status, DeepLink deepLink) {
        this.status = status;
        this.deepLink = deepLink;
    }

    public Status getStatus() { return status; }

    public DeepLink getDeepLink() { return deepLink; }

    /**
     * Always null, even for ERROR status, unlike the real SDK.
     */
    public Object getError() { return null; }
}
