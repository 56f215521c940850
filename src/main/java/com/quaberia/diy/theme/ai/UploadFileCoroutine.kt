/*
 * Builds the file to upload for a content Uri. Formats that DiyAiHelper supports are used
 * unchanged. Other formats are converted first, and the original is used if conversion returns
 * null. A missing ContentResolver or any exception yields null.
 */
package com.quaberia.diy.theme.ai

import android.net.Uri
import android.util.Log
import com.bralerix.application.ApplicationHelper
import java.io.File

class UploadFileCoroutine(private val uri: Uri) {
    suspend operator fun invoke(): File? {
        try {
            val contentResolver = ApplicationHelper.getInstance().context.contentResolver ?: return null
            val ext = DiyAiHelper.getUploadFileExt(contentResolver, uri)
            if (DiyAiHelper.isSupportFormat(ext)) {
                //直接上传原图
                return DiyAiHelper.getUploadImgFile(contentResolver, uri, ext)
            } else {
                //转换格式
                return DiyAiHelper.getConvertedImgFile(contentResolver, uri) ?:
                    //转换失败上传原图
                    DiyAiHelper.getUploadImgFile(contentResolver, uri, ext)
            }
        } catch (e: Exception) {
            // Callers only receive null, so the cause of the failure is kept only in this log.
            Log.e("DiyAiHelper", "getUploadFile: ", e)
            return null
        }
    }

}
