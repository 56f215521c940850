package com.quaberia.diy.theme.res.bg

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils

import com.bumptech.glide.Glide
import com.bralerix.utils.app.FileUtils2

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 来自url生成uri，和当前主题图片Uri
 *
 */
class DiySaveBackgroundTask {

    companion object{
        private const val TAG = "DiySaveBackgroundTask"

        const val FILE_ROOT = "/theme_current_creator_bg/"

        const val FILE_NAME = "/theme_creator_bg/temp_bg_preview.jpg"
    }

    internal fun convertFileNameToDisplayFormat(fileName: String): String {
        // Trimming runs after spaces have become underscores, so it only strips other control
        // characters. For example, "my  bg:01.png " becomes "my_bg01.png_".
        return fileName.replace(Regex("[<>:\"/\\\\|?*]"), "")  // 删除非法字符
            .replace(' ', '_')  // 空格转下划线
            .replace(Regex("_+"), "_")  // 合并连续下划线
            .trim { it <= ' ' }  // 去除首尾空格
    }

    /**
     * 通过Url获取File
     *
     * @param context 上下文
     * @param url 图片URL
     * @return File
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    internal fun getUriForFile(context: Context, url: String): File? {
        return try {
            Glide.with(context)
                .downloadOnly()
                .skipMemoryCache(true)
                .load(url)
                .submit()
                .get() // 阻塞当前线程获取结果
        } catch (e: Throwable) {
            e.printStackTrace()
            // Any download failure, including interruption of the blocking get, yields null.
            null
        }
    }

    /**
     * 移动文件
     */
    internal fun moveFile(context: Context, source: File): Uri? {
        try {
            // Every call overwrites the same file, so only the latest copy is kept there.
            val file = File(context.filesDir,FILE_NAME)
            FileUtils2.createFileIfNecessary(file)
            source.copyTo(file,true)
            return Uri.fromFile(file)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    suspend fun download(
        context: Context,
        imgUri: String
    ): Uri? = withContext(Dispatchers.IO) {
        SaveFileForUri(this@DiySaveBackgroundTask,context, imgUri)
    }

    /**
     * 从path中获取Uri
     */
    fun getBackgroundUri(path: String): Uri? {
        var uri: Uri? = null
        if (!TextUtils.isEmpty(path)) {
            uri = if (!path.startsWith("file://")) {
                Uri.fromFile(File(path))
            } else {
                Uri.parse(path)
            }
        }
        return uri
    }

    suspend fun saveCurrentThemeUri(
        key: String,
        drawable: Drawable?
    ): Uri? {
        // A null drawable returns null without switching dispatchers.
        if (drawable == null) {
            return null
        }
        return withContext(Dispatchers.IO) {
            DrawableToJpegFile(this@DiySaveBackgroundTask,key, drawable)
        }
    }
}
