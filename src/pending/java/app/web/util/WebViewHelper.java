package app.web.util;

import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import biz.jallevan.common.Jallevan;
import biz.jallevan.common.Preconditions;

import com.explorestack.iab.vast.activity.p;

public class WebViewHelper {

    /**
     * Accepts third party cookies for the WebView only when personal information may be collected.
     *
     * @param webView A WebView used to show HTML data.
     */
    public static void enableThirdPartyCookies(@NonNull final WebView webView) {
        // Fails early on null before the global cookie manager is touched.
        Preconditions.checkNotNull(webView);
        final CookieManager cookieManager = CookieManager.getInstance();
        // The consent check is read on every call, so calling again after a consent change updates
        // the setting.
        cookieManager.setAcceptThirdPartyCookies(webView, Jallevan.canCollectPersonalInformation());
    }
    public static void setDefaultChromeClient(@NonNull final WebView webView) {
        webView.setWebChromeClient(new p(1));
    }
    /**
     * Pausing always happens; stopping and clearing the page happen only when destroy is true.
     */
    public static void releaseWebView(@NonNull WebView webView, boolean destroy) {
        if (destroy) {
            webView.stopLoading();
            // Loading an empty URL replaces the current page content before pausing.
            webView.loadUrl("");
        }
        webView.onPause();
    }
}
