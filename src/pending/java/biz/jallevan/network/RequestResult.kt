/*
 * Holds either a parsed result with cache metadata or a GravityKeyboardConfig error, and exposes
 * the matching Volley Response. Both constructors are private, so instances come only from the
 * success and error factories.
 */
package biz.jallevan.network

import com.mopub.volley.Cache
import com.mopub.volley.Response
import com.mopub.volley.toolbox.HttpHeaderParser

// Wraps a Volley response built either from a parsed result or from a network error.
class RequestResult<T> {
    private var result: T? = null

    var response: Response<T>
        private set

    private var networkError: GravityKeyboardConfig? = null

    /**
     * The cache entry may be null, and Response.success accepts that.
     */
    private constructor(result: T, cacheEntry: Cache.Entry?) {
        this.result = result
        this.response = Response.success(result, cacheEntry)
    }

    private constructor(networkError: GravityKeyboardConfig) {
        this.networkError = networkError
        // The Volley error is taken from the wrapped config through volleyError.
        this.response = Response.error(networkError.volleyError())
    }

    /**
     * Both methods have empty default bodies, so implementers override only the callbacks they
     * need.
     */
    interface ResultListener<T : Any> {
        fun onResponse(response: T) {}

        fun onErrorResponse(networkError: GravityKeyboardConfig) {}
    }

    companion object {
        @JvmStatic
        fun <T : Any> success(result: T, response: JallevanNetwork.RawResponse): RequestResult<T> {
            return RequestResult(result,
                    HttpHeaderParser.parseCacheHeaders(response.headers()))
        }

        @JvmStatic
        fun <T : Any?> error(networkError: GravityKeyboardConfig): RequestResult<T> {
            return RequestResult(networkError)
        }
    }
}
