/*
 * Offers the theme server's calls through kikaApi, which builds retrofit lazily and keeps it until
 * baseUrl changes; the OkHttp client underneath is built once and survives those rebuilds, cache
 * included. Calling init first is optional, because without it the client falls back to
 * ApplicationHelper's context. Callback turns retrofit's two outcomes into one success path and
 * several error paths, each of which ends in onError.
 */
package com.bralerix.request

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.bralerix.application.ApplicationHelper
import com.bralerix.data.source.ThemeRequestInterceptor
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * The theme server's request layer: one OkHttp client (with a response cache under the app's
 * cache folder) and one retrofit [KikaApi] built against [baseUrl]. Setting [baseUrl] rebuilds the
 * API, so a test or a developer setting can point the app at another server.
 */
class RequestManager private constructor() {

    /** Why a request was refused by the server (a 4xx answer). */
    enum class Error {
        UNAUTHENTICATED, FORBIDDEN, NOT_FOUND, CLIENT;

        companion object {
            @JvmStatic
            fun of(code: Int): Error = when (code) {
                401 -> UNAUTHENTICATED
                403 -> FORBIDDEN
                404 -> NOT_FOUND
                else -> CLIENT
            }
        }
    }

    /**
     * Sorts a retrofit answer: 2xx goes to [success] with the parsed body, 4xx to [clientError],
     * any other code to [serverError]; an I/O failure to [networkError], anything else to
     * [unexpectedError]; each error then calls [onError]. A cancelled call reports nothing.
     */
    abstract class Callback<T> : retrofit2.Callback<T> {

        abstract fun success(response: Response<T>?, result: T?)

        open fun networkError(e: IOException) {
            Log.w(TAG, "network error", e)
        }

        open fun serverError(response: Response<T>?, errorMsg: String) {
            Log.w(TAG, "server error ${response?.code()}: $errorMsg")
        }

        open fun clientError(response: Response<T>?, error: Error, errorMsg: String) {
            Log.w(TAG, "client error ${response?.code()} $error: $errorMsg")
        }

        open fun unexpectedError(throwable: Throwable) {
            Log.w(TAG, "unexpected error", throwable)
        }

        /** Called after any of the error callbacks above: the request brought no result. */
        open fun onError() {}

        override fun onResponse(call: Call<T>, response: Response<T>) {
            val code = response.code()
            when {
                // isSuccessful covers 200 to 299; the body can be null, e.g. for 204, so success
                // gets a nullable result.
                response.isSuccessful -> success(response, response.body())
                // Codes outside 200 to 499, e.g. 503, fall to serverError; both error paths call
                // onError only after their handler returns.
                code in 400..499 -> clientError(response, Error.of(code), errorMessage(response)).also { onError() }
                else -> serverError(response, errorMessage(response)).also { onError() }
            }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            // A cancelled call ends with no callback at all, not even onError.
            if (call.isCanceled) return
            if (t is IOException) networkError(t) else unexpectedError(t)
            onError()
        }

        private fun errorMessage(response: Response<T>): String {
            val body = try {
                // Reading the error body consumes it, so the text is fetched once here; an empty
                // or unreadable body falls back to code and reason, e.g. "404 Not Found".
                response.errorBody()?.string()
            } catch (e: IOException) {
                null
            }
            return if (body.isNullOrEmpty()) "${response.code()} ${response.message()}" else body
        }
    }

    private var context: Context? = null
    private var client: OkHttpClient? = null
    private var api: KikaApi? = null

    /** The server every [KikaApi] call goes to; must end with '/'. */
    var baseUrl: String = DEFAULT_BASE_URL
        @Synchronized set(value) {
            // Retrofit resolves relative paths only against a base ending in '/', so a base ending
            // in v2 gains a trailing slash; clearing api makes the next kikaApi call rebuild
            // against the new base.
            field = if (value.endsWith("/")) value else "$value/"
            api = null
        }

    /** Remembers the application context; the client is built on first use. */
    @Synchronized
    fun init(context: Context) {
        // The application context is kept so the singleton holds no activity; the given context is
        // used when that is null.
        this.context = context.applicationContext ?: context
    }

    @Synchronized
    fun kikaApi(): KikaApi {
        // Synchronized on the same instance as the baseUrl setter, so a rebuild cannot mix an old
        // api with a new base.
        return api ?: Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client())
            .addConverterFactory(GsonConverterFactory.create())
            // Answers reach the callbacks on the main thread, as retrofit does on a device.
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
            .create(KikaApi::class.java)
            .also { api = it }
    }

    /** Drops every cached server answer. */
    fun clearCache() {
        try {
            // evictAll deletes the disk cache's files; an I/O error is only logged.
            client().cache?.evictAll()
        } catch (e: IOException) {
            Log.w(TAG, "clearCache", e)
        }
    }

    @Synchronized
    private fun client(): OkHttpClient {
        return client ?: run {
            // The fallback context is stored so later calls use the same one.
            val ctx = context ?: ApplicationHelper.getInstance().context.also { context = it }
            OkHttpClient.Builder()
                .cache(Cache(File(ctx.cacheDir, "theme_http"), CACHE_SIZE))
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(ThemeRequestInterceptor(null, "${ctx.packageName} Android"))
                .build()
                .also { client = it }
        }
    }

    companion object {
        private const val TAG = "RequestManager"
        const val DEFAULT_BASE_URL = "https://api.backend.example/"
        /**
         * 10 × 1024 × 1024 = 10,485,760 bytes of disk cache under cacheDir/theme_http.
         */
        private const val CACHE_SIZE = 10L * 1024 * 1024

        /**
         * Created eagerly with the companion, so getInstance needs no lock.
         */
        private val INSTANCE = RequestManager()

        @JvmStatic
        fun getInstance(): RequestManager = INSTANCE
    }
}
