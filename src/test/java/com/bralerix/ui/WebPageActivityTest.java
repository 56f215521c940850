/*
 * Checks WebPageActivity's failure path and its missing-address path with ShadowWebView, which
 * records loaded URLs without fetching them. The first test hands a main-frame error to the page's
 * WebViewClient and expects the bundled error asset to load. It then finds the retry hook by
 * reading that asset and calls the named method through reflection, as the page's script would.
 */
package com.bralerix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class WebPageActivityTest {

    @Test
    public void aFailedLoadShowsTheErrorPageWhoseRetryLinkReloadsTheAddress() throws Exception {
        // No request is made to this address; the error is raised by hand below.
        String url = "http://127.0.0.1:8080/pack?id=7";
        Intent intent = WebPageActivity.newIntent(RuntimeEnvironment.getApplication(), 7, url, null);
        WebPageActivity activity = Robolectric.buildActivity(WebPageActivity.class, intent).setup().get();
        WebView webView = WebPageActivity.getWebView(activity);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals(url, shadow.getLastLoadedUrl());

        // An anonymous main-frame GET request for the same URL, with null headers and a null error
        // argument.
        shadow.getWebViewClient().onReceivedError(webView, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        }, null);
        assertEquals("file:///android_asset/network_error.html", shadow.getLastLoadedUrl());

        // The page's retry link calls a hook of the interface the page registers.
        String html = new String(activity.getAssets().open("network_error.html").readAllBytes(), StandardCharsets.UTF_8);
        // Matches a link of the form href="javascript:name.method()" and captures both names, so
        // the test follows whatever names the asset uses.
        Matcher link = Pattern.compile("href=\"javascript:(\\w+)\\.(\\w+)\\(\\)\"").matcher(html);
        assertTrue(link.find());
        Object hook = shadow.getJavascriptInterface(link.group(1));
        Method retry = hook.getClass().getMethod(link.group(2));
        // On API 17 and later, page script can reach only methods annotated @JavascriptInterface,
        // so the annotation is checked before invoking.
        assertNotNull(retry.getAnnotation(JavascriptInterface.class));
        retry.invoke(hook);
        // Idling lets any reload the hook posts to the main looper run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(url, shadow.getLastLoadedUrl());
    }

    @Test
    public void withoutAnAddressThePageCloses() {
        // This intent lacks the extras newIntent adds, and the page must finish itself during
        // setup.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebPageActivity.class);
        WebPageActivity activity = Robolectric.buildActivity(WebPageActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
    }
}
