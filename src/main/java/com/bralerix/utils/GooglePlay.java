/*
 * Opens store URLs, preferring the Play Store app and falling back to any activity that views the
 * URL; each path reports whether an activity started.
 */
package com.bralerix.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bralerix.utils.app.LogUtils;

/**
 * Opens store pages: in the Play Store app when present, else in a browser.
 */
public final class GooglePlay {

    private static final String PLAY_PACKAGE = "com.android.vending";
    private static final String WEB_DETAILS = "https://play.google.com/store/apps/details?id=";

    private GooglePlay() {
    }

    /** The URL with a referrer ("referrer=utm_source=<ref>") added to its query. */
    public static String appendRef(String url, String ref) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(ref)) {
            return url;
        }
        String referrer = "referrer=" + Uri.encode("utm_source=" + ref);
        // For a url ending details?id=a.b and ref x, this gives
        // details?id=a.b&referrer=utm_source%3Dx, since Uri.encode escapes the '='. An empty url
        // or ref returns the url unchanged.
        return url + (url.contains("?") ? "&" : "?") + referrer;
    }

    /** Opens the store page of the package. */
    public static boolean gotoGooglePlay(Context context, String packageName) {
        return startGooglePlayOrByBrowser(context, WEB_DETAILS + packageName);
    }

    public static boolean startGooglePlayOrByBrowserWithRef(Context context, String url, String ref) {
        return startGooglePlayOrByBrowser(context, appendRef(url, ref));
    }

    /** Opens the URL in the Play Store app, or in any viewer when that fails; false when nothing opened it. */
    public static boolean startGooglePlayOrByBrowser(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        // getQueryParameter throws on an opaque URI such as mailto:, so only hierarchical URIs are
        // searched for an id.
        String id = uri.isHierarchical() ? uri.getQueryParameter("id") : null;
        if (!TextUtils.isEmpty(id)) {
            // The whole encoded query moves over, so a query id=a.b&referrer=r reaches the store
            // app unchanged.
            Uri market = Uri.parse("market://details?" + uri.getEncodedQuery());
            Intent intent = new Intent(Intent.ACTION_VIEW, market).setPackage(PLAY_PACKAGE);
            if (start(context, intent)) {
                return true;
            }
        }
        // Reached when there is no id or the store app could not be started; the original URI goes
        // to any viewer.
        return start(context, new Intent(Intent.ACTION_VIEW, uri));
    }

    private static boolean start(Context context, Intent intent) {
        // NEW_TASK lets a non-activity context start the activity. A missing handler or a refused
        // start is logged and reported as false instead of thrown.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            LogUtils.error(e, false);
            return false;
        }
    }
}
