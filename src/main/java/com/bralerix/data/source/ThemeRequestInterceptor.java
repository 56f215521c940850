/*
 * OkHttp interceptor that rewrites every outgoing request, appending a sign query parameter and a
 * User-Agent header when each configured value is non-empty.
 */
package com.bralerix.data.source;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ThemeRequestInterceptor implements Interceptor {
    private final String mSign;
    private final String mUserAgent;

    public ThemeRequestInterceptor(String sign, String userAgent) {
        mSign = sign;
        mUserAgent = userAgent;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder requestBuilder = original.newBuilder();
        HttpUrl.Builder newHttpUrlBuilder = original.url().newBuilder();
        if (!TextUtils.isEmpty(mSign)) {
            // Added as already encoded, so the value is sent as given; an existing sign parameter
            // stays alongside it.
            newHttpUrlBuilder.addEncodedQueryParameter("sign", mSign);
        }
        if (!TextUtils.isEmpty(mUserAgent)) {
            // addHeader does not replace, so a User-Agent already on the request stays as a second
            // value.
            requestBuilder.addHeader("User-Agent", mUserAgent);
        }
        return chain.proceed(requestBuilder.url(newHttpUrlBuilder.build()).build());
    }
}
