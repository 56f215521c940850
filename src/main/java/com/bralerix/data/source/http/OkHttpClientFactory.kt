/*
 * Builds the three OkHttpClient setups the app uses; they differ only in timeouts. When
 * BuildConfig.DEV is set, each also gets a logging interceptor that times every call. Each call
 * returns a new client, so a caller that wants one shared connection pool must keep the instance.
 */
package com.bralerix.data.source.http

import android.util.Log
import com.bralerix.plugin.BuildConfig
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/** The OkHttp clients of the app's servers: content (dataset), AI and partner. */
object OkHttpClientFactory {

    private const val TAG = "OkHttp"

    /** The content server: short connect, normal read. */
    fun createOkHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .also { addDebugInterceptors(it) }
        .build()

    /** The AI server generates images, so its answers take long. */
    fun createAiOkHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(120, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .also { addDebugInterceptors(it) }
        .build()

    /**
     * The partner server gets the tightest limits: 10 seconds to connect and 10 to read.
     */
    fun createPartnerOkHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .also { addDebugInterceptors(it) }
        .build()

    /** In development builds, logs each request's method, url, answer code and time. */
    fun addDebugInterceptors(builder: OkHttpClient.Builder) {
        // Non-development builds return here, so the builder is left without any interceptor.
        if (!BuildConfig.DEV) return
        // Added as an application interceptor, so it runs once per call, and the measured time
        // includes any redirects and retries OkHttp performs beneath it.
        builder.addInterceptor(Interceptor { chain ->
            val request = chain.request()
            val start = System.nanoTime()
            // If proceed throws, nothing is logged and the exception reaches the caller.
            val response = chain.proceed(request)
            Log.d(TAG, "${request.method} ${request.url} -> ${response.code} " +
                "(${TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)} ms)")
            // The response is returned unchanged; its body is not read here.
            response
        })
    }
}
