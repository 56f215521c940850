/*
 * Downloads a URL into a local file and reports success as a Boolean. download rejects an empty
 * URL, makes sure the destination file exists, checks network availability, and then hands off to
 * downloadFile. downloadFile runs the blocking OkHttp call on the IO dispatcher with one lazily
 * built client that is shared by all calls. Any non-successful response, missing body or thrown
 * exception ends in false. The destination file is created before the network check, so a false
 * result can leave it in place.
 */
package com.quaberia.diy.theme.res

import android.content.Context
import com.bralerix.application.ApplicationHelper
import com.bralerix.data.source.http.OkHttpClientFactory
import com.bralerix.utils.app.FileUtils2
import com.tallatro.util.NetworkUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.internal.closeQuietly

object DiyResDownloader {

    private const val TAG = "DiyResDownloader"

    /**
     * Timeouts are in milliseconds: 45 seconds to connect, 50 seconds to read and 60 seconds to
     * write.
     */
    private const val CONNECT_TIMEOUT = 45_000L
    private const val READ_TIMEOUT = 50_000L
    private const val WRITE_TIMEOUT = 60_000L

    private val httpClient by lazy {
        buildHttpClient()
    }

    private fun buildHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
            .readTimeout(READ_TIMEOUT, TimeUnit.MILLISECONDS)
            .writeTimeout(WRITE_TIMEOUT, TimeUnit.MILLISECONDS)
        OkHttpClientFactory.addDebugInterceptors(builder)
        return builder.build()
    }

    private fun newRequest(path: String): Request {
        return Request.Builder()
            .url(path)
            .get()
            .build()
    }

    private suspend fun downloadFile(downloadUrl: String, destFile: File) = withContext(Dispatchers.IO) {
        return@withContext try {
            // execute() blocks, which is why this runs inside withContext(Dispatchers.IO).
            val response = newRequest(downloadUrl).let(httpClient::newCall).execute()
            if (!response.isSuccessful) {
                response.closeQuietly()
                return@withContext false
            }
            // A null body returns false without writing anything to the file.
            val inputStream = response.body?.byteStream() ?: return@withContext false
            val outStream = FileOutputStream(destFile)
            // use closes the input stream after copying. The output stream is flushed and closed
            // separately afterwards.
            inputStream.use {
                it.copyTo(outStream)
            }
            outStream.flush()
            outStream.closeQuietly()
            return@withContext true
        } catch (e: IOException) {
            e.printStackTrace()
            false
        } catch (t: Throwable) {
            t.printStackTrace()
            false
        }
    }

    suspend fun download(downloadUrl: String, destFile: File): Boolean {
        if (downloadUrl.isEmpty()) return false
        FileUtils2.createFileIfNecessary(destFile)

        val context: Context? = ApplicationHelper.getInstance().context
        // The context is force-unwrapped, so a null application context throws here instead of
        // returning false.
        if (!NetworkUtils.isNetworkAvailable(context!!)) return false

        return downloadFile(downloadUrl, destFile)
    }
}
