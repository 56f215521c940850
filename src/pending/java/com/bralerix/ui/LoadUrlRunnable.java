/*
 * Loads the WebViewActivity's URL into its WebView, reaching the activity through the
 * WebAppInterface.
 */
package com.bralerix.ui;

public final class LoadUrlRunnable implements Runnable {
    public final WebViewActivity.WebAppInterface webAppInterface;

    public LoadUrlRunnable(final WebViewActivity.WebAppInterface webAppInterface) {
        this.webAppInterface = webAppInterface;
    }

    @Override
    public final void run() {
        // When the WebView is null, the load is skipped.
        if (WebViewActivity.getWebView(webAppInterface.webViewActivity) != null) {
            WebViewActivity.getWebView(webAppInterface.webViewActivity).loadUrl(WebViewActivity.getUrl(webAppInterface.webViewActivity));
        }
    }
}
