// Stand-in for the AppsFlyer SDK (af-android-sdk, not served by any registry here):
package com.appsflyer;

/**
 * Only two of the real enum's networks exist here.
 */
public enum MediationNetwork { GOOGLE_ADMOB, APPLOVIN_MAX }
