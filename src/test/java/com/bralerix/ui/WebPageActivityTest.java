package com.bralerix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebPageActivityTest {

    @Test
    public void loadsTheAddressAndReloadsItOnRetry() {
        String url = "http://127.0.0.1:8080/pack?id=7";
        Intent intent = WebPageActivity.newIntent(RuntimeEnvironment.getApplication(), 7, url, null);
        WebPageActivity activity = Robolectric.buildActivity(WebPageActivity.class, intent).setup().get();
        assertEquals(url, shadowOf(WebPageActivity.getWebView(activity)).getLastLoadedUrl());

        WebPageActivity.getWebView(activity).loadUrl("file:///android_asset/network_error.html");
        new WebPageActivity.WebAppInterface(activity).retry();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(url, shadowOf(WebPageActivity.getWebView(activity)).getLastLoadedUrl());
    }

    @Test
    public void withoutAnAddressThePageCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebPageActivity.class);
        WebPageActivity activity = Robolectric.buildActivity(WebPageActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
    }
}
