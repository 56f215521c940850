/*
 * Reloads the stored URL of a WebPageActivity into its WebView. It does nothing when the activity
 * has no WebView, so running it after the view is gone is harmless.
 */
package com.bralerix.ui;

public final class LoadUrlRunnable2 implements Runnable {

    public final WebPageActivity.WebAppInterface webAppInterface;

    public LoadUrlRunnable2(WebPageActivity.WebAppInterface webAppInterface) {
        this.webAppInterface = webAppInterface;
    }

    @Override
    public void run() {
        if (WebPageActivity.getWebView(webAppInterface.activity) != null) {
            WebPageActivity.getWebView(webAppInterface.activity).loadUrl(WebPageActivity.getUrl(webAppInterface.activity));
        }
    }
}
