/*
 * Opens the URL passed in the intent in a WebView with JavaScript and DOM storage on. Store and
 * market links are handed to another app rather than loaded. When a main-frame load fails, the
 * bundled error page is loaded in its place. Its script can call the "app" interface to retry or
 * close. Back first walks the WebView's history, skipping the failed entry behind the error page.
 * It falls through to the default back behavior only when there is nowhere to go. The WebView is
 * detached and destroyed with the page.
 */
package com.bralerix.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.bralerix.plugin.databinding.ActivityWebpageLayoutBinding;

/**
 * Shows a web page in the app (push messages of type "web page" open it). Store links leave the
 * app; a failed load shows the bundled network-error page, whose script can ask to retry.
 */
public class WebPageActivity extends BaseActivity {

    /**
     * Intent extra keys read by this page; only the URL is read here, the id and image are only
     * written by newIntent.
     */
    public static final String EXTRA_URL = "extra_url";
    public static final String EXTRA_PUB_ID = "pub_id";
    public static final String EXTRA_IMAGE = "extra_image";
    /**
     * The bundled error page, compared as a full string against loaded, failing and current URLs.
     */
    private static final String ERROR_PAGE = "file:///android_asset/network_error.html";

    private ActivityWebpageLayoutBinding binding;
    private String url;
    @Nullable
    private Dialog dialog;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a caller holding a non-activity context start the page.
     */
    public static Intent newIntent(Context context, int pubId, String url, String image) {
        Intent intent = new Intent(context, WebPageActivity.class);
        intent.putExtra(EXTRA_PUB_ID, pubId);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_IMAGE, image);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Returns null until onCreate has inflated the binding.
     */
    public static WebView getWebView(WebPageActivity activity) {
        return activity.binding == null ? null : activity.binding.webView;
    }

    public static String getUrl(WebPageActivity activity) {
        return activity.url;
    }

    public static ProgressBar getProgressBar(WebPageActivity activity) {
        return activity.binding == null ? null : activity.binding.progressBar;
    }

    /** Closes the dialog this page shows, if any. */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebpageLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // With a missing or empty URL the page closes at once, and nothing below (toolbar, WebView
        // setup, first load) runs.
        url = getIntent().getStringExtra(EXTRA_URL);
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        // The bar's range is 0 to 100.
        binding.progressBar.setMax(100);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        // Scripts on the page reach WebAppInterface as the global object "app".
        binding.webView.addJavascriptInterface(new WebAppInterface(this), "app");
        binding.webView.setWebChromeClient(new WebPageChromeClient(this));
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true stops the WebView from loading the link itself; false lets it
                // load in place.
                return openOutside(request.getUrl());
            }

            @Override
            public void onPageFinished(WebView view, String loadedUrl) {
                binding.progressBar.setVisibility(View.GONE);
                // The error page's title never replaces the toolbar title, so the bar keeps the
                // last real page's title.
                if (!TextUtils.isEmpty(view.getTitle()) && !ERROR_PAGE.equals(loadedUrl)) {
                    setTitle(view.getTitle());
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only whole-page failures switch to the error page; failing images or frames are
                // ignored. The second check stops an endless reload if the error page itself
                // fails.
                if (request.isForMainFrame() && !ERROR_PAGE.equals(request.getUrl().toString())) {
                    view.loadUrl(ERROR_PAGE);
                }
            }
        });
        binding.webView.loadUrl(url);
    }

    /** Store and market links open in the store app; the rest load here. */
    private boolean openOutside(Uri uri) {
        String s = uri.toString();
        // Matches the market: scheme and store links on the web.
        if (s.startsWith("market:") || s.startsWith("https://play.google.com/store/")) {
            // If no app can open the link, the exception is dropped. True is still returned, so
            // the WebView does not load it either way.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (Exception ignored) {
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && binding != null) {
            // The error page sits in history right after the URL that failed. Going back one step
            // from it would reload that URL and fail again. For example, history A, B (failed),
            // error page: back with -2 lands on A.
            int steps = ERROR_PAGE.equals(binding.webView.getUrl()) ? -2 : -1;
            // When the history is too short for that step, back is left to the default handling,
            // which closes the page.
            if (binding.webView.canGoBackOrForward(steps)) {
                binding.webView.goBackOrForward(steps);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        dismissDialog();
        if (binding != null) {
            // The WebView is taken out of the layout before destroy() is called on it.
            binding.root.removeView(binding.webView);
            binding.webView.destroy();
        }
        super.onDestroy();
    }

    /** What the page's script may call, as "app". */
    public static final class WebAppInterface {
        public final WebPageActivity activity;

        public WebAppInterface(WebPageActivity activity) {
            this.activity = activity;
        }

        /** Loads the page's address again (the error page's retry). */
        @JavascriptInterface
        public void retry() {
            // WebView calls these methods on a background thread, so the work is posted to the UI
            // thread.
            activity.runOnUiThread(new LoadUrlRunnable2(this));
        }

        /** Closes the page. */
        @JavascriptInterface
        public void close() {
            activity.runOnUiThread(activity::finish);
        }
    }
}
