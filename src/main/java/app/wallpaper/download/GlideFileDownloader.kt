/*
 * Fetches a URL into Glide's disk cache, skipping the memory cache, and returns the cached file.
 */
package app.wallpaper.download

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import java.io.File

class GlideFileDownloader(
    private val context: Context,
    private val url: String
) {
    suspend fun download(): File? {
        return try {
            val future: FutureTarget<File> = Glide.with(context)
                .downloadOnly()
                .skipMemoryCache(true)
                .load(url)
                .submit()
            // Blocks the calling thread until Glide delivers the file or fails; any failure
            // becomes null.
            future.get()
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }
}
