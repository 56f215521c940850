/*
 * Builds a Volley request queue backed by a disk cache in the given directory. Its HTTP stack
 * sends every URL through a JallevanNetwork.UrlRewriter and adds a User-Agent header. The queue is
 * built in the constructor, but it processes requests only after start is called. The add method
 * converts each KeyConfig with toVolleyRequest before queuing it.
 */
package biz.jallevan.network

import biz.jallevan.common.util.DeviceUtils
import com.mopub.volley.Request
import com.mopub.volley.RequestQueue
import com.mopub.volley.toolbox.BasicNetwork
import com.mopub.volley.toolbox.DiskBasedCache
import com.mopub.volley.toolbox.HttpResponse
import com.mopub.volley.toolbox.HurlStack
import graphics.HeaderKey
import java.io.File
import javax.net.ssl.SSLSocketFactory

/**
 * The constructor arguments are used only in init and are never kept as fields.
 */
open class RequestManager2(
        userAgent: String?,
        sslSocketFactory: SSLSocketFactory,
        jallevanUrlRewriter: JallevanNetwork.UrlRewriter,
        volleyCacheDir: File
) {

    open val queue: RequestQueue
    init {
        // Adapts the Jallevan rewriter to Volley's HurlStack interface so every request URL passes
        // through it before connecting.
        val wrappedRewriter = HurlStack.UrlRewriter { url -> rewrite(jallevanUrlRewriter, url) }
        val hurlStack = UserAgentStack(wrappedRewriter, sslSocketFactory, userAgent)
        val network = BasicNetwork(hurlStack)
        // The second argument is 10L * 1024 * 1024 = 10,485,760 bytes (10 MiB).
        val cacheSizeInBytes = DeviceUtils.diskCacheSizeBytes(volleyCacheDir, 10L * 1024 * 1024)
        // DiskBasedCache takes an Int byte count, so the Long result is narrowed with toInt.
        val diskCache = DiskBasedCache(volleyCacheDir, cacheSizeInBytes.toInt())
        queue = RequestQueue(diskCache, network)
    }

    open fun start() {
        queue.start()
    }

    open fun <T> add(request: KeyConfig<T>) {
        queue.add(request.toVolleyRequest())
    }

    open fun cancelAll(tag: Any) {
        queue.cancelAll(tag)
    }

    companion object {
        @JvmStatic
        fun rewrite(rewriter: JallevanNetwork.UrlRewriter, url: String): String {
            return applyRewriter(rewriter, url)
        }

        private fun applyRewriter(rewriter: JallevanNetwork.UrlRewriter, url: String): String {
            return rewriter.rewriteUrl(url)
        }
    }

    // Sends the given user agent header with every request.
    private class UserAgentStack(
            rewriter: HurlStack.UrlRewriter?,
            factory: SSLSocketFactory?,
            private val userAgent: String?
    ) : HurlStack(rewriter, factory) {

        override fun executeRequest(request: Request<*>?, additionalHeaders: MutableMap<String, String?>?): HttpResponse {
            // A null or empty map is replaced by a new LinkedHashMap. A non-empty map from the
            // caller is changed in place.
            val additionalHeaders = if (additionalHeaders.isNullOrEmpty()) {
                LinkedHashMap<String, String?>()
            } else {
                additionalHeaders
            }

            // This header overwrites any entry already stored under the same key. A null userAgent
            // is stored as a null value.
            additionalHeaders.put(HeaderKey.USER_AGENT.key(), userAgent)
            return super.executeRequest(request, additionalHeaders)
        }
    }
}
